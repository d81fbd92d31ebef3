/*
 * Converts an EventLogHelper, which bundles an EventLog with ticket, intervention and appointment
 * ids and a LatLng, into the OutboundEventLog JSON record. The mapping runs one way only.
 */
package com.jaldelin.applicationservice.http.outbound.event

import com.google.android.gms.maps.model.LatLng
import com.jaldelin.applicationservice.http.outbound.AbstractTypeMapper
import app.ticket.EventLog
import app.core.util.DateUtilsKt

class OutboundEventLogTypeMapper :
    AbstractTypeMapper<OutboundEventLogTypeMapper.EventLogHelper, OutboundEventLog>() {

    /**
     * Holder class that combines several models into one map
     * unit used as mapper input
     */
    data class EventLogHelper(
        val eventLog: EventLog,
        val ticketId: Long,
        val interventionId: Int,
        val appointmentId: Long,
        val location: LatLng
    )

    /**
     * The event's reason becomes appStatus, and its timestamp goes through toIsoDateTime. If that
     * returns null, checkNotNull throws IllegalStateException, so a mapped record always has
     * pressedDate. The helper's ids are non-null, so records built here never carry a null
     * interventionId or appointmentId.
     */
    override fun map(input: EventLogHelper): OutboundEventLog = with(input) {
        OutboundEventLog(
            ticketId = ticketId,
            interventionId = interventionId,
            appointmentId = appointmentId,
            appStatus = eventLog.reason,
            pressedDate = checkNotNull(DateUtilsKt.toIsoDateTime(eventLog.timestamp)) { "Timestamp should NEVER be null" },
            latitude = location.latitude,
            longitude = location.longitude
        )
    }

    /**
     * Always throws UnsupportedOperationException, so no caller can turn an OutboundEventLog back
     * into a helper.
     */
    override fun reverseMap(input: OutboundEventLog): EventLogHelper {
        throw UnsupportedOperationException()
    }
}
