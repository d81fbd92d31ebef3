/*
 * Provider for AccountApi that passes a BufferingQueue and an FsaApiHolder to
 * ServiceModule.provideLocalRepository.
 */
package app.di.providers;

import com.jaldelin.applicationservice.database.buffering.BufferingQueue;

import app.http.client.AccountApi;
import app.http.holder.FsaApiHolder;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceStoreFactory implements Provider<AccountApi> {
  private final Provider<BufferingQueue> databaseProvider;

  private final Provider<FsaApiHolder> storeProvider;

  public ServiceStoreFactory(Provider<BufferingQueue> databaseProvider,
      Provider<FsaApiHolder> storeProvider) {
    this.databaseProvider = databaseProvider;
    this.storeProvider = storeProvider;
  }

  public static ServiceStoreFactory create(Provider<BufferingQueue> databaseProvider,
      Provider<FsaApiHolder> storeProvider) {
    return new ServiceStoreFactory(databaseProvider, storeProvider);
  }

  @Override
  public AccountApi get() {
    // Both providers are queried on every call, queue first, and the module method runs each time.
    // A null return throws NullPointerException with this message.
    return Preconditions.checkNotNull(ServiceModule.provideLocalRepository(databaseProvider.get(), storeProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
