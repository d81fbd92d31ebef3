/*
 * Fetches billing exception constants from the ticket API and queues billing exceptions for later
 * upload through the inherited load and syncBuffered. The saveBillingException call only hands the
 * exception to load. The upload happens in clearBillingConstants, which posts each buffered item.
 */
package app.http.client

import app.http.holder.FsaApiHolder
import app.network.toResult
import app.ticket.billing.BillingException
import com.jaldelin.applicationservice.database.buffering.BufferingQueue
import com.jaldelin.applicationservice.database.repository.buffering.item.BufferingItem
import com.jaldelin.applicationservice.database.rawjson.ticket.Constant
import com.jaldelin.applicationservice.http.api.TicketApi
import com.jaldelin.applicationservice.http.outbound.billingexceptions.OutboundBillingException
import retrofit2.Response

/**
 * Fetches billing exception constants and buffers billing exceptions, syncing them to the ticket API.
 */
class BillingExceptionClient (
    bufferingRepository: BufferingQueue,
    private val apiHolder: FsaApiHolder
) : BaseApiClient(bufferingRepository), BillingConstantsApi {
    private fun getTicketApi(): TicketApi {
        return apiHolder.ticketApi
    }

    /**
     * A failed response becomes a thrown exception through toResult and getOrThrow, not an empty
     * list.
     */
    override suspend fun getBillingExceptionConstants(): List<Constant> {
        return getTicketApi().getBillingExceptionConstants().toResult().getOrThrow()
    }

    /**
     * No ticket API call happens here. The post to the API runs later, in sendBillingException.
     */
    override suspend fun saveBillingException(billingException: BillingException) {
        load(billingException)
    }

    override suspend fun clearBillingConstants() {
        // Despite the name, this clears no constants. It runs syncBuffered for the
        // BillingException class, with sendBillingException as the send step for each item.
        syncBuffered<BillingException>(
            clazz = BillingException::class.java,
            send = { bufferingItem ->
                sendBillingException(bufferingItem)
            },
        )
    }

    /**
     * The ticketId is passed as its own argument, and only constant and comment go into the
     * outbound object. The raw Response is returned so syncBuffered can act on it.
     */
    private suspend fun sendBillingException(bufferingItem: BufferingItem<BillingException>): Response<Unit> = with(bufferingItem.content) {
        getTicketApi().postBillingException(
            ticketId,
            OutboundBillingException(
                exceptionConstant = constant,
                comment = comment
            )
        )
    }
}
