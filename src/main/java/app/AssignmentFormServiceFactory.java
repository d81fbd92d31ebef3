/*
 * Supplies AssignmentFormService by taking one value from each of five stored providers and
 * passing them, in order, to the static AppModule.provideAssignmentFormService. The constructor
 * and create only keep the providers, and resolution waits until get. No instance is kept here, so
 * each get asks every provider again and builds a new service.
 */
package app;

import com.jaldelin.applicationservice.database.jsontemplate.LogRepository;
import com.jaldelin.applicationservice.database.dao.RecordDao;
import com.jaldelin.applicationservice.sync.AssignmentFormService;
import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.applicationservice.sync.TemplateApplicationService;

import app.http.client.TicketNoteApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements the raw Provider, so get returning AssignmentFormService is a covariant override of
 * the Object-returning get.
 */
public final class AssignmentFormServiceFactory implements Provider {
    /**
     * The field called database supplies the RecordDao, formDatabase the LogRepository and
     * repository the TicketNoteApi; together they fill the first three arguments of the module
     * method.
     */
    private final Provider<RecordDao> database;
    private final Provider<LogRepository> formDatabase;
    private final Provider<TicketNoteApi> repository;
    private final Provider<TemplateApplicationService> templateService;
    private final Provider<LogApplicationService> logService;

    public AssignmentFormServiceFactory(Provider<RecordDao> database,
                                        Provider<LogRepository> formDatabase,
                                        Provider<TicketNoteApi> repository,
                                        Provider<TemplateApplicationService> templateService,
                                        Provider<LogApplicationService> logService) {
        this.database = database;
        this.formDatabase = formDatabase;
        this.repository = repository;
        this.templateService = templateService;
        this.logService = logService;
    }

    public static AssignmentFormServiceFactory create(Provider<RecordDao> database,
                                                      Provider<LogRepository> formDatabase,
                                                      Provider<TicketNoteApi> repository,
                                                      Provider<TemplateApplicationService> templateService,
                                                      Provider<LogApplicationService> logService) {
        return new AssignmentFormServiceFactory(database, formDatabase, repository, templateService, logService);
    }

    @Override
    public AssignmentFormService get() {
        // A null from the module method makes checkNotNull throw NullPointerException with this
        // message. Providers are asked left to right, so one that throws leaves the later ones
        // unasked.
        return Preconditions.checkNotNull(
                AppModule.provideAssignmentFormService(
                        this.database.get(),
                        this.formDatabase.get(),
                        this.repository.get(),
                        this.templateService.get(),
                        this.logService.get()
                ),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }
}
