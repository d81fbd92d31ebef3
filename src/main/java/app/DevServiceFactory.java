/*
 * Supplies DevService by resolving five stored providers in order and passing their values to the
 * static AppModule.provideDevService. create and the constructor only store providers, while get
 * does all the work. get builds a fresh service on each call and rejects a null result through
 * checkNotNull.
 */
package app;

import android.app.Application;

import com.jaldelin.applicationservice.database.DaoProvider;
import com.jaldelin.applicationservice.sync.DevService;

import app.auth.SessionManager;
import app.core.util.dispatch.DispatcherProvider;

import app.core.data.prefs.SharedPreferencesStore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DevServiceFactory implements Provider {
    private final Provider<DaoProvider> database;
    private final Provider<SessionManager> preferences;
    /**
     * The field called dateTimeProvider supplies the SharedPreferencesStore and settings supplies
     * the DispatcherProvider; they fill the third and fifth arguments.
     */
    private final Provider<SharedPreferencesStore> dateTimeProvider;
    private final Provider<Application> application;
    private final Provider<DispatcherProvider> settings;

    public DevServiceFactory(Provider<DaoProvider> database,
                             Provider<SessionManager> preferences,
                             Provider<SharedPreferencesStore> dateTimeProvider,
                             Provider<Application> application,
                             Provider<DispatcherProvider> settings) {
        this.database = database;
        this.preferences = preferences;
        this.dateTimeProvider = dateTimeProvider;
        this.application = application;
        this.settings = settings;
    }

    public static DevServiceFactory create(Provider<DaoProvider> database,
                                           Provider<SessionManager> preferences,
                                           Provider<SharedPreferencesStore> dateTimeProvider,
                                           Provider<Application> application,
                                           Provider<DispatcherProvider> settings) {
        return new DevServiceFactory(database, preferences, dateTimeProvider, application, settings);
    }

    @Override
    public DevService get() {
        // Arguments are evaluated left to right, so the DaoProvider is resolved first, and a
        // provider that throws leaves the later ones unasked.
        return Preconditions.checkNotNull(AppModule.provideDevService(this.database.get(), this.preferences.get(), this.dateTimeProvider.get(), this.application.get(), this.settings.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
