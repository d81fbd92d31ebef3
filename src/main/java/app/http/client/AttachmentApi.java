package app.http.client;

import app.Result;
import app.ticket.Note;
import app.ticket.model2.NoteLocation;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public interface AttachmentApi {
    /**
     * Downloads complete with a Result wrapper, while the listing and upload calls complete with
     * plain values.
     */
    Object downloadAttachmentBytes(long attachmentId, Continuation<? super Result<byte[]>> continuation);

    Object downloadAttachmentText(long attachmentId, Continuation<? super Result<String>> continuation);

    Object getAttachments(long ticketId, String ticketNumber, Continuation<? super List<Note>> continuation);

    /**
     * All three callbacks may suspend. onNoteSynced receives a Long, onNoteMoved a Long and a
     * NoteLocation, and onComplete nothing.
     */
    Object syncWithCallbacks(Function2<? super Long, ? super Continuation<? super Unit>, ? extends Object> onNoteSynced, Function3<? super Long, ? super NoteLocation, ? super Continuation<? super Unit>, ? extends Object> onNoteMoved, Function1<? super Continuation<? super Unit>, ? extends Object> onComplete, Continuation<? super Unit> continuation);

    Object uploadAttachment(Note note, Continuation<? super Unit> continuation);
}
