package app.di.providers;

import android.content.Context;

import app.core.util.dispatch.DispatcherProvider;

import com.google.gson.Gson;
import com.jaldelin.applicationservice.database.repository.changelog.HeaderProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for {@link HeaderProvider} instances.
 */
public final class ContextStoreFactory implements Provider<HeaderProvider> {

    /**
     * These are kept as providers so the Context, Gson and dispatchers are resolved only inside
     * get().
     */
    private final Provider<Context> contextProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<DispatcherProvider> settingsProvider;

    /**
     * Constructs a new ContextStoreFactory with the required dependencies.
     *
     * @param contextProvider  The provider for Context instances.
     * @param gsonProvider     The provider for Gson instances.
     * @param settingsProvider The provider for DispatcherProvider instances.
     */
    public ContextStoreFactory(Provider<Context> contextProvider,
                               Provider<Gson> gsonProvider,
                               Provider<DispatcherProvider> settingsProvider) {
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Creates a new ContextStoreFactory instance.
     *
     * @param contextProvider  The provider for Context instances.
     * @param gsonProvider     The provider for Gson instances.
     * @param settingsProvider The provider for DispatcherProvider instances.
     * @return A new store factory.
     */
    public static ContextStoreFactory create(final Provider<Context> contextProvider,
                                             final Provider<Gson> gsonProvider,
                                             final Provider<DispatcherProvider> settingsProvider) {
        return new ContextStoreFactory(contextProvider, gsonProvider, settingsProvider);
    }

    @Override
    public HeaderProvider get() {
        // Arguments follow DatabaseModule.provideDeviceRepository: the Context, then Gson, then
        // the dispatchers. All three are resolved on each call, and this factory keeps no
        // HeaderProvider itself. A null result throws NullPointerException.
        return Preconditions.checkNotNull(DatabaseModule.provideDeviceRepository(
                contextProvider.get(),
                gsonProvider.get(),
                settingsProvider.get()
        ), "Cannot return null from a non-@Nullable @Provides method");
    }
}
