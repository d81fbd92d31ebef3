/*
 * A Groupie bindable row that hands its UsedPartData to the generated binding as the item
 * variable. getLayout picks the layout, and bind runs each time the row is shown.
 */
package com.jaldelin.fieldserviceapp.signoff.detail;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.databinding.UsedPartItemBinding;

import com.xwray.groupie.databinding.BindableItem;

import org.jetbrains.annotations.NotNull;

/**
 * Row of a used part: article number, description and name.
 */
public final class UsedPartItem extends BindableItem<UsedPartItemBinding> {
    private final UsedPartData item;

    public UsedPartItem(UsedPartData item) {
        super();
        this.item = item;
    }

    @Override
    public void bind(@NotNull UsedPartItemBinding viewBinding, int position) {
        // The same data object is set whatever the position, so a recycled view shows this row's
        // part.
        viewBinding.setItem(this.item);
    }

    @Override
    public int getLayout() {
        return R.layout.item_used_part_info;
    }
}
