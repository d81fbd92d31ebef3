/*
 * Declares the note reads beyond the shared Dao operations: by id, all rows, and the rows of one
 * ticket, either once or observed.
 */
package com.jaldelin.applicationservice.database.note.local;

import androidx.lifecycle.LiveData;

import com.jaldelin.applicationservice.database.mapping.Dao;

import java.util.List;

public interface NoteDao extends Dao<NoteDb> {
    NoteDb getById(long id);

    List<NoteDb> getAll();

    LiveData<List<NoteDb>> observeByTicketId(long ticketId);

    List<NoteDb> getByTicketId(long ticketId);
}
