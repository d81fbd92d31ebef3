/*
 * Sends ticket info items to the ticket API through the buffering machinery inherited from
 * BaseApiClient. syncEach passes syncBuffered the InfoItem class, a null argument, postInfo as the
 * per-item sender and a callback. The callback runs the caller's action on the item and then
 * writes a debug log. upload and download hand a single item to the inherited post and load.
 */
package app.http.client

import com.jaldelin.applicationservice.database.repository.buffering.item.BufferingItem
import com.jaldelin.applicationservice.database.buffering.BufferingQueue
import com.jaldelin.applicationservice.database.logmapping.LogEntryType
import com.jaldelin.applicationservice.database.rawjson.ticket.InfoItem
import com.jaldelin.applicationservice.http.api.TicketApi
import com.jaldelin.applicationservice.http.outbound.ITypeMapper
import com.jaldelin.applicationservice.http.outbound.ticket.OutboundTicketInfoItem
import com.jaldelin.applicationservice.sync.LogApplicationService
import com.jaldelin.applicationservice.sync.LogGroup
import app.http.holder.FsaApiHolder
import javax.inject.Inject
import retrofit2.Response

class TicketInfoClient @Inject constructor(
    private val mapper: ITypeMapper<InfoItem, OutboundTicketInfoItem>,
    bufferingRepository: BufferingQueue,
    private val logService: LogApplicationService,
    private val apiHolder: FsaApiHolder
) : BaseApiClient(bufferingRepository), InfoItemSyncer {

    /**
     * The getter reads apiHolder.ticketApi on every access, so it uses whatever instance the
     * holder has at that moment.
     */
    private val ticketApi: TicketApi
        get() = apiHolder.ticketApi

    private suspend fun postInfo(item: BufferingItem<InfoItem>): Response<Unit> {
        val ticketId = item.content.ticketId
        // A null ticketId throws IllegalArgumentException with this message before any request is
        // made.
        requireNotNull(ticketId) { "Ticket id cannot be null" }
        return ticketApi.postTicketInfo(ticketId, mapper.map(item.content))
    }

    override suspend fun syncEach(action: suspend (InfoItem) -> Unit) {
        syncBuffered(
            InfoItem::class.java,
            null, { postInfo(it) }, { infoItem, _ ->
                action(infoItem)
                // This log is written only after action returns, so an exception from action skips
                // it.
                logService.writeLog(
                    LogEntryType.LogLevel.Debug, LogGroup.Data, javaClass.simpleName,
                    "ticket info with message " + infoItem.message + " for ticket "
                            + infoItem.ticketId + " was successfully uploaded to the server"
                )
            })
    }

    override suspend fun upload(content: InfoItem) {
        post(content)
    }

    override suspend fun download(content: InfoItem) {
        load(content)
    }
}
