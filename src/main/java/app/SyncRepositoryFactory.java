/*
 * Supplies an ApiHolder by calling provideTaskExecutor on a stored AppModule instance. It passes
 * an EnvironmentSource and the three holders from secondProvider, thirdProvider and
 * fourthProvider, fetched in that order on each get(). Construction only keeps references, and a
 * null ApiHolder from the module becomes a NullPointerException.
 */
package app;

import app.http.holder.ApiHolder;
import app.http.holder.FsaApiHolder;
import app.http.holder.KeycloakApiHolder;
import app.http.holder.LogApiHolder;
import app.environment.EnvironmentSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncRepositoryFactory implements Provider<ApiHolder> {
    private final AppModule module;

    /**
     * Yields the EnvironmentSource, the first argument; SettingsFactory in this package also
     * produces that type.
     */
    private final Provider<EnvironmentSource> provider;

    private final Provider<KeycloakApiHolder> secondProvider;

    private final Provider<LogApiHolder> thirdProvider;

    private final Provider<FsaApiHolder> fourthProvider;

    public SyncRepositoryFactory(AppModule module, Provider<EnvironmentSource> provider,
            Provider<KeycloakApiHolder> secondProvider, Provider<LogApiHolder> thirdProvider,
            Provider<FsaApiHolder> fourthProvider) {
        this.module = module;
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    public static SyncRepositoryFactory create(AppModule module,
            Provider<EnvironmentSource> provider, Provider<KeycloakApiHolder> secondProvider,
            Provider<LogApiHolder> thirdProvider, Provider<FsaApiHolder> fourthProvider) {
        return new SyncRepositoryFactory(module, provider, secondProvider, thirdProvider, fourthProvider);
    }

    @Override
    public ApiHolder get() {
        // A null module fails here rather than at construction; the four providers run left to
        // right before the module is called.
        return Preconditions.checkNotNull(module.provideTaskExecutor(provider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
