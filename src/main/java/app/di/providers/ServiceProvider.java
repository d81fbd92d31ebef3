/*
 * Supplies a MonitoringUploadApi built by ServiceModule.provideMonitoringUploadApi from a
 * MonitoringClient that is resolved on each get() call.
 */
package app.di.providers;

import app.http.client.MonitoringClient;
import app.http.client.MonitoringUploadApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceProvider implements Provider<MonitoringUploadApi> {
    private final Provider<MonitoringClient> sourceProvider;

    public ServiceProvider(Provider<MonitoringClient> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static ServiceProvider create(Provider<MonitoringClient> sourceProvider) {
        return new ServiceProvider(sourceProvider);
    }

    @Override
    public MonitoringUploadApi get() {
        // Nothing is cached, so each call resolves the client again and reruns the module method;
        // a null result throws a NullPointerException.
        return Preconditions.checkNotNull(ServiceModule.provideMonitoringUploadApi(sourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
