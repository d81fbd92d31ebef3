/*
 * Declares storage for Event visits keyed by ticket id: two Kotlin suspend writes, called from
 * Java with a Continuation, and LiveData views of all or only active visits.
 */
package com.jaldelin.applicationservice.database.events;

import androidx.lifecycle.LiveData;

import app.ticket.event.Event;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

public interface VisitStore {

    /**
     * Removes the visits of the given ticket.
     */
    Object deleteBefore(long ticketId, Continuation<? super Unit> c);

    Object saveVisit(Event visit, Continuation<? super Unit> c);

    LiveData<List<Event>> observeVisits(long ticketId);

    LiveData<List<Event>> observeActiveVisits(long ticketId);
}
