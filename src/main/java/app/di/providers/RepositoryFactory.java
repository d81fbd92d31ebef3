package app.di.providers;

import app.core.util.dispatch.DispatcherProvider;

import com.jaldelin.applicationservice.database.DaoProvider;
import com.jaldelin.applicationservice.database.repository.appinfo2.SessionStore;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for {@link SessionStore} instances.
 */
public final class RepositoryFactory implements Provider<SessionStore> {

    /**
     * Both dependencies are kept as providers, so nothing is built until get() is called.
     */
    private final Provider<DaoProvider> connectionProvider;
    private final Provider<DispatcherProvider> settingsProvider;

    /**
     * Constructs a new RepositoryFactory with the required dependencies.
     *
     * @param connectionProvider The provider for DaoProvider instances.
     * @param settingsProvider   The provider for DispatcherProvider instances.
     */
    public RepositoryFactory(Provider<DaoProvider> connectionProvider,
                             Provider<DispatcherProvider> settingsProvider) {
        this.connectionProvider = connectionProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Creates a new RepositoryFactory instance.
     *
     * @param connectionProvider The provider for DaoProvider instances.
     * @param settingsProvider   The provider for DispatcherProvider instances.
     * @return A new repository factory.
     */
    public static RepositoryFactory create(
            final Provider<DaoProvider> connectionProvider,
            final Provider<DispatcherProvider> settingsProvider) {
        return new RepositoryFactory(connectionProvider, settingsProvider);
    }

    @Override
    public SessionStore get() {
        // Arguments follow the parameter order of DatabaseModule.provideAssetRepository: the DAO
        // provider first, then the dispatchers. Both are resolved on every call, and this factory
        // keeps no store of its own. A null store throws NullPointerException.
        return Preconditions.checkNotNull(DatabaseModule.provideAssetRepository(
                connectionProvider.get(),
                settingsProvider.get()
        ), "Cannot return null from a non-@Nullable @Provides method");
    }
}
