/*
 * Provider for NotificationApi. It feeds a mapper from Notification2 to NotificationData and an
 * FsaApiHolder into ServiceModule.provideFeedRepository. It stores only the two providers and
 * resolves them on each get.
 */
package app.di.providers;

import com.jaldelin.applicationservice.http.outbound.ITypeMapper;

import app.http.client.NotificationApi;
import app.http.holder.FsaApiHolder;
import app.ticket.model2.Notification2;
import app.ticket.NotificationData;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapperFactory implements Provider<NotificationApi> {
  private final Provider<ITypeMapper<Notification2, NotificationData>> mapperProvider;

  private final Provider<FsaApiHolder> storeProvider;

  public MapperFactory(
      Provider<ITypeMapper<Notification2, NotificationData>> mapperProvider,
      Provider<FsaApiHolder> storeProvider) {
    this.mapperProvider = mapperProvider;
    this.storeProvider = storeProvider;
  }

  public static MapperFactory create(
      Provider<ITypeMapper<Notification2, NotificationData>> mapperProvider,
      Provider<FsaApiHolder> storeProvider) {
    return new MapperFactory(mapperProvider, storeProvider);
  }

  @Override
  public NotificationApi get() {
    // Both dependencies are fetched at call time, mapper first. Whatever scoping their providers
    // apply decides whether those values are shared between calls. A null result from the module
    // throws NullPointerException.
    return Preconditions.checkNotNull(ServiceModule.provideFeedRepository(mapperProvider.get(), storeProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
