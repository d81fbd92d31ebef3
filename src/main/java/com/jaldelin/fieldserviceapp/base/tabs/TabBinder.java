/*
 * Connects a ViewPager, and a TabLayout if there is one, to the fragments in an insertion-ordered
 * map whose keys describe the tabs. Both methods build a FragmentListPagerAdapter on the child
 * fragment manager from the map's values. They add a LoopingPageChangeListener sized to the map,
 * keep every other page alive off screen and link the tabs to the pager. They then walk the keys
 * in the same order as the values, so the n-th key labels the n-th tab: bindTitles sets plain
 * text, while bindTitleItems inflates a bound custom view for each tab.
 */
package com.jaldelin.fieldserviceapp.base.tabs;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jaldelin.fieldserviceapp.base.FragmentListPagerAdapter;
import com.jaldelin.fieldserviceapp.custom.LoopingPageChangeListener;

import kotlin.collections.CollectionsKt;

import java.util.Iterator;
import java.util.LinkedHashMap;

public final class TabBinder {

    public static final void bindTitles(final com.jaldelin.fieldserviceapp.di.BaseMainFragment<?,?,?> baseMainFragment,
                                  final ViewPager viewPager,
                                  final com.google.android.material.tabs.TabLayout tabLayout,
                                  final LinkedHashMap<?, ? extends com.jaldelin.fieldserviceapp.di.BaseMainFragment<?, ?, ?>> tabsMapping) {

        final androidx.fragment.app.FragmentManager fragmentManager = baseMainFragment.getChildFragmentManager();
        final java.util.Collection<? extends com.jaldelin.fieldserviceapp.di.BaseMainFragment<?, ?, ?>> collection = tabsMapping.values();

        viewPager.setAdapter(new FragmentListPagerAdapter(fragmentManager,
                CollectionsKt.toList(collection)));

        final int size = tabsMapping.size();
        viewPager.addOnPageChangeListener(new LoopingPageChangeListener(viewPager, size));
        // With three fragments the limit is 2, so every page stays created. An empty map gives -1,
        // which ViewPager raises to its minimum.
        viewPager.setOffscreenPageLimit(tabsMapping.size() - 1);

        // This must run before the loop, because setupWithViewPager creates the tabs that getTabAt
        // then looks up.
        if (tabLayout != null)
            tabLayout.setupWithViewPager(viewPager);

        int index = 0;
        for (final Iterator<?> it = tabsMapping.keySet().iterator(); it.hasNext(); index++) {
            final Object itemTitle = it.next();
            final TabLayout.Tab tab = tabLayout == null ? null : tabLayout.getTabAt(index);

            if (tab != null) {
                // An Integer key is read as a string resource id and a String key is used as it
                // is. Any other key type gets the value returned by MiscUtilsKt.empty.
                final CharSequence title = itemTitle instanceof Integer ? baseMainFragment.getString(
                        ((Number) itemTitle).intValue()) : itemTitle instanceof String
                        ? (CharSequence) itemTitle
                        : app.core.util.MiscUtilsKt.empty(kotlin.jvm.internal.StringCompanionObject.INSTANCE);
                tab.setText(title);
            }
        }
    }

    public static final void bindTitleItems(final com.jaldelin.fieldserviceapp.di.BaseMainFragment<?,?,?> baseHomeFragment,
                                      final ViewPager viewPager,
                                      final com.google.android.material.tabs.TabLayout tabLayout,
                                      final LinkedHashMap<TitleItem, ? extends com.jaldelin.fieldserviceapp.di.BaseMainFragment<?, ?, ?>> tabsMapping) {

        final androidx.fragment.app.FragmentManager fragmentManager = baseHomeFragment.getChildFragmentManager();
        final java.util.Collection<? extends com.jaldelin.fieldserviceapp.di.BaseMainFragment<?, ?, ?>> collection = tabsMapping.values();

        viewPager.setAdapter(new FragmentListPagerAdapter(fragmentManager,
                CollectionsKt.toList(collection)));

        final int size = tabsMapping.size();
        viewPager.addOnPageChangeListener(new LoopingPageChangeListener(viewPager, size));
        viewPager.setOffscreenPageLimit(tabsMapping.size() - 1);

        if (tabLayout != null)
            tabLayout.setupWithViewPager(viewPager);

        int index = 0;
        for (final Iterator<TitleItem> it = tabsMapping.keySet().iterator(); it.hasNext(); index++) {
            final TitleItem itemTitle = it.next();

            if (tabLayout != null) {
                // Inflated with attachToRoot false because the tab, not the TabLayout, takes the
                // view. The view model is set even when there is no tab at that index.
                final com.jaldelin.fieldserviceapp.databinding.BaseItemBinding _binding = DataBindingUtil.inflate(android.view.LayoutInflater.from(tabLayout.getContext()), com.jaldelin.fieldserviceapp.R.layout.item_tab_layout, tabLayout, false);
                final TabLayout.Tab tab = tabLayout.getTabAt(index);
                if (tab != null)
                    tab.setCustomView(_binding.getRoot());
                _binding.setViewModel(itemTitle);
            }
        }
    }
}
