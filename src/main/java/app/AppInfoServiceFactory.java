/*
 * Supplies AppInfoApplicationService on demand by taking one value from each of five stored
 * providers and passing them to the static AppModule.provideAppInfoService. The constructor and
 * the static create only store the providers, and nothing is resolved until get is called. The
 * factory keeps no instance, so every get call asks each provider again and builds a new service
 * through the module method.
 */
package app;

import android.content.Context;

import com.jaldelin.applicationservice.database.repository.appinfo2.SessionStore;
import com.jaldelin.applicationservice.sync.AppInfoApplicationService;
import com.jaldelin.applicationservice.sync.LogApplicationService;

import app.http.client.AccountApi;
import app.auth.SessionManager;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements the raw Provider type, so the narrower return type of get is a covariant override,
 * and a caller holding this as a plain Provider receives Object.
 */
public final class AppInfoServiceFactory implements Provider {
    private final Provider<SessionManager> settings;
    private final Provider<AccountApi> appInfoRepository;
    private final Provider<SessionStore> database;
    private final Provider<LogApplicationService> logService;
    private final Provider<Context> context;

    public AppInfoServiceFactory(Provider<SessionManager> settings,
                                 Provider<AccountApi> appInfoRepository,
                                 Provider<SessionStore> database,
                                 Provider<LogApplicationService> logService,
                                 Provider<Context> context) {
        this.settings = settings;
        this.appInfoRepository = appInfoRepository;
        this.database = database;
        this.logService = logService;
        this.context = context;
    }

    public static AppInfoServiceFactory create(Provider<SessionManager> settings,
                                                     Provider<AccountApi> appInfoRepository,
                                                     Provider<SessionStore> database,
                                                     Provider<LogApplicationService> logService,
                                                     Provider<Context> context) {
        return new AppInfoServiceFactory(settings, appInfoRepository, database, logService, context);
    }

    @Override
    public AppInfoApplicationService get() {
        // Arguments are evaluated left to right, so a provider that throws leaves the later ones
        // unasked; a null result from the module method makes checkNotNull throw
        // NullPointerException with the given message.
        return Preconditions.checkNotNull(
                AppModule.provideAppInfoService(
                        this.settings.get(),
                        this.appInfoRepository.get(),
                        this.database.get(),
                        this.logService.get(),
                        this.context.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
