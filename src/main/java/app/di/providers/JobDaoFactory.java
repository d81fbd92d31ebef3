package app.di.providers;

import app.core.util.dispatch.DispatcherProvider;

import com.jaldelin.applicationservice.database.DaoProvider;
import com.jaldelin.applicationservice.database.jobs.JobDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for {@link JobDao} instances.
 */
public final class JobDaoFactory implements Provider<JobDao> {

    /**
     * The DAO provider and the dispatchers are resolved only inside get().
     */
    private final Provider<DaoProvider> databaseProvider;
    private final Provider<DispatcherProvider> settingsProvider;

    /**
     * Constructs a new JobDaoFactory with the required dependencies.
     *
     * @param databaseProvider The provider for DaoProvider instances.
     * @param settingsProvider The provider for DispatcherProvider instances.
     */
    public JobDaoFactory(Provider<DaoProvider> databaseProvider,
                         Provider<DispatcherProvider> settingsProvider) {
        this.databaseProvider = databaseProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Creates a new JobDaoFactory instance.
     *
     * @param databaseProvider The provider for DaoProvider instances.
     * @param settingsProvider The provider for DispatcherProvider instances.
     * @return A new job DAO factory.
     */
    public static JobDaoFactory create(final Provider<DaoProvider> databaseProvider,
                                       final Provider<DispatcherProvider> settingsProvider) {
        return new JobDaoFactory(databaseProvider, settingsProvider);
    }

    @Override
    public JobDao get() {
        // Arguments follow DatabaseModule.provideJobRepository: the DAO provider first, then the
        // dispatchers. Both are resolved on every call, and this factory holds no JobDao itself. A
        // null result throws NullPointerException with this message.
        return Preconditions.checkNotNull(DatabaseModule.provideJobRepository(
                databaseProvider.get(),
                settingsProvider.get()
        ), "Cannot return null from a non-@Nullable @Provides method");
    }
}
