/*
 * Gives the home overview screen typed access to its TabLayout and MultiTouchFixedViewPager, plus
 * a bindable HomeOverviewViewModel slot that a concrete binding fills.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.jaldelin.fieldserviceapp.custom.MultiTouchFixedViewPager;
import com.jaldelin.fieldserviceapp.home.overview.HomeOverviewViewModel;

public abstract class HomeOverviewBaseBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayoutHomeOverviewTabs;
    @NonNull
    public final MultiTouchFixedViewPager viewPagerHomeOverviewPager;
    /**
     * Null until the subclass's setViewModel stores a model.
     */
    @Bindable
    protected HomeOverviewViewModel mViewModel;

    /**
     * Stores the tab layout and pager after the base is initialised. Both are annotated non-null.
     */
    protected HomeOverviewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayoutHomeOverviewTabs, MultiTouchFixedViewPager viewPagerHomeOverviewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayoutHomeOverviewTabs = tabLayoutHomeOverviewTabs;
        this.viewPagerHomeOverviewPager = viewPagerHomeOverviewPager;
    }
}
