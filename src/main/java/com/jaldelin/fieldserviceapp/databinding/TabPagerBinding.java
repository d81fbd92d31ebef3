/*
 * Abstract base binding for a tab strip paired with a MultiTouchFixedViewPager, holding a
 * protected SettingsViewModel reference. It only stores the two views a subclass hands in, and it
 * neither connects the tabs to the pager nor assigns the view model.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.jaldelin.fieldserviceapp.custom.MultiTouchFixedViewPager;
import com.jaldelin.fieldserviceapp.settings.SettingsViewModel;

public abstract class TabPagerBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final MultiTouchFixedViewPager viewPager;
    @Bindable
    protected SettingsViewModel viewModel;

    protected TabPagerBinding(Object bindingComponent, View root, int localFieldCount
        , TabLayout tabLayout
        , MultiTouchFixedViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
