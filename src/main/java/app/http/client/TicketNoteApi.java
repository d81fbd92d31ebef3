package app.http.client;

import com.jaldelin.applicationservice.database.repository.buffering.item.TransmissionChannel;

import app.ticket.ProjectTicket;
import app.ticket.model2.TicketReference;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function4;

/**
 * Extends TicketRawApi, so implementations also supply raw ticket JSON and saveRecord.
 */
public interface TicketNoteApi extends TicketRawApi {
    Object deleteRecord(long recordId, Continuation<? super Unit> continuation);

    Object getNotes(String ticketId, Continuation<? super List<ProjectTicket>> continuation);

    /**
     * onRecord receives a Long, a TransmissionChannel and a TicketReference, and may suspend.
     */
    Object syncRecords(Function4<? super Long, ? super TransmissionChannel, ? super TicketReference, ? super Continuation<? super Unit>, ? extends Object> onRecord, Continuation<? super Unit> continuation);
}
