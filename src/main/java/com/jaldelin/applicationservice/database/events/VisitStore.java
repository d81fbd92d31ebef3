package com.jaldelin.applicationservice.database.events;

import androidx.lifecycle.LiveData;

import app.ticket.event.Event;

import f.t;
import f.w.d_2;

import java.util.List;

public interface VisitStore {

    /**
     * Removes visits older than the given cut-off, expressed in milliseconds.
     */
    Object deleteBefore(long millis, d_2<? super t> c);

    Object saveVisit(Event visit, d_2<? super t> c);

    LiveData<List<Event>> observeVisits(long ticketId);

    LiveData<List<Event>> observeActiveVisits(long ticketId);
}
