package app.http.client;

import app.ticket.Note;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface DocumentSyncApi {
    Object getDocumentsByTicket(long ticketId, Continuation<? super List<Note>> continuation);

    Object saveDocument(Note note, Continuation<? super Unit> continuation);

    /**
     * onDocument receives a Long and may suspend. syncDocuments completes with Unit.
     */
    Object syncDocuments(Function2<? super Long, ? super Continuation<? super Unit>, ? extends Object> onDocument, Continuation<? super Unit> continuation);

    Object updateDocument(Note note, Continuation<? super Unit> continuation);
}
