/*
 * Maps event logs with their ticket, appointment, age and location into OutboundEventLog items and
 * sends them to the ticket API through a buffered queue. saveLocation builds and maps each item
 * and passes it to load. flushLocations later drains the buffered OutboundEventLog entries through
 * syncBuffered, posting each one and writing a debug log when it succeeds.
 */
package app.http.client

import app.ticket.EventLog
import app.http.holder.FsaApiHolder
import com.google.android.gms.maps.model.LatLng
import com.jaldelin.applicationservice.database.buffering.BufferingQueue
import com.jaldelin.applicationservice.database.logmapping.LogEntryType
import com.jaldelin.applicationservice.http.api.TicketApi
import com.jaldelin.applicationservice.http.outbound.ITypeMapper
import com.jaldelin.applicationservice.http.outbound.event.OutboundEventLog
import com.jaldelin.applicationservice.http.outbound.event.OutboundEventLogTypeMapper
import com.jaldelin.applicationservice.sync.LogApplicationService
import com.jaldelin.applicationservice.sync.LogGroup

/**
 * The same BufferingQueue is handed to BaseApiClient, so clearLocations and flushLocations read the
 * queue the base class uses.
 */
class EventLogClient(
    private val mapper: ITypeMapper<OutboundEventLogTypeMapper.EventLogHelper, OutboundEventLog>,
    private val bufferingRepository: BufferingQueue,
    private val logService: LogApplicationService,
    private val apiHolder: FsaApiHolder
) : BaseApiClient(bufferingRepository), LocationApi {

    /**
     * The getter asks the holder on every access, so each send uses whatever TicketApi the holder
     * returns at that moment.
     */
    private val api: TicketApi get() = apiHolder.getTicketApi()

    override suspend fun saveLocation(eventLog: EventLog, ticketId: Long, age: Int, appointmentId: Long, location: LatLng) {
        val helper = OutboundEventLogTypeMapper.EventLogHelper(eventLog, ticketId, age, appointmentId, location)
        // The helper only bundles the five arguments so the mapper can build one OutboundEventLog
        // from them.
        val item = mapper.map(helper)
        load(item)
    }

    // Event logs without an intervention id are handed back to the repository as invalid entries.
    override suspend fun clearLocations() {
        val queue = bufferingRepository.getQueueAsBufferingItems(OutboundEventLog::class.java)
        val items = queue.filter { it.content.interventionId == null }
        bufferingRepository.enqueueAll(items)
    }

    override suspend fun flushLocations() {
        syncBuffered(
            OutboundEventLog::class.java,
            send = { item -> api.postEventLogAppStatus(item.content.ticketId, item.content) },
            onSuccess = { item, _ ->
                logService.writeLog(
                    LogEntryType.LogLevel.Debug,
                    LogGroup.Data,
                    this::class.java.simpleName,
                    "event log with reason ${item.appStatus} for ticket with id: ${item.ticketId} was successfully sent to server. AppointmentId: ${item.appointmentId}"
                )
            }
        )
    }
}
