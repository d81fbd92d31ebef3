/*
 * Declares storage for ProjectTicket2 records addressed by a long id. Suspend functions fetch,
 * save, update and delete a ticket or set its TicketState, and observeTickets exposes the stored
 * tickets as LiveData.
 */
package com.jaldelin.applicationservice.database.repository.ticket;

import androidx.lifecycle.LiveData;

import com.jaldelin.applicationservice.database.repository.ticket.assignment.TicketState;

import app.ticket.ProjectTicket2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public interface TicketStateDao {
  @Nullable
  Object deleteTicket(long id, @NotNull final Continuation<? super Unit> continuation);
  @Nullable
  Object getTicket(long id, @NotNull final Continuation<? super ProjectTicket2> continuation);
  @NotNull
  LiveData<List<ProjectTicket2>> observeTickets();
  @Nullable
  Object saveTicket(@NotNull final ProjectTicket2 ticket,
      @NotNull final Continuation<? super ProjectTicket2> continuation);
  @Nullable
  Object updateState(long lng, @NotNull final TicketState state,
      @NotNull final Continuation<? super Unit> continuation);
  @Nullable
  Object updateTicket(@NotNull final ProjectTicket2 dbTicket,
      @NotNull final Continuation<? super Unit> continuation);
}
