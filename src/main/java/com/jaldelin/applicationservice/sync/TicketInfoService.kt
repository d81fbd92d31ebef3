/*
 * Sends ticket info items to the server through the InfoItemSyncer and keeps the ticket's locally
 * stored JSON in step. Outbound sync marks reported items as SYNCHRONIZED, deleting uploads and
 * then drops the item from its ticket, and pushing only uploads.
 */
package com.jaldelin.applicationservice.sync

import app.http.client.InfoItemSyncer
import com.jaldelin.applicationservice.database.rawjson.ticket.InfoItem
import com.jaldelin.applicationservice.database.rawjson.ticket.TicketInfoStatus
import com.jaldelin.applicationservice.sync.synchelper.InboundSyncOrderEnum
import com.jaldelin.applicationservice.sync.synchelper.OutboundSyncOrderEnum
import javax.inject.Inject

/**
 * Service, welcher für das Übertragen der Ticketinfos an den Server und das verarbeiten der Antwort zuständig ist
 */
class TicketInfoService @Inject constructor(private val ticketInfoClient: InfoItemSyncer, private val ticketService: TicketApplicationService) : SyncServiceBase() {

    override val serviceName: String = "TicketInfoService"

    override val inboundSyncOrder: InboundSyncOrderEnum = InboundSyncOrderEnum.TicketInfoService

    override val outboundSyncOrder: OutboundSyncOrderEnum = OutboundSyncOrderEnum.TicketInfoService

    /**
     * Each item the syncer hands to the callback gets its local status updated.
     */
    override suspend fun syncOutbound() {
        ticketInfoClient.syncEach {
            updateInfoStatus(it)
        }
    }

    suspend fun deleteTicketInfo(infoItem: InfoItem) {
        ticketInfoClient.upload(infoItem)
        // Without a ticket id the upload still happens, but no local ticket changes.
        val ticketId = infoItem.ticketId ?: return

        ticketService.loadTicketById(ticketId)?.let { ticket ->
            ticket.rawTicket?.let {
                val infos = it.infos.toMutableList()
                // remove drops only the first info equal to infoItem.
                infos.remove(infoItem)
                ticket.rawTicket?.infos = infos
                ticketService.saveTicketRawJson(ticket)
            }
        }
    }

    suspend fun pushTicketInfo(infoItem: InfoItem) {
        ticketInfoClient.upload(infoItem)
    }

    private suspend fun updateInfoStatus(item: InfoItem) {
        val ticketId = item.ticketId ?: return
        ticketService.loadTicketById(ticketId)?.let { ticket ->
            ticket.rawTicket?.let {
                // Infos are matched by created value, and only the first match becomes
                // SYNCHRONIZED.
                it.infos?.find { infoItem -> infoItem.created == item.created }?.status = TicketInfoStatus.SYNCHRONIZED
            }
            ticketService.saveTicketRawJson(ticket)
        }
    }
}
