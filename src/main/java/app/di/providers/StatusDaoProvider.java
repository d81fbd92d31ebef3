/*
 * Supplies a TicketStateDao by resolving a DaoProvider, a DispatcherProvider and a Gson and
 * passing them to DatabaseModule.provideUserRepository.
 */
package app.di.providers;

import app.core.util.dispatch.DispatcherProvider;

import com.google.gson.Gson;
import com.jaldelin.applicationservice.database.DaoProvider;
import com.jaldelin.applicationservice.database.repository.ticket.TicketStateDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StatusDaoProvider implements Provider<TicketStateDao> {
    private final Provider<DaoProvider> databaseProvider;
    private final Provider<DispatcherProvider> settingsProvider;
    /**
     * Gson comes last here, after the dispatcher, which is the order in which the module method
     * receives them.
     */
    private final Provider<Gson> gsonProvider;

    /**
     * Stores the three providers without calling them; resolution waits until get().
     */
    public StatusDaoProvider(Provider<DaoProvider> databaseProvider, Provider<DispatcherProvider> settingsProvider, Provider<Gson> gsonProvider) {
        this.databaseProvider = databaseProvider;
        this.settingsProvider = settingsProvider;
        this.gsonProvider = gsonProvider;
    }

    public static StatusDaoProvider create(Provider<DaoProvider> databaseProvider, Provider<DispatcherProvider> settingsProvider, Provider<Gson> gsonProvider) {
        return new StatusDaoProvider(databaseProvider, settingsProvider, gsonProvider);
    }

    @Override
    public TicketStateDao get() {
        // Each call resolves all three providers again and reruns the module method; a null result
        // raises a NullPointerException instead of being returned.
        return Preconditions.checkNotNull(DatabaseModule.provideUserRepository(databaseProvider.get(), settingsProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
