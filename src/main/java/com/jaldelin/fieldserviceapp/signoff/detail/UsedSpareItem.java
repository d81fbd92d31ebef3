/*
 * A Groupie bindable row for a van-stock spare. bind hands the UsedPartData to the generated
 * binding's detail variable, and getLayout picks item_used_spare_info, a layout separate from the
 * used-part row.
 */
package com.jaldelin.fieldserviceapp.signoff.detail;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.databinding.UsedPartArticleBinding;

import com.xwray.groupie.databinding.BindableItem;

import org.jetbrains.annotations.NotNull;

/**
 * Row of a van-stock spare booked onto the ticket: article number and description.
 */
public final class UsedSpareItem extends BindableItem<UsedPartArticleBinding> {
    private final UsedPartData item;

    public UsedSpareItem(UsedPartData item) {
        super();
        this.item = item;
    }

    @Override
    public void bind(@NotNull UsedPartArticleBinding viewBinding, int position) {
        // This binding exposes the data as its detail variable, unlike the item variable of the
        // used-part row. The same object is set whatever the position.
        viewBinding.setDetail(this.item);
    }

    @Override
    public int getLayout() {
        return R.layout.item_used_spare_info;
    }
}
