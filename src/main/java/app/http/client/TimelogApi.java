package app.http.client;

import com.jaldelin.applicationservice.http.outbound.ticket.OutboundTicketTimelog;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspending calls. flushTimelogs takes no arguments and completes with Unit.
 */
public interface TimelogApi {
    Object flushTimelogs(Continuation<? super Unit> continuation);

    Object sendTimelog(OutboundTicketTimelog outboundTicketTimelog, Continuation<? super Unit> continuation);
}
