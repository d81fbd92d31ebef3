/*
 * View model of the home overview screen. It restores the selected date into the
 * HomeSharedViewModel from saved state, resets per-tab notification state when a tab is selected,
 * and builds tab title items through the shared view model. Both dependencies come in through the
 * injected constructor.
 */
package com.jaldelin.fieldserviceapp.home.overview;

import android.os.Bundle;

import com.jaldelin.fieldserviceapp.base.tabs.TitleItem;
import com.jaldelin.fieldserviceapp.injection2.BaseCoroutineViewModel;
import com.jaldelin.fieldserviceapp.util.PhoneUtilsKt;

import app.core.data.prefs.SharedPreferencesStore;

import java.io.Serializable;
import java.util.Calendar;

import javax.inject.Inject;

public final class HomeOverviewViewModel
        extends BaseCoroutineViewModel {
    private final HomeSharedViewModel sharedViewModel;
    private final SharedPreferencesStore sharedPrefs;

    @Inject
    public HomeOverviewViewModel(HomeSharedViewModel sharedViewModel,
                                 SharedPreferencesStore sharedPrefs) {
        super();
        this.sharedViewModel = sharedViewModel;
        this.sharedPrefs = sharedPrefs;
    }

    /**
     * Restores the selected date from the saved state.
     *
     * @param state Saved state bundle.
     */
    @Override
    public void initialize(Bundle state) {
        super.initialize(state);
        // A null bundle, a missing key, or a value that is not a Calendar all set the selected
        // date to null, so any earlier selection is cleared rather than kept.
        Serializable serializable = state == null ? null : state.getSerializable("observedDate");
        this.sharedViewModel.setSelectedDate(serializable instanceof Calendar ? (Calendar) serializable : null);
    }

    public final void onHomeTap(HomeTab homeTap) {
        switch (homeTap) {
            // Selecting the tickets tab stores an update count of 0 and a changed flag of false in
            // the preferences.
            case Tickets:
                sharedPrefs.putInt("ticketUpdates", 0);
                sharedPrefs.putBoolean("changedTicketUpdates", Boolean.FALSE);
                break;
            case Info:
                sharedViewModel.clearInfoNotifications();
                break;
            // Map reaches this branch, which only calls TimeUtils.getUnit().
            default:
                app.core.util.TimeUtils.getUnit();
                break;
        }
    }

    public final TitleItem createTabItem(HomeTab homeType, String title) {
        // Passes the tab and title to the shared view model's getOrCreateSection and returns its
        // TitleItem unchanged.
        return this.sharedViewModel.getOrCreateSection(homeType, title);
    }
}
