package com.jaldelin.fieldserviceapp.home.appinfo;

import com.jaldelin.applicationservice.sync.AppInfoApplicationService;
import com.jaldelin.fieldserviceapp.injection2.BaseCoroutineViewModel;

import javax.inject.Inject;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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

    /**
     * Stores the agreement as accepted for the installed version. It runs on the shared scope, so
     * the dialog closing at once does not cancel it.
     */
    public void acceptAgreement(String installedVersion) {
        BuildersKt.launch(getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> appInfoService.acceptAgreement(installedVersion, continuation));
    }
}
