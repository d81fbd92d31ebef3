/*
 * Groupie list item binding a GroupTitleItem into a title layout. isSameAs identifies entries by
 * the title's resource id, while equals and hashCode use the whole model, so a changed model with
 * the same resource id counts as the same entry with new content.
 */
package com.jaldelin.fieldserviceapp.reporting.row;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.databinding.TextItemBindingBase2;
import com.jaldelin.fieldserviceapp.reporting.model.GroupTitleItem;

import com.xwray.groupie.Item;
import com.xwray.groupie.viewbinding.BindableItem;

import kotlin.jvm.internal.Intrinsics;

public final class TitleItem extends BindableItem<TextItemBindingBase2> {

    private final GroupTitleItem item;

    public TitleItem(GroupTitleItem item) {
        this.item = item;
    }

    @Override
    public boolean isSameAs(Item<?> other) {
        GroupTitleItem otherTitle = null;
        TitleItem otherItem = other instanceof TitleItem ? (TitleItem) other : null;
        if (otherItem != null) {
            otherTitle = otherItem.item;
        }

        // A null or non-TitleItem other never matches.
        if (otherTitle == null) {
            return false;
        } else {
            return item.getTitleResId() == otherTitle.getTitleResId();
        }
    }

    @Override
    public void bind(TextItemBindingBase2 viewBinding, int position) {
        viewBinding.setTextModel(item);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TitleItem)) {
            return false;
        } else {
            TitleItem otherItem = (TitleItem) other;
            // Delegates to the model's equality, consistent with hashCode using the model's hash.
            return !Intrinsics.areEqual(this.item, otherItem.item) ? false : true;
        }
    }

    @Override
    public String toString() {
        return "TitleItem(item=" + this.item + ")";
    }

    @Override
    public int getLayout() {
        return R.layout.item_reporting_group_title;
    }

    @Override
    public int hashCode() {
        return this.item.hashCode();
    }
}
