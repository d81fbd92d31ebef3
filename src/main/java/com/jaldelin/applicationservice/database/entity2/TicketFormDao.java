/*
 * Data access over PendingTicketDb rows: observe all rows as LiveData, look one up by id, and
 * update its ready state.
 */
package com.jaldelin.applicationservice.database.entity2;

import androidx.lifecycle.LiveData;

import com.jaldelin.applicationservice.database.mapping.Dao;

import java.util.List;

public interface TicketFormDao  extends Dao<PendingTicketDb> {

    LiveData<List<PendingTicketDb>> observeAll();

    PendingTicketDb findById(long partId);


    public void updateReadyState(long id, int readyState);

}
