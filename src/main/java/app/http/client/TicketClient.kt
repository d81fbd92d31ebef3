package app.http.client

import android.util.Log
import app.Result
import app.core.util.ListUtilsKt
import app.deviceinfo.SystemInfoProvider
import app.environment.EnvironmentSource
import app.files.FileUtils
import app.http.holder.FsaApiHolder
import app.mail.LogMailService
import app.network.HttpException
import app.network.toResult
import app.ticket.DeviceHistoryEntry
import app.ticket.TicketAssignment
import app.ticket.TicketHistoryEntry
import com.google.gson.Gson
import com.jaldelin.applicationservice.database.repository.buffering.item.BufferingItem
import com.jaldelin.applicationservice.database.buffering.BufferingQueue
import com.jaldelin.applicationservice.database.repository.buffering.item.TransmissionChannel
import com.jaldelin.applicationservice.database.logmapping.LogEntryType.LogLevel
import com.jaldelin.applicationservice.database.rawjson.ticket.TicketInfoStatus
import com.jaldelin.applicationservice.http.outbound.ITypeMapper
import com.jaldelin.applicationservice.http.outbound.ticket.OutboundTicket
import com.jaldelin.applicationservice.sync.LogApplicationService
import com.jaldelin.applicationservice.sync.LogGroup

/**
 * Serves ticket, history and device reads straight from ticketApi, while outgoing tickets are
 * mapped to OutboundTicket and passed to the buffering helpers inherited from
 * AbstractTicketClient.
 */
class TicketClient(
    emailService: LogMailService,
    systemInfo: SystemInfoProvider,
    private val ticketMapper: ITypeMapper<TicketAssignment, OutboundTicket>,
    environmentService: EnvironmentSource,
    retrofitHolder: FsaApiHolder,
    bufferingRepository: BufferingQueue,
    gson: Gson,
    fileService: FileUtils,
    logService: LogApplicationService,
) : AbstractTicketClient(
    emailService,
    bufferingRepository,
    gson,
    environmentService,
    retrofitHolder,
    fileService,
    systemInfo,
    logService,
), TicketSyncApi {
    companion object {
        /**
         * Tag for Log.d calls and for the persistence error entries; syncEntries instead takes the
         * tag from the runtime class.
         */
        private val logTag = TicketClient::class.java.simpleName
    }

    // Logs a readable message for known server-side persistence errors on missing report fields
    private fun logPersistenceError(error: HttpException) {
        // Matching uses the whole error message text, so any other wording, or a null message,
        // gives null and nothing is written.
        val errorMessage = when (error.message) {
            "javax.persistence.PersistenceException: org.hibernate.PropertyValueException: not-null property references a null or transient value : com.jaldelin.ticket.data.entities.Reporting.engineerId" ->
                "Missing engineerId for ticket: ${error.getRequestBodyString()}"
            "javax.persistence.PersistenceException: org.hibernate.PropertyValueException: not-null property references a null or transient value : com.jaldelin.ticket.data.entities.Reporting.successful" ->
                "Missing successful field for ticket ${error.getRequestBodyString()}"
            else -> null
        }

        if (errorMessage != null) {
            logService.writeLog(
                LogLevel.Error,
                LogGroup.Trace,
                logTag,
                errorMessage,
            )
        }
    }

    override suspend fun getItems(partId: String): List<*> {
        Log.d(logTag, "Ticket Part $partId")
        // toResult wraps the call and getOrThrow either returns the list or throws, so callers
        // handle failures as exceptions, not as an empty list.
        return ticketApi.getTicketPart(partId).toResult().getOrThrow()
    }

    override suspend fun saveRecord(record: TicketAssignment) {
        // Saving only maps and buffers the ticket; nothing is sent to the server here.
        val outbound = ticketMapper.map(record)
        bufferTicket(outbound)
    }

    override suspend fun getEntriesByTicket(ticketId: String): List<TicketHistoryEntry> {
        Log.d(logTag, "Ticket History $ticketId")
        return ticketApi.getTicketHistory(ticketId).toResult().getOrThrow()
    }

    override suspend fun saveEntry(entry: TicketAssignment): TicketAssignment? {
        // If no raw ticket comes back, the method returns null and leaves entry unchanged.
        val newTicket = getTicketRawJson(entry) ?: return null

        // A missing local raw ticket counts as having no infos, so only the server's infos remain.
        val oldInfos = entry.rawTicket?.infos ?: emptyList()

        // Keep locally enqueued infos that the fresh server copy does not carry yet
        val mergedInfos = newTicket.infos.toMutableList().also { newInfos ->
            ListUtilsKt.addAllMatching(newInfos, oldInfos) { it.status == TicketInfoStatus.ENQUEUED }
        }

        newTicket.infos = mergedInfos

        // entry is changed in place and the same instance is returned, now holding the merged
        // server ticket and marked as not closed.
        entry.rawTicket = newTicket
        entry.setClosed(false)
        return entry
    }

    override suspend fun getAllEntries(deviceId: String): List<DeviceHistoryEntry> {
        Log.d(logTag, "Device History $deviceId")
        return ticketApi.getDeviceHistory(deviceId).toResult().getOrThrow()
    }

    /**
     * The ticket's own postTicketForm value goes in as the first argument and the whole ticket as
     * the body; the raw response is turned into a Result without throwing.
     */
    override suspend fun postTicket(item: BufferingItem<OutboundTicket>): Result<Unit> {
        return ticketApi.postTicketForm(
            item.content.postTicketForm,
            item.content,
        ).toResult()
    }

    override suspend fun syncEntries(callback: (suspend (Long, TransmissionChannel, Unit?) -> Unit)?) {
        // The first lambda picks which buffered tickets go out: only those not created locally.
        syncBuffered(
            { ticket: OutboundTicket -> !ticket.isLocallyCreated },
            { ticket: OutboundTicket, transmission: TransmissionChannel, result: Any? ->
                if (transmission != TransmissionChannel.NoPermissions) {
                    logService.writeLog(
                        LogLevel.Debug,
                        LogGroup.Data,
                        this::class.java.simpleName,
                        "successfully reported ticket - id: ${ticket.ticketId} transmission: ${transmission.name}",
                    )
                }
                // Any result that is not Unit reaches the callback as null.
                callback?.invoke(ticket.ticketId, transmission, result as? Unit)
            },
            ::logPersistenceError,
        )
    }
}
