/*
 * Builds a new CarriersClient on each get from whatever FsaApiHolder its provider supplies at that
 * moment; create only forwards to the constructor.
 */
package app.http.client;

import app.http.holder.FsaApiHolder;

import javax.inject.Provider;

public final class ReportingSyncProvider implements Provider {
    private final Provider<FsaApiHolder> syncProvider;

    public ReportingSyncProvider(Provider<FsaApiHolder> syncProvider) {
        this.syncProvider = syncProvider;
    }

    public static ReportingSyncProvider create(Provider<FsaApiHolder> syncProvider) {
        return new ReportingSyncProvider(syncProvider);
    }

    @Override
    public CarriersClient get() {
        return new CarriersClient(syncProvider.get());
    }
}
