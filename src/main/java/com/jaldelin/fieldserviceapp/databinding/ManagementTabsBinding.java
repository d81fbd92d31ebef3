/*
 * Abstract binding holder for a parts-management screen that exposes a search field, a scanner
 * button, a filter button, a status tab row and a scroll-controlled pager as public final views.
 * It only stores the views handed to its constructor and declares no setter, so the protected view
 * model is left for a subclass to fill.
 */
package com.jaldelin.fieldserviceapp.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.jaldelin.fieldserviceapp.custom.ViewPagerWithControlledScroll;
import com.jaldelin.fieldserviceapp.home.parts.management.PartManagementViewModel;

public abstract class ManagementTabsBinding extends ViewDataBinding {

    public final AutoCompleteTextView partsFragmentSearchPartsAc;
    public final Button partsFragmentSearchPartsBarcodeScannerBtn;
    public final ImageButton filterButton;
    public final TabLayout partsStatus;
    public final ViewPagerWithControlledScroll viewPagerPartsManagementPager;

    protected PartManagementViewModel viewModel;

    protected ManagementTabsBinding(Object bindingComponent, View root, int localFieldCount,

                                    AutoCompleteTextView partSearch,
                                    Button actionButton,
                                    ImageButton filterButton,
                                    TabLayout tabLayout,
                                    ViewPagerWithControlledScroll viewPager) {

        super(bindingComponent, root, localFieldCount);

        // Parameters map by position, not by name: partSearch, actionButton, tabLayout and
        // viewPager land in the search, barcode-scanner, partsStatus and pager fields.
        this.partsFragmentSearchPartsAc = partSearch;
        this.partsFragmentSearchPartsBarcodeScannerBtn = actionButton;
        this.filterButton = filterButton;
        this.partsStatus = tabLayout;
        this.viewPagerPartsManagementPager = viewPager;

    }
}
