/*
 * Builds AttachmentsViewModel instances for dependency injection. Each get() call pulls one value
 * from every stored provider and constructs the view model from the two shared view models. It
 * then sets the dispatcher provider and the log service through ServiceMembersInjector before
 * returning the view model.
 */
package com.jaldelin.fieldserviceapp.home.ticketdetails.attachmentlist;

import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.fieldserviceapp.home.ticketdetails.SharedTicketNoteViewModel;
import com.jaldelin.fieldserviceapp.home.ticketdetails.TicketDetailsSharedViewModel;
import com.jaldelin.fieldserviceapp.injection2.ServiceMembersInjector;

import app.core.util.dispatch.DispatcherProvider;

import javax.inject.Provider;

public final class AttachmentViewModelFactory implements Provider {

	private final javax.inject.Provider<SharedTicketNoteViewModel> ticketDetailsProvider;
	private final javax.inject.Provider<TicketDetailsSharedViewModel> sharedViewModelProvider;
	private final javax.inject.Provider<DispatcherProvider> dataSourceProvider;
	private final javax.inject.Provider<LogApplicationService> logServiceProvider;

	public AttachmentViewModelFactory(javax.inject.Provider<SharedTicketNoteViewModel> ticketDetailsProvider, javax.inject.Provider<TicketDetailsSharedViewModel> sharedViewModelProvider, javax.inject.Provider<DispatcherProvider> dataSourceProvider, javax.inject.Provider<LogApplicationService> logServiceProvider) {
		this.ticketDetailsProvider = ticketDetailsProvider;
		this.sharedViewModelProvider = sharedViewModelProvider;
		this.dataSourceProvider = dataSourceProvider;
		this.logServiceProvider = logServiceProvider;
	}

	/**
	 * Static equivalent of the constructor; it only stores the providers and calls none of them,
	 * so nothing is resolved until get() runs.
	 */
	public static AttachmentViewModelFactory create(javax.inject.Provider<SharedTicketNoteViewModel> ticketDetailsProvider, javax.inject.Provider<TicketDetailsSharedViewModel> sharedViewModelProvider, javax.inject.Provider<DispatcherProvider> dataSourceProvider, javax.inject.Provider<LogApplicationService> logServiceProvider) {
		return new AttachmentViewModelFactory(ticketDetailsProvider, sharedViewModelProvider, dataSourceProvider, logServiceProvider);
	}

	@Override
	public AttachmentsViewModel get() {
		// A new view model is created on every call. Its constructor receives only the two shared
		// view models; the dispatcher provider and log service are injected afterward, so they are
		// not yet set while the constructor runs.
		AttachmentsViewModel model = new AttachmentsViewModel(ticketDetailsProvider.get(), sharedViewModelProvider.get());
		ServiceMembersInjector.injectSettings(model, dataSourceProvider.get());
		ServiceMembersInjector.injectLogService(model, logServiceProvider.get());
		return model;
	}
}
