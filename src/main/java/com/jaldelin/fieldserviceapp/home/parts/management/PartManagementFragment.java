/*
 * The parts management screen. It binds three tabbed pages (in delivery, received and sent out)
 * into a pager with controllable scrolling, fills an autocomplete search field with suggestion
 * texts, and launches a barcode scanner. onViewCreated builds the tabs first, then observes
 * PartManagementViewModel for the ticket-flow flag, part reminder events and suggestions, all tied
 * to the view lifecycle. A scanner result comes back through onActivityResult and goes to the view
 * model, which writes it into the shared search query that drives the filtered parts.
 */
package com.jaldelin.fieldserviceapp.home.parts.management;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.google.android.material.tabs.TabLayout;
import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.base.tabs.TabBinder;
import com.jaldelin.fieldserviceapp.custom.ViewPagerWithControlledScroll;
import com.jaldelin.fieldserviceapp.databinding.ManagementTabsBinding;
import com.jaldelin.fieldserviceapp.home.parts.StringSpinnerAdapter;
import com.jaldelin.fieldserviceapp.home.parts.barcodescanner.BarcodeScannerActivity;
import com.jaldelin.fieldserviceapp.home.parts.management.base.BaseManagementFragment;
import com.jaldelin.fieldserviceapp.home.parts.management.di.PartsComponent;
import com.jaldelin.fieldserviceapp.util.BindingAdaptersKt;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PartManagementFragment extends BaseManagementFragment<ManagementTabsBinding, PartManagementViewModel> {
    /**
     * Emptied by clearViewCache each time the view is destroyed.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Kept as one instance so that the same observer is registered on the suggestion list in
     * onViewCreated.
     */
    private final Observer<List<String>> suggestionsObserver;

    public PartManagementFragment() {
        // Fills the search field's suggestions, reusing the adapter once it exists
        this.suggestionsObserver = list -> {
            // A null list is ignored, and the current suggestions stay in place.
            if (list == null) {
                return;
            }
            AutoCompleteTextView searchView = this.binding.partsFragmentSearchPartsAc;
            Context context = searchView.getContext();
            // Without a context no adapter can be built, so the update is skipped.
            if (context != null) {
                if (searchView.getAdapter() == null) {
                    searchView.setAdapter(new StringSpinnerAdapter(context, list));
                } else {
                    ListAdapter listAdapter = searchView.getAdapter();
                    StringSpinnerAdapter adapter;
                    // If the field holds an adapter of another type, the new list is dropped and
                    // the old suggestions remain.
                    if (listAdapter instanceof StringSpinnerAdapter) {
                        adapter = (StringSpinnerAdapter) listAdapter;
                    } else {
                        adapter = null;
                    }
                    if (adapter != null) {
                        adapter.updateData(list);
                    }
                }
            }
        };
    }

    private final void setViewEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        // Disabled views are drawn at half opacity, so the disabled state is visible.
        view.setAlpha(enabled ? 1.0F : 0.5F);
    }

    /**
     * Driven by the ticket-flow flag. When the flag is true, the pager moves to the Received page
     * and the tab strip is hidden. The scanner button, the filter button and the search field are
     * then disabled and dimmed. When the flag is false, all of this is reversed. setScrollDisabled
     * always receives the inverse of the flag.
     */
    private final void applySearchState(boolean searchActive) {
        ManagementTabsBinding b = this.binding;
        b.viewPagerPartsManagementPager.setScrollDisabled(!searchActive);
        b.viewPagerPartsManagementPager.setSaveEnabled(true);
        if (searchActive) {
            b.viewPagerPartsManagementPager.setCurrentItem(this.getReceivedTabIndex());
        }

        TabLayout var3 = b.partsStatus;
        BindingAdaptersKt.setVisible(var3, !searchActive);
        Button var4 = b.partsFragmentSearchPartsBarcodeScannerBtn;
        this.setViewEnabled(var4, !searchActive);
        ImageButton var5 = b.filterButton;
        this.setViewEnabled(var5, !searchActive);
        AutoCompleteTextView var6 = b.partsFragmentSearchPartsAc;
        this.setViewEnabled(var6, !searchActive);
    }

    private final int getReceivedTabIndex() {
        // Received is the second PartsTab constant, so this returns 1.
        return ArraysKt.indexOf(PartsTab.values(), PartsTab.Received);
    }

    @Override
    protected int getNavigationItemId() {
        return R.id.nav_parts;
    }

    @Override
    protected String getToolbarTitle() {
        return this.getString(R.string.toolbar_screen_title_parts);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_part_management;
    }

    @Override
    protected int getBindingVariable() {
        return 51;
    }

    @Override
    public Class<PartManagementViewModel> getViewModelClass() {
        return PartManagementViewModel.class;
    }

    private final void openBarcodeScanner() {
        // 1234 is the request code that onActivityResult checks before reading the scanned
        // barcode.
        this.launchActivityKeepInStack(BarcodeScannerActivity.class, 1234, null);
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        // Writes 0 under the new-part notification key on every view creation.
        this.viewModel.dismissNewPartNotification();
        // The tabs are bound before the observers below, and those observers move the pager
        // between pages.
        this.setupTabs();
        this.viewModel.getOpenedFromTicketFlow().observe(this.getViewLifecycleOwner(), searchActive -> {
            // A null flag leaves the controls as they are.
            if (searchActive != null) {
                this.applySearchState(searchActive);
            }
        });
        this.viewModel.getPartReminderEvent().observe(this.getViewLifecycleOwner(), reminder -> {
            // Only TRUE jumps to the Received page; null and false do nothing.
            if (Boolean.TRUE.equals(reminder)) {
                this.binding.viewPagerPartsManagementPager.setCurrentItem(this.getReceivedTabIndex());
            }
        });
        this.viewModel.getPartList().observe(this.getViewLifecycleOwner(), this.suggestionsObserver);
        this.binding.partsFragmentSearchPartsBarcodeScannerBtn.setOnClickListener(button -> this.openBarcodeScanner());
    }

    private final void hideReceivedTabBadge() {
        // Index 1 is the Received tab, because setupTabs inserts InDelivery, Received and SentOut
        // in that order.
        TabLayout.Tab tab = this.binding.partsStatus.getTabAt(1);
        TextView badge = null;
        if (tab != null) {
            View customView = tab.getCustomView();
            if (customView != null) {
                // The cast assumes that the custom tab view's notification element is a TextView.
                badge = (TextView) customView.findViewById(R.id.tab_notification);
            }
        }
        if (badge != null) {
            badge.setVisibility(View.GONE);
        }
    }

    private final void setupTabs() {
        TabLayout tabsLayout = this.binding.partsStatus;
        // A LinkedHashMap keeps insertion order, which sets the order of the tabs. Each TitleItem
        // comes from the shared view model, so the title passed here counts only on the first call
        // for that tab.
        LinkedHashMap tabs = MapsKt.linkedMapOf(new Pair[]{
                TuplesKt.to(this.viewModel.getTabPage(PartsTab.InDelivery, this.getString(R.string.parts_type_shipped)), new InDeliveryPartsFragment()),
                TuplesKt.to(
                        this.viewModel.getTabPage(PartsTab.Received, this.getString(R.string.parts_type_received)), new ReceivedPartsFragment()),
                TuplesKt.to(
                        this.viewModel.getTabPage(PartsTab.SentOut, this.getString(R.string.parts_type_returned)), new SentOutPartsFragment())});
        ViewPagerWithControlledScroll var2 = this.binding.viewPagerPartsManagementPager;
        TabBinder.bindTitleItems(this, var2, tabsLayout, tabs);
        // Runs after the tabs are bound; if tab 1 or its custom view is missing, nothing happens.
        this.hideReceivedTabBadge();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. A cancelled scan or another request code is ignored.
        if (requestCode == 1234 && resultCode == -1) {
            Bundle barcodeBundle = data == null ? null : data.getBundleExtra("activity_bundle_extra_key");
            // A result without data or without the bundle extra is dropped.
            if (barcodeBundle == null) {
                return;
            }

            String var7 = barcodeBundle.getString("barcode");
            // The barcode may be null; onBarcodeScanned ignores null and otherwise makes it the
            // search query.
            this.viewModel.onBarcodeScanned(var7);
        }
    }

    @Override
    public void inject(PartsComponent component) {
        // A null component leaves the fragment uninjected.
        if (component != null) {
            component.injectSheet(this);
        }
    }

    @Override
    public void onDestroy() {
        // Clears the shared parts component before the base class tears down.
        BaseManagementFragment.Companion.setComponent(null);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView, so the view cache is emptied once the view is gone.
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }
}
