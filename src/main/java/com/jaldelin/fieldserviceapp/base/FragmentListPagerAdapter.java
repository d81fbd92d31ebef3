/*
 * Supplies a fixed list of fragments to a ViewPager, one page per list entry, in list order.
 */
package com.jaldelin.fieldserviceapp.base;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public final class FragmentListPagerAdapter extends FragmentPagerAdapter {

    private final java.util.List<com.jaldelin.fieldserviceapp.di.BaseMainFragment<?, ?, ?>> fragments;

    @SuppressWarnings("unchecked")
    public FragmentListPagerAdapter(final FragmentManager fragmentManager,
                                    final java.util.List<? extends com.jaldelin.fieldserviceapp.di.BaseMainFragment<?, ?, ?>> fragments) {
        // 1: only the current fragment is resumed
        super(fragmentManager, 1);
        // The double cast only widens the element type. The same list object is kept, so later
        // changes to that list show in getCount and getItem.
        this.fragments = (java.util.List<com.jaldelin.fieldserviceapp.di.BaseMainFragment<?, ?, ?>>) (java.util.List) fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public androidx.fragment.app.Fragment getItem(final int position) {
        return fragments.get(position);
    }
}
