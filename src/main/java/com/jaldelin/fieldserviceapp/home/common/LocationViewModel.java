/*
 * Base for view models that use the device location. It holds the location provider, exposes the
 * provider's enabled state, and turns a permission result into a provider change plus an info log.
 */
package com.jaldelin.fieldserviceapp.home.common;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.jaldelin.applicationservice.database.logmapping.LogEntryType;
import com.jaldelin.applicationservice.sync.LogGroup;
import com.jaldelin.fieldserviceapp.injection2.BaseCoroutineViewModel;

import app.log.target.LogTarget;
import app.map.LocationProvider;

public class LocationViewModel extends BaseCoroutineViewModel {
    private final LocationProvider locationProvider;

    public LocationViewModel(
            @NonNull final LocationProvider locationProvider) {
        super();
        this.locationProvider = locationProvider;
    }

    public final LocationProvider getLocationProvider() {
        return locationProvider;
    }

    public final LiveData<Boolean> getLocationPermission() {
        return locationProvider.getEnabledLiveData();
    }

    /**
     * On denial the provider is only marked disabled.
     */
    public final void onLocationDenied() {
        locationProvider.setEnabled(false);

        // getClass() tags the log with the concrete subclass's name, such as FieldMapViewModel.
        getLogService().writeLog(
                LogEntryType.LogLevel.Info,
                LogGroup.Permissions,
                getClass().getSimpleName(),
                "Location Permissions Denied", null, false, LogTarget.REMOTE_GRAYLOG);

    }

    /**
     * Foreground updates start before the provider is marked enabled.
     */
    public final void onLocationGranted() {
        locationProvider.startForegroundUpdates();
        locationProvider.setEnabled(true);

        getLogService().writeLog(
                LogEntryType.LogLevel.Info,
                LogGroup.Permissions,
                getClass().getSimpleName(),
                "Location Permissions Granted", null, false, LogTarget.REMOTE_GRAYLOG);

    }
}
