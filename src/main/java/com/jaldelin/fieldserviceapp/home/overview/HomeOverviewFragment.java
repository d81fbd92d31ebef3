package com.jaldelin.fieldserviceapp.home.overview;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jaldelin.fieldserviceapp.R;
import com.jaldelin.fieldserviceapp.base.FragmentListPagerAdapter;
import com.jaldelin.fieldserviceapp.base.tabs.TabBinder;
import com.jaldelin.fieldserviceapp.di.BaseMainFragment;
import com.jaldelin.fieldserviceapp.databinding.HomeOverviewBaseBinding;
import com.jaldelin.fieldserviceapp.home.common.FieldMapFragment;
import com.jaldelin.fieldserviceapp.home.infos.InfoFragment;
import com.jaldelin.fieldserviceapp.home.injection.HomeComponent;
import com.jaldelin.fieldserviceapp.home.tickets.TicketsFragment;
import com.jaldelin.presentation.base.BackPressHandler;

import app.core.util.DateUtilsKt;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

public final class HomeOverviewFragment
        extends HomeBaseFragment<HomeOverviewBaseBinding, HomeOverviewViewModel> {
    public Map<Integer, View> overviewViewCache = new LinkedHashMap();
    private final ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            HomeOverviewViewModel home = viewModel;
            // The position indexes HomeTab.values() directly, so pager order must match enum
            // order. A position of 3 or more throws ArrayIndexOutOfBoundsException.
            HomeTab homeTab = HomeTab.values()[position];
            home.onHomeTap(homeTab);
        }
    };

    /**
     * Returns null if there is no pager or adapter, if the adapter is not a
     * FragmentListPagerAdapter, or if the current page is not a BaseMainFragment.
     */
    private final BaseMainFragment<?, ?, ?> currentPageFragment(ViewPager viewPager) {
        BaseMainFragment baseMainFragment = null;
        Integer currentItem = viewPager == null ? null : Integer.valueOf(viewPager.getCurrentItem());
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        FragmentListPagerAdapter pagerAdapter = adapter instanceof FragmentListPagerAdapter ? (FragmentListPagerAdapter) adapter : null;
        Fragment fragment = null;
        if (currentItem != null) {
            int intValue = currentItem.intValue();
            if (pagerAdapter != null) {
                fragment = pagerAdapter.getItem(intValue);
            }
        }
        if (fragment instanceof BaseMainFragment) {
            baseMainFragment = (BaseMainFragment) fragment;
        }
        return baseMainFragment;
    }

    private final void setupTabs() {
        // The linked map keeps insertion order, and that order sets the tab order. It must stay
        // Tickets 0, Info 1, Map 2 to match HomeTab for the page listener.
        Pair[] pairs = new Pair[3];
        Pair ticketsTab = TuplesKt.to(((HomeOverviewViewModel) viewModel).createTabItem(HomeTab.Tickets, getString(R.string.day_overview_tab_tickets)), new TicketsFragment());
        pairs[0] = ticketsTab;
        Pair otherTitle = TuplesKt.to(((HomeOverviewViewModel) viewModel).createTabItem(HomeTab.Info, getString(R.string.day_overview_tab_infos)), new InfoFragment());
        Pair mapTab = TuplesKt.to(((HomeOverviewViewModel) viewModel).createTabItem(HomeTab.Map, getString(R.string.day_overview_tab_map)), new FieldMapFragment());
        pairs[1] = otherTitle;
        pairs[2] = mapTab;
        LinkedHashMap linkedHashMap = MapsKt.linkedMapOf(pairs);
        // The same listener instance is passed in onDestroyView when the fragment is torn down, so it has to
        // remain a single final field.
        TabBinder.bindTitleItems(this, ((HomeOverviewBaseBinding) binding).viewPagerHomeOverviewPager, ((HomeOverviewBaseBinding) binding).tabLayoutHomeOverviewTabs, linkedHashMap);
        ((HomeOverviewBaseBinding) binding).viewPagerHomeOverviewPager.addOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void onDestroy() {
        // Clearing the static component makes the next home fragment build a fresh HomeComponent.
        HomeBaseFragment.Companion.setComponent((HomeComponent) null);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        ((HomeOverviewBaseBinding) binding).viewPagerHomeOverviewPager.removeOnPageChangeListener(pageChangeListener);
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        // setupTabs dereferences binding and viewModel, so it must run after super.onViewCreated.
        setupTabs();
    }

    /**
     * Returns the screen title to be shown on the screen.
     *
     * @return Returns a resource string which represents the screen title.
     */
    @Override
    protected String getToolbarTitle() {
        return getString(com.jaldelin.fieldserviceapp.R.string.toolbar_screen_title_home);
    }

    /**
     * Returns the screen subtitle to be shown on the screen.
     *
     * @return Returns a string which represents the screen subtitle.
     */
    @Override
    protected String getToolbarSubtitle() {
        // Reads the current date on each call, so the subtitle follows the day whenever the
        // toolbar is rebuilt.
        return DateUtilsKt.formatCalendar(Calendar.getInstance(), DateUtilsKt.getSlashDateFormat());
    }

    @Override public boolean onBackPressed() {
        BackPressHandler current = currentPageFragment(((HomeOverviewBaseBinding) binding).viewPagerHomeOverviewPager);
        // The visible tab's fragment handles back first. Only when no such fragment exists does
        // the default handling run.
        Boolean result = current == null ? null : current.onBackPressed();
        return result == null ? super.onBackPressed() : result;
    }

    /**
     * Injiziere die Daten der Componente
     *
     * @param component
     */
    @Override
    public void inject(HomeComponent component) {
        // A null component is ignored, and the fields stay uninjected.
        if (component != null) {
            component.injectTicketDetails(this);
        }
    }

    /**
     * This method provides a layout ID for this view.
     *
     * @return layout ID for this view.
     */
    @Override
    protected int getLayoutId() {
        return com.jaldelin.fieldserviceapp.R.layout.fragment_home_overview;
    }

    /**
     * @return Binding variable for this view.
     */
    @Override
    protected int getBindingVariable() {
        return 29;
    }

    /**
     * The ViewModel class type for this view
     *
     * @return ViewModel type class for this view.
     */
    @Override
    public Class<HomeOverviewViewModel> getViewModelClass() {
        return HomeOverviewViewModel.class;
    }

    /**
     * Clears the view cache.
     */
    @Override
    public void clearViewCache() {
        this.overviewViewCache.clear();
    }

    /**
     * Gets the currently set navigation item.
     * @return ID of currently selected navigation item.
     */
    @Override
    protected int getNavigationItemId() {
        return R.id.nav_home;
    }

}
