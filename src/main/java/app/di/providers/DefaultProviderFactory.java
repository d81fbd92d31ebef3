/*
 * Supplies a DeviceInfoProvider from AppModule2's provideVersionStore. With no inputs, the factory
 * is stateless, so create() hands back the single static instance every time, while get() still
 * calls the module method on each call.
 */
package app.di.providers;

import app.device.DeviceInfoProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DefaultProviderFactory implements Provider<DeviceInfoProvider> {
  private static final DefaultProviderFactory INSTANCE = new DefaultProviderFactory();

  @Override
  public DeviceInfoProvider get() {
    return Preconditions.checkNotNull(AppModule2.provideVersionStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DefaultProviderFactory create() {
    return INSTANCE;
  }
}
