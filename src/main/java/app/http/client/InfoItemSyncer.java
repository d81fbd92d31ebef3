package app.http.client;

import com.jaldelin.applicationservice.database.rawjson.ticket.InfoItem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Each method takes a Continuation and may return a suspension marker instead of finishing, as
 * Kotlin suspend functions do.
 */
public interface InfoItemSyncer {
    Object syncEach(Function2<? super InfoItem, ? super Continuation<? super Unit>, ? extends Object> action, Continuation<? super Unit> continuation);

    Object upload(InfoItem item, Continuation<? super Unit> continuation);

    Object download(InfoItem item, Continuation<? super Unit> continuation);
}
