/*
 * Builds a SharedTicketNoteViewModel from six providers. Each provider is resolved once per get(),
 * and the values go straight to the constructor in field order. Unlike the ticket details view
 * model providers, the dispatcher and the log service are constructor arguments here, so nothing
 * is set on the instance after it is built. create only wraps the constructor.
 */
package com.jaldelin.fieldserviceapp.home.ticketdetails;

import com.jaldelin.applicationservice.sync.AttachmentService;
import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.applicationservice.sync.TicketNoteService;

import app.core.util.dispatch.DispatcherProvider;
import app.files.FileUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

import media.image.compressor.ResourceProvider;

/**
 * Builds a new SharedTicketNoteViewModel on every get(), resolving the six providers then.
 */
public final class TicketNoteViewModelProvider implements Factory<SharedTicketNoteViewModel> {
    private final Provider<TicketNoteService> ticketNoteServiceProvider;
    private final Provider<AttachmentService> attachmentServiceProvider;
    private final Provider<DispatcherProvider> contextProvider;
    private final Provider<LogApplicationService> logServiceProvider;
    /**
     * fileServiceProvider yields FileUtils and imageCompressorProvider yields a ResourceProvider.
     * get() passes them as the fifth and sixth arguments.
     */
    private final Provider<FileUtils> fileServiceProvider;
    private final Provider<ResourceProvider> imageCompressorProvider;

    public TicketNoteViewModelProvider(Provider<TicketNoteService> ticketNoteServiceProvider, Provider<AttachmentService> attachmentServiceProvider, Provider<DispatcherProvider> contextProvider, Provider<LogApplicationService> logServiceProvider, Provider<FileUtils> fileServiceProvider, Provider<ResourceProvider> imageCompressorProvider) {
        this.ticketNoteServiceProvider = ticketNoteServiceProvider;
        this.attachmentServiceProvider = attachmentServiceProvider;
        this.contextProvider = contextProvider;
        this.logServiceProvider = logServiceProvider;
        this.fileServiceProvider = fileServiceProvider;
        this.imageCompressorProvider = imageCompressorProvider;
    }

    public static TicketNoteViewModelProvider create(Provider<TicketNoteService> ticketNoteServiceProvider, Provider<AttachmentService> attachmentServiceProvider, Provider<DispatcherProvider> contextProvider, Provider<LogApplicationService> logServiceProvider, Provider<FileUtils> fileServiceProvider, Provider<ResourceProvider> imageCompressorProvider) {
        return new TicketNoteViewModelProvider(ticketNoteServiceProvider, attachmentServiceProvider, contextProvider, logServiceProvider, fileServiceProvider, imageCompressorProvider);
    }

    @Override
    public SharedTicketNoteViewModel get() {
        // Every call returns a new instance with freshly resolved dependencies, in the same order
        // as the constructor's parameters.
        return new SharedTicketNoteViewModel(ticketNoteServiceProvider.get(), attachmentServiceProvider.get(), contextProvider.get(), logServiceProvider.get(), fileServiceProvider.get(), imageCompressorProvider.get());
    }
}
