package app.http.client;

import com.google.android.gms.maps.model.LatLng;

import app.ticket.EventLog;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface LocationApi {
    Object clearLocations(Continuation<? super Unit> continuation);

    Object flushLocations(Continuation<? super Unit> continuation);

    /**
     * status is an int and timestamp a long; both sit between ticketId and latLng, so argument
     * order matters.
     */
    Object saveLocation(EventLog eventLog, long ticketId, int status, long timestamp, LatLng latLng, Continuation<? super Unit> continuation);
}
