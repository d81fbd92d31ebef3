/*
 * Builds the logging stack: a BufferedLogRepository exposed as LogEntryType, a SystemInfoProvider,
 * and the LogApplicationService. The service ties those two to the session, location,
 * configuration and API access. Because LogApplicationService depends on the other two bindings
 * here, Dagger builds them first. The one Gson from AppModule2 reaches the repository through a
 * LogMapper. @Singleton keeps one of each per component, and AppModule2's NetworkStatus consumes
 * the resulting log service.
 */
package app.di.providers;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.jaldelin.applicationservice.database.logs.BufferedLog;
import com.jaldelin.applicationservice.database.mapping.logs.LogMapper;
import com.jaldelin.applicationservice.database.logmapping.BufferedLogRepository;
import com.jaldelin.applicationservice.database.logmapping.LogEntryType;
import com.jaldelin.applicationservice.database.logmapping.entity.LogItem;
import com.jaldelin.applicationservice.http.outbound.ITypeMapper;
import com.jaldelin.applicationservice.sync.LogApplicationService;

import app.auth.SessionManager;
import app.core.util.dispatch.DispatcherProvider;
import app.core.util.locale.LocaleInfo;
import app.deviceinfo.SystemInfoProvider;
import app.http.holder.ApiHolder;
import app.environment.EnvironmentSource;
import app.map.LocationProvider;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ServiceModule2 {
    @Provides
    @Singleton
    static LogEntryType provideDatabaseService(Application application, Gson gson, DispatcherProvider dispatcherProvider) {
        // The LogMapper is created here rather than injected, so it always wraps the component's
        // Gson. The repository receives the Application rather than a plain Context.
        return new BufferedLogRepository(application, new LogMapper(gson), dispatcherProvider);
    }

    @Provides
    @Singleton
    static LogApplicationService provideLogApplicationService
            (LogEntryType dbRepository,
             SessionManager sessionManager,
             Context context,
             LocationProvider locationProvider,
             ITypeMapper<LogItem, BufferedLog> mapper,
             DispatcherProvider dispatcherProvider,
             EnvironmentSource configProvider,
             ApiHolder apiHolder,
             SystemInfoProvider systemInfoProvider) {
        // Arguments are reordered for the constructor: mapper moves to second place and
        // systemInfoProvider to sixth. A change to either signature must keep the types aligned.
        return new LogApplicationService(dbRepository,
                mapper,
                locationProvider,
                sessionManager,
                context,
                systemInfoProvider,
                dispatcherProvider,
                configProvider,
                apiHolder);
    }

    @Provides
    @Singleton
    static SystemInfoProvider provideConnectivityCheck(Context context, SessionManager sessionManager, LocaleInfo localeInfo) {
        // Needs the LocaleInfo singleton from AppModule2 along with the Context and the
        // SessionManager.
        return new SystemInfoProvider(context, sessionManager, localeInfo);
    }
}
