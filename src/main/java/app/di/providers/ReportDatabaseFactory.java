/*
 * Provider for RecordDao. It hands the DaoProvider, the DispatcherProvider and the shared Gson to
 * DatabaseModule.provideWorkOrderRepository. It therefore depends on the DaoProvider binding from
 * DatabaseModule2 and on the Gson configured in AppModule2.
 */
package app.di.providers;

import com.google.gson.Gson;

import com.jaldelin.applicationservice.database.DaoProvider;
import com.jaldelin.applicationservice.database.dao.RecordDao;

import app.core.util.dispatch.DispatcherProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportDatabaseFactory implements Provider<RecordDao> {
  private final Provider<DaoProvider> databaseProvider;

  private final Provider<DispatcherProvider> contextProvider;

  private final Provider<Gson> gsonProvider;

  public ReportDatabaseFactory(Provider<DaoProvider> databaseProvider,
      Provider<DispatcherProvider> contextProvider, Provider<Gson> gsonProvider) {
    this.databaseProvider = databaseProvider;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  public static ReportDatabaseFactory create(Provider<DaoProvider> databaseProvider,
      Provider<DispatcherProvider> contextProvider, Provider<Gson> gsonProvider) {
    return new ReportDatabaseFactory(databaseProvider, contextProvider, gsonProvider);
  }

  @Override
  public RecordDao get() {
    // All three providers are resolved on each call, in the order database, dispatcher, Gson. A
    // null result from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(DatabaseModule.provideWorkOrderRepository(databaseProvider.get(), contextProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
