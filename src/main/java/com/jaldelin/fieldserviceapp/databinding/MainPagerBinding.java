/*
 * Binding base for a tabbed pager screen that exposes the TabLayout, an add-tab button, the
 * ViewPager and a container view. It holds a DatePickerViewModel that subclasses set through
 * setDayOverviewModel.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jaldelin.fieldserviceapp.home.archive.DatePickerViewModel;

public abstract class MainPagerBinding extends ViewDataBinding {

    public final TabLayout tabLayout;
    public final ImageButton tabAddButton;
    public final ViewPager viewPagerDayOverviewPager;
    public final View container;
    protected DatePickerViewModel viewModel;

    /**
     * The ViewPager argument ends up in viewPagerDayOverviewPager. The parameter order (container,
     * button, tabs, pager) differs from field order, so subclasses must follow this signature.
     */
    protected MainPagerBinding(Object _bindingComponent, View _root, int _localFieldCount, View container, ImageButton tabAddButton, TabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.tabAddButton = tabAddButton;
        this.tabLayout = tabLayout;
        this.viewPagerDayOverviewPager = viewPager;
    }

    /**
     * This is the only way to change the model that is declared here, and a subclass supplies the
     * implementation.
     */
    public abstract void setDayOverviewModel(DatePickerViewModel viewModel);
}
