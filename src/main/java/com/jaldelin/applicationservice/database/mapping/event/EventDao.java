/*
 * Adds ticket-based access to Events on top of Dao: an observable query filtered by ticket and
 * entry types, and a bulk delete by ticket.
 */
package com.jaldelin.applicationservice.database.mapping.event;

import androidx.lifecycle.LiveData;

import com.jaldelin.applicationservice.database.mapping.Dao;

import java.util.List;

public interface EventDao extends Dao<EventDb> {
    LiveData<List<EventDb>> findByTicketIdAndEntryTypes(long ticketId,
                                                         List<Integer> entryTypes);

    void deleteByTicketId(long ticketId);
}
