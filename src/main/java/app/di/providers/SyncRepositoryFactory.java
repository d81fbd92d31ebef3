/*
 * Supplies SyncRepository objects to Dagger. get() pulls a DaoProvider, Gson and
 * DispatcherProvider from the three stored providers and passes them to
 * DatabaseModule.provideDocumentRepository, turning a null result into an exception. The nested
 * SystemInfoProviderFactory does the same for SystemInfoProvider, drawing a Context,
 * SessionManager and LocaleInfo and building through ServiceModule2.provideConnectivityCheck.
 * Neither keeps its result: each get() asks its providers and calls the module method again.
 */
package app.di.providers;

import android.content.Context;

import app.auth.SessionManager;
import app.core.util.locale.LocaleInfo;
import app.deviceinfo.SystemInfoProvider;
import app.core.util.dispatch.DispatcherProvider;

import com.google.gson.Gson;
import com.jaldelin.applicationservice.database.DaoProvider;
import com.jaldelin.applicationservice.database.repository.dataproviders.SyncRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for {@link SyncRepository} instances.
 */
public final class SyncRepositoryFactory implements Provider<SyncRepository> {

    /**
     * Each stored provider is asked for a value on every get(), so whether repositories share
     * these dependencies depends on how the providers are scoped.
     */
    private final Provider<DaoProvider> databaseProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<DispatcherProvider> settingsProvider;

    /**
     * Constructs a new SyncRepositoryFactory with the required dependencies.
     *
     * @param databaseProvider The provider for DaoProvider instances.
     * @param gsonProvider     The provider for Gson instances.
     * @param settingsProvider The provider for DispatcherProvider instances.
     */
    public SyncRepositoryFactory(Provider<DaoProvider> databaseProvider,
                                 Provider<Gson> gsonProvider,
                                 Provider<DispatcherProvider> settingsProvider) {
        this.databaseProvider = databaseProvider;
        this.gsonProvider = gsonProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Creates a new SyncRepositoryFactory instance.
     *
     * @param databaseProvider The provider for DaoProvider instances.
     * @param gsonProvider     The provider for Gson instances.
     * @param settingsProvider The provider for DispatcherProvider instances.
     * @return A new repository factory.
     */
    public static SyncRepositoryFactory create(final Provider<DaoProvider> databaseProvider,
                                               final Provider<Gson> gsonProvider,
                                               final Provider<DispatcherProvider> settingsProvider) {
        return new SyncRepositoryFactory(databaseProvider, gsonProvider, settingsProvider);
    }

    @Override
    public SyncRepository get() {
        // Arguments go in the order the module method declares: DaoProvider, then Gson, then
        // DispatcherProvider. Preconditions.checkNotNull throws a NullPointerException carrying
        // the message when the module returns null.
        return Preconditions.checkNotNull(DatabaseModule.provideDocumentRepository(
                databaseProvider.get(),
                gsonProvider.get(),
                settingsProvider.get()
        ), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The class is static nested, so it needs no SyncRepositoryFactory instance. Its create method
     * sits after get but works like the outer one.
     */
    public static final class SystemInfoProviderFactory implements Provider<SystemInfoProvider> {
      private final Provider<Context> contextProvider;

      private final Provider<SessionManager> sessionManagerProvider;

      private final Provider<LocaleInfo> localeInfoProvider;

      public SystemInfoProviderFactory(Provider<Context> contextProvider,
          Provider<SessionManager> sessionManagerProvider, Provider<LocaleInfo> localeInfoProvider) {
        this.contextProvider = contextProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.localeInfoProvider = localeInfoProvider;
      }

      @Override
      public SystemInfoProvider get() {
        // This calls ServiceModule2, not ServiceModule, passing the context, session manager and
        // locale info in that order. A null result fails the same way as in the outer get().
        return Preconditions.checkNotNull(ServiceModule2.provideConnectivityCheck(contextProvider.get(), sessionManagerProvider.get(), localeInfoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
      }

      public static SystemInfoProviderFactory create(Provider<Context> contextProvider,
          Provider<SessionManager> sessionManagerProvider, Provider<LocaleInfo> localeInfoProvider) {
        return new SystemInfoProviderFactory(contextProvider, sessionManagerProvider, localeInfoProvider);
      }
    }
}
