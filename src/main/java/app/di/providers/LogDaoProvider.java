/*
 * Supplies a TicketItemDao by resolving a DaoProvider and a DispatcherProvider when asked and
 * passing them to DatabaseModule.provideSignatureRepository.
 */
package app.di.providers;

import app.core.util.dispatch.DispatcherProvider;

import com.jaldelin.applicationservice.database.DaoProvider;
import com.jaldelin.applicationservice.database.repository.ticket.groupcolors.TicketItemDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LogDaoProvider implements Provider<TicketItemDao> {
    private final Provider<DaoProvider> databaseProvider;
    /**
     * Holds the DispatcherProvider that becomes the second argument of the module method.
     */
    private final Provider<DispatcherProvider> settingsProvider;

    public LogDaoProvider(Provider<DaoProvider> databaseProvider, Provider<DispatcherProvider> settingsProvider) {
        this.databaseProvider = databaseProvider;
        this.settingsProvider = settingsProvider;
    }

    public static LogDaoProvider create(Provider<DaoProvider> databaseProvider, Provider<DispatcherProvider> settingsProvider) {
        return new LogDaoProvider(databaseProvider, settingsProvider);
    }

    @Override
    public TicketItemDao get() {
        // The database provider is resolved before the dispatcher provider, and a null return from
        // the module method raises a NullPointerException with the message shown.
        return Preconditions.checkNotNull(DatabaseModule.provideSignatureRepository(databaseProvider.get(), settingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
