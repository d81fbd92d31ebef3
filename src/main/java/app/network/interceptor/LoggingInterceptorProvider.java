/*
 * Factory that builds a new LoggingInterceptor on each get(), wrapping both providers in
 * DoubleCheck.lazy so each dependency is resolved at most once per interceptor, and only when it
 * is first requested.
 */
package app.network.interceptor;

import app.environment.EnvironmentSource;

import com.jaldelin.applicationservice.sync.LogApplicationService;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class LoggingInterceptorProvider implements Provider {
    private final Provider<LogApplicationService> logService;
    private final Provider<EnvironmentSource> environmentService;

    @Override
    public LoggingInterceptor get() {
        // The LoggingInterceptor constructor resolves the environment Lazy at once, while the log
        // service waits until an error is logged.
        return new LoggingInterceptor(DoubleCheck.lazy(this.logService), DoubleCheck.lazy(this.environmentService));
    }

    public LoggingInterceptorProvider(Provider<LogApplicationService> logService, Provider<EnvironmentSource> environmentService) {
        this.logService = logService;
        this.environmentService = environmentService;
    }

    public static LoggingInterceptorProvider create(Provider<LogApplicationService> logService, Provider<EnvironmentSource> environmentService) {
        return new LoggingInterceptorProvider(logService, environmentService);
    }
}
