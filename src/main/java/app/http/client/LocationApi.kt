/*
 * Declares suspending calls to clear, flush and save location records; each save ties coordinates
 * to an event log, a ticket, a status and a timestamp.
 */
package app.http.client

import com.google.android.gms.maps.model.LatLng

import app.ticket.EventLog

interface LocationApi {
    suspend fun clearLocations()

    suspend fun flushLocations()

    suspend fun saveLocation(eventLog: EventLog, ticketId: Long, status: Int, timestamp: Long, latLng: LatLng)
}
