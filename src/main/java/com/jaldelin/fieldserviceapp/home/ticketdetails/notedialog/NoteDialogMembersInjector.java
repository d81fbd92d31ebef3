/*
 * Static setters that write the ticket note and attachment services straight into
 * TicketDetailsNoteViewModel fields, so those fields must stay reachable from this package;
 * NoteDialogFactory calls both right after creating the view model.
 */
package com.jaldelin.fieldserviceapp.home.ticketdetails.notedialog;

import com.jaldelin.applicationservice.sync.AttachmentService;
import com.jaldelin.applicationservice.sync.TicketNoteService;

public final class NoteDialogMembersInjector {
    public static void injectTicketNoteService(TicketDetailsNoteViewModel viewModel, TicketNoteService service) {
        viewModel.ticketNoteService = service;
    }

    public static void injectAttachmentService(TicketDetailsNoteViewModel viewModel, AttachmentService service) {
        viewModel.attachmentService = service;
    }
}
