/*
 * Hands out one shared factory whose get() calls the argument-free
 * AppModule.provideNetworkExceptionObserver and throws NullPointerException if it returns null.
 */
package app;

import com.jaldelin.applicationservice.sync.NetworkExceptionObserverService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkExceptionObserverServiceFactory implements Provider<NetworkExceptionObserverService> {
  /**
   * Created once at class initialization; the factory has no instance fields, so this one object
   * can serve every caller of getInstance().
   */
  private static final NetworkExceptionObserverServiceFactory INSTANCE = new NetworkExceptionObserverServiceFactory();

  public static NetworkExceptionObserverServiceFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public NetworkExceptionObserverService get() {
    return Preconditions.checkNotNull(AppModule.provideNetworkExceptionObserver(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
