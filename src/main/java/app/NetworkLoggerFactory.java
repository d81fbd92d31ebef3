/*
 * Supplies LogMailService by getting the log service and network observer from their providers and
 * passing them to AppModule.provideNetworkLogger, which builds a LogMailSender; a null result
 * makes checkNotNull throw NullPointerException.
 */
package app;

import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.applicationservice.sync.NetworkExceptionObserverService;

import app.mail.LogMailService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkLoggerFactory implements Provider {
    private final Provider<LogApplicationService> logService;
    private final Provider<NetworkExceptionObserverService> networkObserver;

    public NetworkLoggerFactory(Provider<LogApplicationService> logService,
                                Provider<NetworkExceptionObserverService> networkObserver) {
        this.logService = logService;
        this.networkObserver = networkObserver;
    }

    public static NetworkLoggerFactory create(Provider<LogApplicationService> logService,
                                              Provider<NetworkExceptionObserverService> networkObserver) {
        return new NetworkLoggerFactory(logService, networkObserver);
    }

    @Override
    public LogMailService get() {
        // No instance is cached here, so each get builds a new sender from whatever the two
        // providers return at that moment.
        return Preconditions.checkNotNull(
                AppModule.provideNetworkLogger(this.logService.get(), this.networkObserver.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
