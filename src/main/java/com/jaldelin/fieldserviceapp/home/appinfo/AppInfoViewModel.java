package com.jaldelin.fieldserviceapp.home.appinfo;

import com.jaldelin.applicationservice.sync.AppInfoApplicationService;
import com.jaldelin.fieldserviceapp.injection2.BaseCoroutineViewModel;

import javax.inject.Inject;

/**
 * Holds the app info service. The dispatcher settings and log service are set after construction
 * by AppInfoViewModelFactory.
 */
public final class AppInfoViewModel extends BaseCoroutineViewModel {
    private final AppInfoApplicationService appInfoService;

    @Inject
    public AppInfoViewModel(
            AppInfoApplicationService appInfoService
    ) {
        this.appInfoService = appInfoService;
    }
}
