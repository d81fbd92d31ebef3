/*
 * A Provider that builds a new LocationProvider on each get(), taking the Application and
 * DispatcherProvider from their own providers at that moment rather than at construction.
 */
package app.map;

import android.app.Application;

import app.core.util.dispatch.DispatcherProvider;

import javax.inject.Provider;

public final class ServiceFactory implements Provider<LocationProvider> {
    private final Provider<Application> applicationProvider;
    private final Provider<DispatcherProvider> settingsProvider;

    public ServiceFactory(Provider<Application> applicationProvider,
                          Provider<DispatcherProvider> settingsProvider) {
        this.applicationProvider = applicationProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * A static factory that does the same as the constructor.
     */
    public static ServiceFactory create(final Provider<Application> applicationProvider,
                                        final Provider<DispatcherProvider> settingsProvider) {
        return new ServiceFactory(applicationProvider, settingsProvider);
    }

    @Override
    public LocationProvider get() {
        // No caching is done, so two get() calls return two separate LocationProvider instances.
        return new LocationProvider(applicationProvider.get(), settingsProvider.get());
    }
}
