/*
 * The three note kinds: image, file, or plain text.
 */
package com.jaldelin.fieldserviceapp.home.ticketdetails.attachments.model;

public enum NoteType {
    ImageNote, FileNote, TextNote
}
