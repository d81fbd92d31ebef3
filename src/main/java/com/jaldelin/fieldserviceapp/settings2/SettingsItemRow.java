/*
 * List row that binds one SettingsItem into the item_main_settings layout and forwards taps on its
 * title view to the callback it was built with.
 */
package com.jaldelin.fieldserviceapp.settings2;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.databinding.SettingsItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingsItemRow extends com.xwray.groupie.databinding.BindableItem<SettingsItemBinding> {
    private final SettingsItem item;
    private final Function1<? super SettingsItem, Unit> onItemClick;

    public SettingsItemRow(SettingsItem item, Function1<? super SettingsItem, Unit> onItemClick) {
        super();
        this.item = item;
        this.onItemClick = onItemClick;
    }

    @Override
    public void bind(SettingsItemBinding viewBinding, int position) {
        viewBinding.setViewModel(item);
        // The listener is set again on each bind, replacing the one left by a recycled view. With
        // a null callback, a tap does nothing.
        viewBinding.title.setOnClickListener(view -> {
            if (onItemClick != null) {
                onItemClick.invoke(item);
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.item_main_settings;
    }
}
