/*
 * Supplies a FileStorage by calling provideLocalStore on the AppModule instance given at
 * construction, with a Context and a DispatcherProvider fetched from their providers on each
 * get(). A null result becomes a NullPointerException, and nothing is cached between calls.
 */
package app;

import android.content.Context;

import app.calendar.FileStorage;
import app.core.util.dispatch.DispatcherProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseFactory implements Provider<FileStorage> {
    /**
     * Needed because provideLocalStore is an instance method; a null module only fails once get()
     * runs.
     */
    private final AppModule module;

    private final Provider<Context> contextProvider;

    private final Provider<DispatcherProvider> storeProvider;

    public DatabaseFactory(AppModule module, Provider<Context> contextProvider,
            Provider<DispatcherProvider> storeProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
    }

    public static DatabaseFactory create(AppModule module,
            Provider<Context> contextProvider, Provider<DispatcherProvider> storeProvider) {
        return new DatabaseFactory(module, contextProvider, storeProvider);
    }

    @Override
    public FileStorage get() {
        return Preconditions.checkNotNull(module.provideLocalStore(contextProvider.get(), storeProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
