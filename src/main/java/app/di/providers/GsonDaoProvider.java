/*
 * Supplies a PartMapper by resolving a Gson instance and passing it to
 * DatabaseModule.provideJsonHelper.
 */
package app.di.providers;

import com.google.gson.Gson;
import com.jaldelin.applicationservice.database.entity.PartMapper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GsonDaoProvider implements Provider<PartMapper> {
    private final Provider<Gson> gsonProvider;

    public GsonDaoProvider(Provider<Gson> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    public static GsonDaoProvider create(Provider<Gson> gsonProvider) {
        return new GsonDaoProvider(gsonProvider);
    }

    @Override
    public PartMapper get() {
        // gsonProvider is resolved on each call, and a null from the module method is rejected
        // with a NullPointerException.
        return Preconditions.checkNotNull(DatabaseModule.provideJsonHelper(gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
