package com.jaldelin.fieldserviceapp.list;

import android.view.View;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.databinding.StatusItemBinding;

import d.g.a.b_2;
import d.g.a.c_2;
import d.g.a.g_2;
import d.g.a.m.a;

import f.t;
import f.z.c.n;

import kotlin.jvm.functions.Function3;

/**
 * Header row of one NotificationGroup. A click reports the adapter position, the category and the
 * expanded state as it was before the toggle.
 */
public final class NotificationHeaderItem extends a<StatusItemBinding> implements c_2 {

    private final NotificationGroup container;

    private final Function3<Integer, NotificationCategory, Boolean, t> onHeaderClicked;

    public NotificationHeaderItem(NotificationGroup container, Function3<? super Integer, ? super NotificationCategory, ? super Boolean, t> onHeaderClicked) {
        n.h(container, "container");
        n.h(onHeaderClicked, "onHeaderClicked");
        this.container = container;
        this.onHeaderClicked = (Function3<Integer, NotificationCategory, Boolean, t>) onHeaderClicked;
    }

    private static final void dispatchHeaderClick(NotificationHeaderItem this$0, int position, View view) {
        n.h(this$0, "this$0");
        // The state is read at click time, so the handler receives the value it is about to flip.
        this$0.onHeaderClicked.invoke(position, this$0.container.getCategory(), this$0.container.isExpanded());
    }

    @Override
    public void h(b_2 onToggleListener) {
        n.h(onToggleListener, "onToggleListener");
        // w() is called only when the model is expanded and v() returns false; a collapsed model
        // never triggers it.
        if (container.isExpanded() && !onToggleListener.v()) {
            onToggleListener.w();
        }
    }

    @Override
    public boolean r(g_2<?> item) {
        NotificationHeaderItem other;
        if ((item instanceof NotificationHeaderItem)) {
            other = (NotificationHeaderItem) item;
        } else {
            other = null;
        }

        NotificationGroup otherContainer = null;
        if (other != null) {
            otherContainer = other.container;
        }
        if (otherContainer == null) {
            return false;
        }
        return container.getCategory() == otherContainer.getCategory();
    }

    @Override
    public void t(StatusItemBinding viewBinding, int position) {
        n.h(viewBinding, "viewBinding");
        viewBinding.setItemModel(container);
        NotificationHeaderItem that = this;
        // The listener captures the position from bind time, so it stays stale until the row is
        // bound again.
        viewBinding.getRoot().setOnClickListener(view -> dispatchHeaderClick(that, position, view));
    }

    @Override
    public int l() {
        return R.layout.item_notification_header;
    }
}
