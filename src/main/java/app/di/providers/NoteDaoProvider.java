/*
 * Supplies a TicketRepository by resolving four dependencies, a DaoProvider, a PartMapper, a Gson
 * and a DispatcherProvider, and passing them to DatabaseModule.provideTicketRepository. Each
 * dependency stays behind its own Provider until get() runs, and this class keeps no result
 * between calls.
 */
package app.di.providers;

import app.core.util.dispatch.DispatcherProvider;

import com.google.gson.Gson;
import com.jaldelin.applicationservice.database.DaoProvider;
import com.jaldelin.applicationservice.database.repository.ticket.TicketRepository;
import com.jaldelin.applicationservice.database.entity.PartMapper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NoteDaoProvider implements Provider<TicketRepository> {
    private final Provider<DaoProvider> databaseProvider;
    /**
     * Holds the PartMapper, passed second to the module method, after the DaoProvider.
     */
    private final Provider<PartMapper> entityProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<DispatcherProvider> settingsProvider;

    public NoteDaoProvider(Provider<DaoProvider> databaseProvider, Provider<PartMapper> entityProvider, Provider<Gson> gsonProvider, Provider<DispatcherProvider> settingsProvider) {
        this.databaseProvider = databaseProvider;
        this.entityProvider = entityProvider;
        this.gsonProvider = gsonProvider;
        this.settingsProvider = settingsProvider;
    }

    public static NoteDaoProvider create(Provider<DaoProvider> databaseProvider, Provider<PartMapper> entityProvider, Provider<Gson> gsonProvider, Provider<DispatcherProvider> settingsProvider) {
        return new NoteDaoProvider(databaseProvider, entityProvider, gsonProvider, settingsProvider);
    }

    @Override
    public TicketRepository get() {
        // Arguments are resolved left to right, so a failure in an earlier provider stops the
        // later ones from being asked; a null result throws a NullPointerException.
        return Preconditions.checkNotNull(DatabaseModule.provideTicketRepository(databaseProvider.get(), entityProvider.get(), gsonProvider.get(), settingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
