/*
 * Supplies a LogApplicationService by collecting nine dependencies and passing them, in field
 * order, to ServiceModule2's provideLogApplicationService on every get(). Several inputs are types
 * produced elsewhere in this set: SessionManager by SessionManagerFactory, LogEntryType by
 * SettingsRepositoryFactory, and the LogItem-to-BufferedLog mapper by MapperModule. The factory
 * holds only providers and caches no result, so each get() asks every provider again and builds
 * again through the module method. Its output type is in turn an input of TemplateServiceFactory
 * and ConfigurationFactory.
 */
package app.di.providers;

import android.content.Context;

import app.auth.SessionManager;
import app.core.util.dispatch.DispatcherProvider;
import app.deviceinfo.SystemInfoProvider;
import app.http.holder.ApiHolder;
import app.environment.EnvironmentSource;
import app.map.LocationProvider;

import com.jaldelin.applicationservice.database.logs.BufferedLog;
import com.jaldelin.applicationservice.database.logmapping.LogEntryType;
import com.jaldelin.applicationservice.database.logmapping.entity.LogItem;
import com.jaldelin.applicationservice.http.outbound.ITypeMapper;
import com.jaldelin.applicationservice.sync.LogApplicationService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogServiceFactory implements Provider<LogApplicationService> {
  private final Provider<LogEntryType> logEntryTypeProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LocationProvider> locationProvider;

  /**
   * The full generic type is the injection key, so it must match MapperModule's
   * ITypeMapper<LogItem, BufferedLog> binding exactly.
   */
  private final Provider<ITypeMapper<LogItem, BufferedLog>> logItemMapperProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<EnvironmentSource> environmentSourceProvider;

  private final Provider<ApiHolder> apiHolderProvider;

  private final Provider<SystemInfoProvider> systemInfoProvider;

  public LogServiceFactory(Provider<LogEntryType> logEntryTypeProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<Context> contextProvider,
      Provider<LocationProvider> locationProvider,
      Provider<ITypeMapper<LogItem, BufferedLog>> logItemMapperProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<EnvironmentSource> environmentSourceProvider, Provider<ApiHolder> apiHolderProvider,
      Provider<SystemInfoProvider> systemInfoProvider) {
    this.logEntryTypeProvider = logEntryTypeProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.contextProvider = contextProvider;
    this.locationProvider = locationProvider;
    this.logItemMapperProvider = logItemMapperProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.environmentSourceProvider = environmentSourceProvider;
    this.apiHolderProvider = apiHolderProvider;
    this.systemInfoProvider = systemInfoProvider;
  }

  @Override
  public LogApplicationService get() {
    // Providers are fetched left to right before the module method runs, so if one throws, the
    // later ones are never consulted. A null result becomes a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(ServiceModule2.provideLogApplicationService(logEntryTypeProvider.get(), sessionManagerProvider.get(), contextProvider.get(), locationProvider.get(), logItemMapperProvider.get(), dispatcherProvider.get(), environmentSourceProvider.get(), apiHolderProvider.get(), systemInfoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that forwards all nine providers positionally to the constructor. Every
   * provider has a distinct type, so a swapped argument fails to compile.
   */
  public static LogServiceFactory create(Provider<LogEntryType> logEntryTypeProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<Context> contextProvider,
      Provider<LocationProvider> locationProvider,
      Provider<ITypeMapper<LogItem, BufferedLog>> logItemMapperProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<EnvironmentSource> environmentSourceProvider, Provider<ApiHolder> apiHolderProvider,
      Provider<SystemInfoProvider> systemInfoProvider) {
    return new LogServiceFactory(logEntryTypeProvider, sessionManagerProvider, contextProvider, locationProvider, logItemMapperProvider, dispatcherProvider, environmentSourceProvider, apiHolderProvider, systemInfoProvider);
  }
}
