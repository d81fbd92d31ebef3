/*
 * A Groupie row for one LogInfo entry in the item_log layout. bind stores the view binding, shows
 * the entry, reapplies the current highlight colour and routes taps to the optional listener with
 * this item. setHighlightColor later recolours the row through that stored binding. equals and
 * hashCode compare date, tag and log type, while isSameAs matches rows by id.
 */
package com.jaldelin.fieldserviceapp.settings.logViewer;

import android.view.View;

import com.jaldelin.applicationservice.database.logs.LogInfo;
import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.databinding.SingleTextBinding2;

import com.xwray.groupie.Item;
import com.xwray.groupie.databinding.BindableItem;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class LogItem extends BindableItem<SingleTextBinding2> {
    private final LogInfo entry;
    private final Function1<LogItem, Unit> onClickListener;
    /**
     * Set on each bind and kept after the view is recycled, which is why setHighlightColor checks
     * what the binding currently shows.
     */
    private SingleTextBinding2 binding;
    /**
     * Background colour applied on bind and by setHighlightColor. It is 0 until set, and the
     * fragment also passes 0 to clear a highlight.
     */
    private int highlightColor;

    public LogItem(LogInfo item, Function1<? super LogItem, Unit> onClickListener) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.entry = item;
        this.onClickListener = (Function1<LogItem, Unit>) onClickListener;
    }

    private static final void onClick(LogItem this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Function1<LogItem, Unit> listener = this$0.onClickListener;
        // A null listener makes a tap do nothing.
        if (listener != null) {
            listener.invoke(this$0);
        }

    }

    public final LogInfo getEntry() {
        return this.entry;
    }

    /**
     * Needs bind to have run first, because binding is only assigned there.
     */
    public final void setHighlightColor(int color) {
        this.highlightColor = color;
        SingleTextBinding2 currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // The view was rebound to another entry; it no longer shows this item.
        if (currentBinding.getViewModel() != this.entry) {
            return;
        }

        // Only reached while the binding still shows this entry; either way the stored colour is
        // applied again on the next bind.
        currentBinding.getRoot().setBackgroundColor(color);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            Class otherClass = null;
            if (other != null) {
                otherClass = other.getClass();
            }

            // Requires the exact runtime class, so null and any other item type return false here.
            if (!Intrinsics.areEqual(LogItem.class, otherClass)) {
                return false;
            }

            LogItem otherItem = other instanceof LogItem ? (LogItem) other : null;
            LogInfo otherEntry = null;
            if (otherItem != null) {
                otherEntry = otherItem.entry;
            }

            if (otherEntry == null) {
                return false;
            }

            LogInfo ownEntry = this.entry;
            // Two items with the same date, tag and log type are equal even if their ids differ;
            // hashCode hashes the same three fields, so it stays consistent with this.
            return Intrinsics.areEqual(ownEntry.getDate(), otherEntry.getDate()) && Intrinsics.areEqual(ownEntry.getTag(), otherEntry.getTag()) && ownEntry.getLogType() == otherEntry.getLogType();
        }
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.entry.getDate(), this.entry.getTag(), this.entry.getLogType());
    }

    @Override
    public boolean isSameAs(Item<?> other) {
        LogItem otherItem = other instanceof LogItem ? (LogItem) other : null;
        LogInfo otherEntry = null;
        if (otherItem != null) {
            otherEntry = otherItem.entry;
        }

        if (otherEntry == null) {
            return false;
        } else {
            // Identity for diffing is the entry id alone, compared null-safely, so two null ids
            // also match.
            return Intrinsics.areEqual(this.entry.getId(), otherEntry.getId());
        }
    }

    @Override
    public void bind(SingleTextBinding2 viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        this.binding = viewBinding;
        viewBinding.setViewModel(this.entry);
        // A recycled view keeps the colour of the row it showed before.
        viewBinding.getRoot().setBackgroundColor(this.highlightColor);
        // The click lambda captures this item, so a recycled view reports the item that bound it
        // last.
        viewBinding.getRoot().setOnClickListener(v -> {
            LogItem.onClick(LogItem.this, v);
        });
    }

    @Override
    public int getLayout() {
        return R.layout.item_log;
    }
}
