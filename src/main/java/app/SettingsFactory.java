/*
 * Supplies an EnvironmentSource by calling provideLogSink on the stored AppModule each time get()
 * runs, with no other inputs, and throws NullPointerException if that method yields null.
 */
package app;

import app.environment.EnvironmentSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsFactory implements Provider<EnvironmentSource> {
    private final AppModule module;

    public SettingsFactory(AppModule module) {
        this.module = module;
    }

    public static SettingsFactory create(AppModule module) {
        return new SettingsFactory(module);
    }

    @Override
    public EnvironmentSource get() {
        return Preconditions.checkNotNull(module.provideLogSink(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
