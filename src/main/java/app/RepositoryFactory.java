/*
 * Supplies a CarrierDao by handing a CarriersRepositoryImpl from its provider to
 * provideDatabaseCache on the stored AppModule instance; each get() repeats the call and rejects a
 * null result with NullPointerException.
 */
package app;

import com.jaldelin.applicationservice.database.repository.parts.CarrierDao;
import com.jaldelin.applicationservice.database.repository.parts.CarriersRepositoryImpl;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryFactory implements Provider<CarrierDao> {
    /**
     * Receiver for provideDatabaseCache, an instance method, so it must be non-null when get()
     * runs.
     */
    private final AppModule module;

    private final Provider<CarriersRepositoryImpl> storeProvider;

    public RepositoryFactory(AppModule module, Provider<CarriersRepositoryImpl> storeProvider) {
        this.module = module;
        this.storeProvider = storeProvider;
    }

    public static RepositoryFactory create(AppModule module,
            Provider<CarriersRepositoryImpl> storeProvider) {
        return new RepositoryFactory(module, storeProvider);
    }

    @Override
    public CarrierDao get() {
        return Preconditions.checkNotNull(module.provideDatabaseCache(storeProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
