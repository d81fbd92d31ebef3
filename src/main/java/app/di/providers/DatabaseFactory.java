package app.di.providers;

import android.app.Application;

import app.core.util.dispatch.DispatcherProvider;

import com.google.gson.Gson;
import com.jaldelin.applicationservice.database.buffering.BufferingQueue;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for {@link BufferingQueue} instances.
 */
public final class DatabaseFactory implements Provider<BufferingQueue> {

    /**
     * The Application, Gson and dispatchers are kept as providers so they are resolved only when a
     * queue is requested.
     */
    private final Provider<Application> applicationProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<DispatcherProvider> settingsProvider;

    /**
     * Constructs a new DatabaseFactory with the required dependencies.
     *
     * @param applicationProvider The provider for Application instances.
     * @param gsonProvider     The provider for Gson instances.
     * @param settingsProvider The provider for DispatcherProvider instances.
     */
    public DatabaseFactory(Provider<Application> applicationProvider,
                           Provider<Gson> gsonProvider,
                           Provider<DispatcherProvider> settingsProvider) {
        this.applicationProvider = applicationProvider;
        this.gsonProvider = gsonProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Creates a new DatabaseFactory instance.
     *
     * @param applicationProvider The provider for Application instances.
     * @param gsonProvider     The provider for Gson instances.
     * @param settingsProvider The provider for DispatcherProvider instances.
     * @return A new buffering queue factory.
     */
    public static DatabaseFactory create(
            final Provider<Application> applicationProvider,
            final Provider<Gson> gsonProvider,
            final Provider<DispatcherProvider> settingsProvider) {
        return new DatabaseFactory(applicationProvider, gsonProvider, settingsProvider);
    }

    @Override
    public BufferingQueue get() {
        // Each call runs ServiceModule.provideDatabase, which constructs a new
        // BufferingRepository. Having a single queue depends on the Singleton scope of that
        // binding, not on this class. A null result throws NullPointerException.
        return Preconditions.checkNotNull(ServiceModule.provideDatabase(
                applicationProvider.get(),
                gsonProvider.get(),
                settingsProvider.get()
        ), "Cannot return null from a non-@Nullable @Provides method");
    }
}
