/*
 * Defines the store through which TicketAssignment records are read and written. Queries come in
 * two forms: suspend functions that deliver one result through their Continuation, and LiveData
 * getters (getAllTickets, observeTicket, observeTicketsByRange, observeTicketsByCarrier) that
 * callers observe. Writers either pass whole records (insertTickets, deleteTicket, updateRawJson)
 * or change a single field of the ticket named by its id. The history methods attach a list of
 * entries to a ticket id.
 */
package com.jaldelin.applicationservice.database.repository.ticket;

import androidx.lifecycle.LiveData;

import com.jaldelin.applicationservice.database.rawjson.ticket.TicketRawJson;
import com.jaldelin.applicationservice.database.repository.ticket.assignment.TicketDay;
import com.jaldelin.applicationservice.database.repository.ticket.assignment.TicketState;

import app.ticket.DeviceHistoryEntry;
import app.ticket.TicketAssignment;
import app.ticket.TicketHistoryEntry;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

public interface TicketRepository {
  @Nullable
  Object clearTickets(@NotNull final Continuation<? super Unit> continuation);
  @Nullable
  Object resetUnseenInfoCounts(@NotNull final List<Long> tickets,
      @NotNull final Continuation<? super Unit> continuation);
  @NotNull
  LiveData<List<TicketAssignment>> getAllTickets();
  @Nullable
  Object getTicketById(long ticketId, @NotNull final Continuation<? super TicketAssignment> continuation);

  @Nullable
  Object getCurrentTicket(@NotNull final Continuation<? super TicketAssignment> continuation);
  @NotNull
  Object getTicketsByIds(@NotNull final List<Long> ticketIds,
      @NotNull final Continuation<? super List<? extends TicketAssignment>> continuation);
  @Nullable
  Object getNextTicket(@NotNull final Continuation<? super TicketAssignment> continuation);

  @NotNull
  Object getTicketsByCarrier(@NotNull final String s,
      @NotNull final Continuation<? super List<? extends TicketAssignment>> continuation);
  /**
   * Resolves to a TicketDay, whose constructor sorts that day's tickets by appointment
   * dispatchedFrom and separates those with a valid project reference.
   */
  @NotNull
  Object getTicketsForDay(@NotNull final Calendar day, @NotNull final Continuation<? super TicketDay> continuation);
  @Nullable
  Object insertTickets(@NotNull final TicketAssignment[] items,
      @NotNull final Continuation<? super Unit> continuation);
  @NotNull
  LiveData<List<TicketAssignment>> observeTicketsByRange(@NotNull final String start,
      @NotNull final String end);
  @NotNull
  LiveData<TicketAssignment> observeTicket();

  /**
   * The lists in TicketStates, such as workingStates or finishedStates, have the matching
   * List<TicketState> type and can be passed directly as states.
   */
  @NotNull
  Object getTicketsByStates(@NotNull final List<? extends TicketState> states,
      @NotNull final List<? extends Calendar> lastDays,
      @NotNull final Continuation<? super List<? extends TicketAssignment>> continuation);
  @Nullable
  Object getTicketCode(final long position, final Calendar calendar, final Continuation<? super String> continuation);
  @Nullable
  Object setCarrier(long ticketId, @NotNull final String carrier,
      @NotNull final Continuation<? super Unit> continuation);

  @NotNull
  LiveData<List<TicketAssignment>> observeTicketsByCarrier(@NotNull final String carrier);

  @Nullable
  Object setDeleted(long ticketId, boolean deleted, @NotNull final Continuation<? super Unit> continuation);
  @Nullable
  Object setDepartureTime(long ticketId, @Nullable final Long time,
      @NotNull final Continuation<? super Unit> continuation);
  @Nullable
  Object setRead(long ticketId, boolean read, @NotNull final Continuation<? super Unit> continuation);
  @Nullable
  Object setSynced(long ticketId, boolean synced, @NotNull final Continuation<? super Unit> continuation);
  /**
   * Takes the raw int code rather than the enum. TicketState.getState gives that int for a state,
   * for example 5 for ONSITE.
   */
  @Nullable
  Object setStateCode(long ticketId, int stateCode, @NotNull final Continuation<? super Unit> continuation);
  @Nullable
  Object setStatusCode(long ticketId, int statusCode, @NotNull final Continuation<? super Unit> continuation);
  /**
   * The map is typed only as Map<String, ?>, so the accepted keys and value types are set by the
   * implementation, not by this interface.
   */
  @Nullable
  Object updateValues(final long id, @NotNull final Map<String, ?> updates,
      @NotNull final Continuation<? super Unit> continuation);
  @Nullable
  Object updateRawJson(final long id, @NotNull final TicketRawJson rawJson,
      @NotNull final Continuation<? super Unit> continuation);
  @Nullable
  Object deleteTicket(@NotNull final TicketAssignment ticket,
      @NotNull final Continuation<? super Unit> continuation);
  @Nullable
  Object updateTicketState(long ticketId, @NotNull final TicketState state,
      @NotNull final Continuation<? super Unit> continuation);
  /**
   * updateStates takes TicketHistoryEntry items and insertStates takes DeviceHistoryEntry items.
   * Both put ticketId after the list, unlike the other per-ticket methods.
   */
  @Nullable
  Object updateStates(@NotNull final List<TicketHistoryEntry> states, long ticketId,
      @NotNull final Continuation<? super Unit> continuation);
  @Nullable
  Object insertStates(@NotNull final List<DeviceHistoryEntry> states, long ticketId,
      @NotNull final kotlin.coroutines.Continuation<? super Unit> continuation);
}
