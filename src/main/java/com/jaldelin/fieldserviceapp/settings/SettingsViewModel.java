/*
 * Keeps the settings screen's selected tab index, restored from the saved bundle, and reports
 * developer mode by asking DevService.
 */
package com.jaldelin.fieldserviceapp.settings;

import android.os.Bundle;

import com.jaldelin.applicationservice.sync.DevService;
import com.jaldelin.fieldserviceapp.injection2.BaseCoroutineViewModel;

import javax.inject.Inject;

public final class SettingsViewModel extends BaseCoroutineViewModel {

    private int selectedTab;
    private final DevService devService;

    @Override
    public void initialize(Bundle bundle) {
        // A null bundle, or a bundle without the "SelectedTab" key (getInt's default), gives tab
        // 0.
        this.selectedTab = bundle == null ? 0 : bundle.getInt("SelectedTab");
        super.initialize(bundle);
    }

    public final int getSelectedTab() {
        return this.selectedTab;
    }

    /**
     * Asks the service on each call instead of keeping the answer here.
     */
    public final boolean isDevMode() {
        return this.devService.isKnownDeveloper();
    }

    @Inject
    public SettingsViewModel(DevService devService) {
        super();
        this.devService = devService;
    }
}
