/*
 * Supplies a ReportingApplicationService by passing five values to the static
 * AppModule.provideReportingService. They are a ReportDao, a SyncRepository, a LocaleInfo, a
 * LogApplicationService and the Android Application, fetched in that order on each get(). The
 * factory keeps only the five providers, caches no result, and turns a null return into a
 * NullPointerException.
 */
package app;

import android.app.Application;

import app.core.util.locale.LocaleInfo;

import com.jaldelin.applicationservice.database.repository.dataproviders.SyncRepository;
import com.jaldelin.applicationservice.database.repository.templates.ReportDao;
import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.applicationservice.sync.ReportingApplicationService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportingApplicationServiceFactory implements Provider<ReportingApplicationService> {
    private final Provider<ReportDao> storeProvider;

    private final Provider<SyncRepository> repositoryProvider;

    /**
     * Yields the LocaleInfo passed third to provideReportingService.
     */
    private final Provider<LocaleInfo> cacheProvider;

    private final Provider<LogApplicationService> logServiceProvider;

    /**
     * Yields the Android Application, the last argument.
     */
    private final Provider<Application> applicationProvider;

    /**
     * Only records the providers; no dependency is built until get().
     */
    public ReportingApplicationServiceFactory(Provider<ReportDao> storeProvider,
            Provider<SyncRepository> repositoryProvider, Provider<LocaleInfo> cacheProvider,
            Provider<LogApplicationService> logServiceProvider,
            Provider<Application> applicationProvider) {
        this.storeProvider = storeProvider;
        this.repositoryProvider = repositoryProvider;
        this.cacheProvider = cacheProvider;
        this.logServiceProvider = logServiceProvider;
        this.applicationProvider = applicationProvider;
    }

    public static ReportingApplicationServiceFactory create(Provider<ReportDao> storeProvider,
            Provider<SyncRepository> repositoryProvider, Provider<LocaleInfo> cacheProvider,
            Provider<LogApplicationService> logServiceProvider,
            Provider<Application> applicationProvider) {
        return new ReportingApplicationServiceFactory(storeProvider, repositoryProvider, cacheProvider, logServiceProvider, applicationProvider);
    }

    @Override
    public ReportingApplicationService get() {
        // A failure in an earlier provider keeps the later ones and the provide call from running,
        // because Java evaluates arguments left to right.
        return Preconditions.checkNotNull(AppModule.provideReportingService(storeProvider.get(), repositoryProvider.get(), cacheProvider.get(), logServiceProvider.get(), applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
