/*
 * Keeps a local van stock of spare parts in step with the server and with ticket attachments.
 * Inbound sync fetches the pending parts for the current user id and stores them, while outbound
 * sync clears the client's pending queue. Adding a part to a ticket marks it unavailable and
 * attaches it, and removing it reverses both. Used or edited parts are pushed through the client
 * with the user id, which a dev setting can replace.
 */
package com.jaldelin.applicationservice.sync

import app.core.util.MiscUtilsKt
import android.util.Log
import androidx.lifecycle.LiveData
import app.auth.SessionManager
import app.http.client.OutboundQueueApi
import app.spare.Spare
import app.ticket.NewTicketsData
import app.ticket.TicketAssignment
import com.jaldelin.applicationservice.database.logmapping.LogEntryType.LogLevel
import com.jaldelin.applicationservice.database.repository.spares.StatusDao
import com.jaldelin.applicationservice.sync.synchelper.InboundSyncOrderEnum
import com.jaldelin.applicationservice.sync.synchelper.OutboundSyncOrderEnum
import java.util.Calendar

class VanStockService(private val client: OutboundQueueApi,
                      private val vanStockRepository: StatusDao,
                      override val logService: LogApplicationService,
                      private val ticketApplicationService: TicketApplicationService,
                      private val authService: SessionManager,
                      private val devService: DevService) : SyncServiceBase() {

    private val syncName = "VanStock Service"
    private val inboundOrder = InboundSyncOrderEnum.VanStockService
    private val outboundOrder = OutboundSyncOrderEnum.VanStockService
    /**
     * 28,800,000 ms is 8 hours, reported to the sync base as retryDelay.
     */
    private val syncIntervalMillis = 28_800_000L

    // Dev setting substitutes the fixed user id 1326
    private fun getUserId(): String? {
        return if (devService.isUse1326VanStock) "1326" else authService.getEngineerId()
    }

    /**
     * Parts attached to a ticket are saved unavailable, and parts taken off a ticket are saved
     * available.
     */
    private suspend fun savePart(part: Spare, isAvailable: Boolean) {
        part.setAvailable(isAvailable)
        vanStockRepository.insert(part)
    }

    override val inboundSyncOrder: InboundSyncOrderEnum
        get() = inboundOrder

    override val retryDelay: Long
        get() = syncIntervalMillis

    override val serviceName: String
        get() = syncName

    override val outboundSyncOrder: OutboundSyncOrderEnum
        get() = outboundOrder


    /**
     * Any exception from fetching or storing is logged to the health group and not rethrown, so
     * the caller carries on. syncStart and syncCallback are not read.
     */
    override suspend fun syncInbound(syncStart: Calendar?, syncCallback: ((NewTicketsData) -> Unit)?) {
        try {
            // With no user id the method returns before any request or log entry.
            val userId = getUserId() ?: return

            val parts = client.getPendingByTicket(userId)
            Log.d("VanStockService", "VanStock Parts from server: ${parts.size}")
            vanStockRepository.insertAll(parts)

            logService.writeLog(LogLevel.Info, LogGroup.Data, "VanStockService",
                "VanStock update finish. VanStock Parts from server: ${parts.size}"
            )
        } catch (e: Exception) {
            logService.logException(
                LogGroup.Health,
                "VanStockService",
                e,
                "SyncInbound: ApiRequestFailedException for ${serviceName}"
            )
        }
    }

    override suspend fun syncOutbound() {
        logService.writeLog(LogLevel.Trace, LogGroup.Trace, "VanStockService","SyncOutbound: Start syncing VanStock.")
        client.clearPending()
        logService.writeLog(LogLevel.Trace, LogGroup.Trace, "VanStockService","SyncOutbound: Syncing VanStock done.")
    }

    /**
     * An unknown ticket id returns without touching the parts. union drops duplicates, so
     * attachments [A, B] plus parts [B, C] give [A, B, C]. The parts are saved unavailable before
     * the ticket is written.
     */
    suspend fun addPartsToTicket(partList: List<Spare>, ticketId: Long) {
        val assignment = ticketApplicationService.loadTicketById(ticketId) ?: return

        partList.forEach { savePart(it, false) }
        assignment.attachments = assignment.attachments.union(partList).toList()
        ticketApplicationService.addOrUpdateTickets(assignment)
    }

    suspend fun enqueueUsedVanStockParts(parts: List<Spare>, ticket: TicketAssignment) {
        // Unlike syncInbound, a missing user id does not skip the upload; the MiscUtilsKt.empty(String)
        // fallback is sent instead.
        val userId = getUserId() ?: MiscUtilsKt.empty(String)
        parts.forEach { part -> client.updateEntry(part, ticket, userId) }
    }

    fun getAllVanStockParts(): LiveData<List<Spare>> = vanStockRepository.getAll()
    fun getVanStockStatus(): LiveData<Boolean> = vanStockRepository.observeSynced()

    /**
     * remove deletes only the first attachment equal to part, and the part is marked available
     * only after the ticket is saved.
     */
    suspend fun removePartFromTicket(part: Spare, ticketId: Long) {
        val assignment = ticketApplicationService.loadTicketById(ticketId) ?: return

        val updatedParts = assignment.attachments.toMutableList().apply {
            remove(part)
        }
        assignment.attachments = updatedParts
        ticketApplicationService.addOrUpdateTickets(assignment)
        savePart(part, true)
    }

    /**
     * The part is written locally first and then reported with the user id, using the same empty
     * fallback as enqueueUsedVanStockParts.
     */
    suspend fun updateVanStockPart(part: Spare) {
        vanStockRepository.insert(part)
        val userId = getUserId() ?: MiscUtilsKt.empty(String)
        client.markEntrySent(part, userId)
    }

    companion object
}
