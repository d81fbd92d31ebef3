/*
 * Supplies a NotificationService by calling provideNotificationService on a stored AppModule with
 * a NotificationDao, a NotificationApi and a LogApplicationService, requested in that order on
 * each get(). Only references are kept at construction, and a null service from the module is
 * turned into a NullPointerException.
 */
package app;

import app.http.client.NotificationApi;

import com.jaldelin.applicationservice.database.notifications.NotificationDao;
import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.applicationservice.sync.NotificationService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationServiceFactory implements Provider<NotificationService> {
    /**
     * Used as the receiver because provideNotificationService is an instance method; it must be
     * non-null by the time get() is called.
     */
    private final AppModule module;

    private final Provider<NotificationDao> repositoryProvider;

    private final Provider<NotificationApi> formProvider;

    private final Provider<LogApplicationService> logServiceProvider;

    public NotificationServiceFactory(AppModule module,
            Provider<NotificationDao> repositoryProvider,
            Provider<NotificationApi> formProvider,
            Provider<LogApplicationService> logServiceProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.formProvider = formProvider;
        this.logServiceProvider = logServiceProvider;
    }

    public static NotificationServiceFactory create(AppModule module,
            Provider<NotificationDao> repositoryProvider, Provider<NotificationApi> formProvider,
            Provider<LogApplicationService> logServiceProvider) {
        return new NotificationServiceFactory(module, repositoryProvider, formProvider, logServiceProvider);
    }

    @Override
    public NotificationService get() {
        // No result is cached, so every call repeats the three lookups and the module call.
        return Preconditions.checkNotNull(module.provideNotificationService(repositoryProvider.get(), formProvider.get(), logServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
