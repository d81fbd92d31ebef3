/*
 * Shows the settings screen as a tabbed pager. When the view is created, it builds an ordered map
 * from tab title to page fragment and hands it to TabBinder together with the pager and tab
 * layout. It then moves the pager to the tab index restored by the view model. A cheat menu page
 * is put first only when the view model reports developer mode.
 */
package com.jaldelin.fieldserviceapp.settings;

import android.view.View;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.base.tabs.TabBinder;
import com.jaldelin.fieldserviceapp.di.BaseFragmentWithViewCache;
import com.jaldelin.fieldserviceapp.di.FragmentComponent;
import com.jaldelin.fieldserviceapp.custom.MultiTouchFixedViewPager;
import com.jaldelin.fieldserviceapp.databinding.TabPagerBinding;
import com.jaldelin.fieldserviceapp.settings.logViewer.LogViewerFragment;
import com.jaldelin.fieldserviceapp.changelog.ChangeLogFragment;
import com.jaldelin.fieldserviceapp.cheatmenu.CheatMenuFragment;
import com.jaldelin.fieldserviceapp.contactus.ContactUsFragment;
import com.jaldelin.fieldserviceapp.sync.SyncFragment;
import com.jaldelin.fieldserviceapp.systeminfo.SystemInfoFragment;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SettingsFragment extends BaseFragmentWithViewCache<TabPagerBinding, SettingsViewModel> {

    /**
     * Cleared in onDestroyView, so no views from a destroyed layout stay referenced through this
     * map.
     */
    public Map<Integer, View> viewCache = (Map<Integer, View>)(new LinkedHashMap());

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_settings_view_pager;
    }

    @Override
    protected int getBindingVariable() {
        return 67;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        // LinkedHashMap keeps insertion order, and that order becomes the tab order. Keys are the
        // resolved title strings, so two equal titles would give one tab, holding the later
        // fragment in the earlier slot.
        LinkedHashMap tabs = new LinkedHashMap();
        // With dev mode on, the cheat menu takes index 0 and shifts the rest by one. A restored
        // index of 1 then selects change logs, while without dev mode it selects the log viewer.
        if(this.viewModel.isDevMode()) {
            String key = this.getString(R.string.settingsMainFragment_cheatMenu);
            tabs.put(key, new CheatMenuFragment());
        }

        // Kotlin's mapOf with several pairs keeps the given order, so putAll appends these five
        // tabs after any cheat menu entry.
        tabs.putAll(MapsKt.mapOf(TuplesKt.to(this.getString(R.string.settingsMainFragment_changeLogs), new ChangeLogFragment()), TuplesKt.to(this.getString(R.string.settingsMainFragment_logViewer), new LogViewerFragment()), TuplesKt.to(this.getString(R.string.settingsMainFragment_synchronization), new SyncFragment()), TuplesKt.to(this.getString(R.string.settingsMainFragment_systemInfo), new SystemInfoFragment()), TuplesKt.to(this.getString(R.string.settingsMainFragment_contactUs), new ContactUsFragment())));
        MultiTouchFixedViewPager pager = this.binding.viewPager;
        TabBinder.bindTitles(this, pager, this.binding.tabLayout, tabs);
        // Runs after the tabs are bound, so the index applies to the list just built.
        this.binding.viewPager.setCurrentItem(this.viewModel.getSelectedTab());
    }

    @Override
    protected int getNavigationItemId() {
        return R.id.nav_settings;
    }

    @Override
    protected String getToolbarTitle() {
        String title = this.getString(R.string.toolbar_screen_title_settings);
        return title;
    }

    @Override
    public void inject(FragmentComponent fragmentComponent) {
        // A null component is ignored and the fragment stays uninjected.
        if(fragmentComponent != null) {
            fragmentComponent.inject(this);
        }
    }

    @Override
    public Class<SettingsViewModel> getViewModelClass() {
        return SettingsViewModel.class;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

}
