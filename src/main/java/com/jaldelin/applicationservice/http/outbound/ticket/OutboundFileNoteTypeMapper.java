/*
 * Turns a stored note into an OutboundFileNote. The note's content is treated as a file path and
 * its ticket id is converted to text. reverseMap throws.
 */
package com.jaldelin.applicationservice.http.outbound.ticket;

import com.jaldelin.applicationservice.http.outbound.AbstractTypeMapper;

import app.ticket.Note;

import java.io.File;

public final class OutboundFileNoteTypeMapper extends AbstractTypeMapper<Note, OutboundFileNote> {

    @Override
    public OutboundFileNote map(Note input) {
        OutboundFileNote note = new OutboundFileNote(String.valueOf(input.getTicketId()), new File(input.getContent()));
        // The id is set separately because the OutboundFileNote constructor does not take it.
        note.setId(input.getId());
        return note;
    }

    @Override
    public Note reverseMap(OutboundFileNote input) {
        throw new UnsupportedOperationException();
    }
}
