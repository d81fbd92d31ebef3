/*
 * Builds ticket timelogs and sends them through the timelog client. uploadTimelog creates an
 * outbound timelog stamped with the device calendar's current time, sends it and then marks the
 * ticket as read. As a sync service it gives SyncServiceBase its name and its inbound and outbound
 * order slots. Its outbound sync only asks the client to flush timelogs.
 */
package com.jaldelin.applicationservice.sync

import app.http.client.TimelogApi
import app.device.DeviceInfoProvider
import app.core.util.DateUtilsKt.getIsoMillisZoneFormat
import com.jaldelin.applicationservice.http.outbound.ticket.OutboundTicketTimelog
import com.jaldelin.applicationservice.sync.synchelper.InboundSyncOrderEnum
import com.jaldelin.applicationservice.sync.synchelper.OutboundSyncOrderEnum
import javax.inject.Inject

class TicketTimelogService @Inject constructor(private val timelogClient: TimelogApi,
                                               private val ticketService: TicketApplicationService,
                                               private val systemInfoService: DeviceInfoProvider) : SyncServiceBase() {

    private val syncName = "TicketTimelogService"
    private val inboundOrder = InboundSyncOrderEnum.TicketTimelogService
    private val outboundOrder = OutboundSyncOrderEnum.TicketTimelogService

    // Timestamp falls back to "0" when the formatter yields nothing
    private fun createTimelog(ticketId: Long): OutboundTicketTimelog {
        // Both type strings are fixed, so timelogs differ only by ticket id and time stamp.
        return OutboundTicketTimelog(ticketId, "TICKETONMOBILE", "WORKFLOW_TIMELOG",
            getIsoMillisZoneFormat().format(systemInfoService.getCalendar().time) ?: "0")
    }

    override val inboundSyncOrder: InboundSyncOrderEnum
        get() = inboundOrder

    override val serviceName: String
        get() = syncName

    override val outboundSyncOrder: OutboundSyncOrderEnum
        get() = outboundOrder

    override suspend fun syncOutbound() {
        timelogClient.flushTimelogs()
    }

    /**
     * The ticket is marked read only after sendTimelog returns; if sending throws, the read flag
     * is left unchanged.
     */
    suspend fun uploadTimelog(id: Long) {
        val timelog = createTimelog(id)
        timelogClient.sendTimelog(timelog)
        ticketService.updateTicketRead(id, true)
    }

    companion object
}
