/*
 * Sends van stock changes to a remote parts service and reads an engineer's current stock back.
 * updateEntry and markEntrySent do not call the service directly: they wrap spare and ticket data
 * in outbound records and hand them to the base client's post. clearPending later replays the
 * buffered records through syncBuffered, part locations first and then used spares. Each replay
 * builds its URL from the current environment's van stock address and logs successes. A failed
 * record is requeued only when the error message equals a fixed text.
 */
package app.http.client

import com.jaldelin.applicationservice.database.buffering.BufferingQueue
import com.jaldelin.applicationservice.database.logmapping.LogEntryType
import com.jaldelin.applicationservice.http.api.PartsApi
import com.jaldelin.applicationservice.http.outbound.vanstock.OutboundUsedSpare
import com.jaldelin.applicationservice.http.outbound.vanstock.OutboundVanStockPart
import com.jaldelin.applicationservice.sync.LogApplicationService
import com.jaldelin.applicationservice.sync.LogGroup
import app.environment.EnvironmentConfig
import app.environment.EnvironmentSource
import app.http.holder.FsaApiHolder
import app.network.HttpException
import app.network.toResult
import app.spare.Spare
import app.ticket.TicketAssignment
import com.jaldelin.applicationservice.http.responses.vanstock.VanStockResponse

class VanStockClient(
    private val logService: LogApplicationService,
    bufferingRepository: BufferingQueue,
    private val environmentService: EnvironmentSource,
    private val retrofitHolder: FsaApiHolder,
) : BaseApiClient(bufferingRepository), OutboundQueueApi {
    /**
     * Both properties are getters, so each access asks the holder and the environment source
     * again. A switched environment or API instance is therefore used without rebuilding this
     * client.
     */
    private val partsApi: PartsApi
        get() = retrofitHolder.getPartsApi()
    private val environment: EnvironmentConfig
        get() = environmentService.getCurrentEnvironment()

    override suspend fun clearPending() {
        // Each part posts to a path that ends in its own entry id, so entryId "A1" goes to
        // <base>/parts/A1.
        syncBuffered(
            OutboundVanStockPart::class.java,
            send = { buffered ->
                val part = buffered.content
                val url = "${environment.vanstockBaseAddress}/parts/${part.entryId}"
                partsApi.postVanStockPart(url, part)
            },
            onSuccess = { part, _ ->
                logService.writeLog(
                    logType = LogEntryType.LogLevel.Debug,
                    logGroup = LogGroup.Data,
                    logTag = TAG,
                    message = "part with entryId: ${part.entryId} was successfully confirmed with location ${part.carLocation}",
                )
            },
            onFailure = { part, error ->
                if (error.message == "[\"Part was not updated1\"]") {
                    // Only an exact match on this message puts the record back in the queue. Any
                    // other failure gets no handling in this callback.
                    requeue(part)
                }
            },
        )

        // Used spares all post to the same sparepart path, and the entry id travels only in the
        // request body.
        syncBuffered(
            OutboundUsedSpare::class.java,
            send = { buffered ->
                val url = "${environment.vanstockBaseAddress}/sparepart/"
                val spare = buffered.content
                partsApi.postVanstockUsedSpare(url, spare)
            },
            onSuccess = { spare, _ ->
                logService.writeLog(
                    logType = LogEntryType.LogLevel.Debug,
                    logGroup = LogGroup.Data,
                    logTag = TAG,
                    message =
                        "part with entryId: ${spare.entryId} was successfully booked for " +
                            "ticket with cni: ${spare.cni} and project: ${spare.project}",
                )
            },
            onFailure = { spare, error ->
                onSparePartBadRequest(spare, error)
            },
        )
    }

    /**
     * A null engineerId is inserted by the string template as the text "null". getOrThrow raises a
     * failed response rather than returning an empty list.
     */
    override suspend fun getPendingByTicket(engineerId: String?): List<Spare> {
        val url = "${environment.vanstockBaseAddress}/?engineerId=$engineerId"
        val response = partsApi.getVanStock(url)
        return response.toResult().getOrThrow().spare
    }

    override suspend fun updateEntry(
        spare: Spare,
        ticket: TicketAssignment,
        engineerId: String,
    ) {
        // A missing entry ident or cni becomes an empty string, so the record is still queued.
        post(
            OutboundUsedSpare(
                engineerId = engineerId,
                clientId = ticket.clientGroupId,
                entryId = spare.entryIdent.orEmpty(),
                cni = ticket.cni?.toString() ?: "",
                project = ticket.getProjectLabel(),
            ),
        )
    }

    override suspend fun markEntrySent(
        spare: Spare,
        engineerId: String,
    ) {
        // A missing car location is sent as an empty string rather than being left out.
        post(
            OutboundVanStockPart(
                entryId = spare.entryIdent.orEmpty(),
                engineerId = engineerId,
                carLocation = spare.inCarLocation.orEmpty(),
            ),
        )
    }

    private suspend fun onSparePartBadRequest(
        spare: OutboundUsedSpare,
        error: HttpException,
    ) {
        // Any failure whose message differs from this exact text returns with no requeue and no
        // log.
        if (error.message != "[\"Part was not updated3\"]") {
            return
        }
        // The spare is requeued first, and then an Error entry is written to the Health group.
        requeue(spare)
        logService.writeLog(
            logType = LogEntryType.LogLevel.Error,
            logGroup = LogGroup.Health,
            logTag = TAG,
            message = "Spare part ${spare.entryId} was misused. Booked to ticket ${spare.cni}",
        )
    }

    companion object {
        /**
         * The tag is the fully qualified class name.
         */
        private val TAG = VanStockClient::class.java.name.toString()
    }
}
