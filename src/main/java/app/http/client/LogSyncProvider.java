/*
 * Builds a new MonitoringClient on each get from the current log service and FsaApiHolder; create
 * only forwards to the constructor.
 */
package app.http.client;

import com.jaldelin.applicationservice.sync.LogApplicationService;

import app.http.holder.FsaApiHolder;

import javax.inject.Provider;

public final class LogSyncProvider implements Provider {
    private final Provider<LogApplicationService> logService;
    private final Provider<FsaApiHolder> syncProvider;

    public LogSyncProvider(Provider<LogApplicationService> logService, Provider<FsaApiHolder> syncProvider) {
        this.logService = logService;
        this.syncProvider = syncProvider;
    }

    public static LogSyncProvider create(Provider<LogApplicationService> logService, Provider<FsaApiHolder> syncProvider) {
        return new LogSyncProvider(logService, syncProvider);
    }

    @Override
    public MonitoringClient get() {
        // Both providers are resolved again on every call; no client is kept.
        return new MonitoringClient(logService.get(), syncProvider.get());
    }
}
