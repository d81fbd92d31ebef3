/*
 * A Groupie bindable row that hands one SystemInfoItem to the generated binding's badge variable
 * and inflates item_system_info. SystemInfoFragment builds one per item on each list update.
 */
package com.jaldelin.fieldserviceapp.systeminfo;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.databinding.CountBadgeBindingBase;

import app.deviceinfo.SystemInfoItem;

/**
 * One row per system info item: its label and its value.
 */
public final class SystemInfoRow extends com.xwray.groupie.databinding.BindableItem<CountBadgeBindingBase> {
    private final SystemInfoItem item;

    public SystemInfoRow(SystemInfoItem item) {
        super();
        this.item = item;
    }

    @Override
    public void bind(CountBadgeBindingBase viewBinding, int position) {
        // The same item is set whatever the position, so a recycled view shows this row's item.
        viewBinding.setBadge(item);
    }

    @Override
    public int getLayout() {
        return R.layout.item_system_info;
    }
}
