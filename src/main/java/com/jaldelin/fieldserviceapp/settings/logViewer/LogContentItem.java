/*
 * Wraps one LogViewerViewModel.LogContentItem as a Groupie row using the item_log_content layout.
 * bind hands the stored entry to the view binding, and the row holds no other state.
 */
package com.jaldelin.fieldserviceapp.settings.logViewer;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.databinding.LogEntryItemBindingBase;

import com.xwray.groupie.Item;
import com.xwray.groupie.databinding.BindableItem;

import kotlin.jvm.internal.Intrinsics;

public final class LogContentItem extends BindableItem<LogEntryItemBindingBase> {
    private final LogViewerViewModel.LogContentItem item;

    @Override
    public void bind(LogEntryItemBindingBase viewBinding, int position) {
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        viewBinding.setItem(this.item);
    }

    @Override
    public boolean isSameAs(Item<?> other) {
        // Returns true for any other item, including items of other types, so identity never tells
        // two rows apart during adapter diffing.
        return true;
    }

    @Override
    public int getLayout() {
        return R.layout.item_log_content;
    }

    public LogContentItem(LogViewerViewModel.LogContentItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.item = item;
    }
}
