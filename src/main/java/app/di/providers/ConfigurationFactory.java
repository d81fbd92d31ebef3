/*
 * Supplies a NetworkStatus by fetching a Context and a LogApplicationService from its providers
 * and passing them, in that order, to AppModule2's provideNetworkMonitor on every get(). It keeps
 * no state beyond the two providers, so each call reaches the module method again.
 */
package app.di.providers;

import android.content.Context;

import app.network.NetworkStatus;

import com.jaldelin.applicationservice.sync.LogApplicationService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigurationFactory implements Provider<NetworkStatus> {
  private final Provider<Context> contextProvider;

  private final Provider<LogApplicationService> logServiceProvider;

  public ConfigurationFactory(Provider<Context> contextProvider,
      Provider<LogApplicationService> logServiceProvider) {
    this.contextProvider = contextProvider;
    this.logServiceProvider = logServiceProvider;
  }

  @Override
  public NetworkStatus get() {
    // Rejects a null result with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(AppModule2.provideNetworkMonitor(contextProvider.get(), logServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ConfigurationFactory create(Provider<Context> contextProvider,
      Provider<LogApplicationService> logServiceProvider) {
    return new ConfigurationFactory(contextProvider, logServiceProvider);
  }
}
