/*
 * Builds a fresh TicketDetailsNoteViewModel on each get call and fills its dependencies by field
 * injection instead of constructor arguments. Each of the four providers is queried once per get,
 * so whether the services are shared between view models is decided by those providers. The
 * settings dispatcher and the log service go through ServiceMembersInjector; the ticket note and
 * attachment services go through NoteDialogMembersInjector.
 */
package com.jaldelin.fieldserviceapp.home.ticketdetails.notedialog;

import com.jaldelin.applicationservice.sync.AttachmentService;
import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.applicationservice.sync.TicketNoteService;

import app.core.util.dispatch.DispatcherProvider;

import com.jaldelin.fieldserviceapp.injection2.ServiceMembersInjector;

import javax.inject.Provider;

public final class NoteDialogFactory implements Provider<TicketDetailsNoteViewModel> {
    /**
     * Supplies the DispatcherProvider that get passes to injectSettings.
     */
    private final Provider<DispatcherProvider> repositoryProvider;
    private final Provider<LogApplicationService> logServiceProvider;
    private final Provider<TicketNoteService> ticketNoteServiceProvider;
    private final Provider<AttachmentService> attachmentServiceProvider;

    public NoteDialogFactory(Provider<DispatcherProvider> repositoryProvider, Provider<LogApplicationService> logServiceProvider, Provider<TicketNoteService> ticketNoteServiceProvider, Provider<AttachmentService> attachmentServiceProvider) {
        this.repositoryProvider = repositoryProvider;
        this.logServiceProvider = logServiceProvider;
        this.ticketNoteServiceProvider = ticketNoteServiceProvider;
        this.attachmentServiceProvider = attachmentServiceProvider;
    }

    @Override
    public TicketDetailsNoteViewModel get() {
        // A new instance on every call; the factory keeps no reference to it.
        TicketDetailsNoteViewModel viewModel = new TicketDetailsNoteViewModel();
        ServiceMembersInjector.injectSettings(viewModel, (DispatcherProvider)this.repositoryProvider.get());
        ServiceMembersInjector.injectLogService(viewModel, (LogApplicationService)this.logServiceProvider.get());
        NoteDialogMembersInjector.injectTicketNoteService(viewModel, (TicketNoteService)this.ticketNoteServiceProvider.get());
        NoteDialogMembersInjector.injectAttachmentService(viewModel, (AttachmentService)this.attachmentServiceProvider.get());
        return viewModel;
    }

    /**
     * Same as calling the constructor. No argument is checked for null here, so a null provider
     * only fails once get runs.
     */
    public static NoteDialogFactory create(Provider<DispatcherProvider> repositoryProvider, Provider<LogApplicationService> logServiceProvider, Provider<TicketNoteService> ticketNoteServiceProvider, Provider<AttachmentService> attachmentServiceProvider) {
        return new NoteDialogFactory(repositoryProvider, logServiceProvider, ticketNoteServiceProvider, attachmentServiceProvider);
    }
}
