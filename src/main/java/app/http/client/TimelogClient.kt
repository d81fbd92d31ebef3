/*
 * Sends ticket timelogs to the ticket API. sendTimelog hands one timelog to the inherited load.
 * flushTimelogs runs syncBuffered over buffered OutboundTicketTimelog items, with a null argument
 * and postTimelog2 as the per-item sender.
 */
package app.http.client

import app.http.holder.FsaApiHolder
import com.jaldelin.applicationservice.database.repository.buffering.item.BufferingItem
import com.jaldelin.applicationservice.database.buffering.BufferingQueue
import com.jaldelin.applicationservice.http.api.TicketApi
import com.jaldelin.applicationservice.http.outbound.ticket.OutboundTicketTimelog
import javax.inject.Inject
import retrofit2.Response

class TimelogClient @Inject constructor(
    bufferingRepository: BufferingQueue,
    private val apiHolder: FsaApiHolder
) : BaseApiClient(bufferingRepository), TimelogApi {

    private val ticketApi: TicketApi
        get() = apiHolder.ticketApi

    private suspend fun postTimelog2(item: BufferingItem<OutboundTicketTimelog>): Response<Unit> {
        // The buffered outbound object is sent as the body without mapping, and its own ticketId
        // selects the ticket.
        return ticketApi.postTimelog(item.content.ticketId, item.content)
    }

    override suspend fun flushTimelogs() {
        syncBuffered(
            OutboundTicketTimelog::class.java,
            null,
            { postTimelog2(it) }
        )
    }

    override suspend fun sendTimelog(timelog: OutboundTicketTimelog) {
        load(timelog)
    }
}
