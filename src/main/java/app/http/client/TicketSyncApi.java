package app.http.client;

import com.jaldelin.applicationservice.database.repository.buffering.item.TransmissionChannel;

import app.ticket.DeviceHistoryEntry;
import app.ticket.TicketAssignment;
import app.ticket.TicketHistoryEntry;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function4;

public interface TicketSyncApi extends TicketRawApi {
    Object getAllEntries(String userId, Continuation<? super List<DeviceHistoryEntry>> continuation);

    Object getEntriesByTicket(String ticketId, Continuation<? super List<TicketHistoryEntry>> continuation);

    /**
     * Items come back untyped as List<?>, so callers must check element types themselves.
     */
    Object getItems(String ticketId, Continuation<? super List<?>> continuation);

    Object saveEntry(TicketAssignment ticketAssignment, Continuation<? super TicketAssignment> continuation);

    /**
     * The third callback argument is Unit, unlike the TicketReference passed by
     * TicketNoteApi.syncRecords.
     */
    Object syncEntries(Function4<? super Long, ? super TransmissionChannel, ? super Unit, ? super Continuation<? super Unit>, ? extends Object> onEntry, Continuation<? super Unit> continuation);
}
