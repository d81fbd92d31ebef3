package app.http.client

import android.util.Log
import app.network.HttpException
import app.network.toResult
import app.Result
import com.jaldelin.applicationservice.database.repository.buffering.item.BufferingItem
import com.jaldelin.applicationservice.database.buffering.BufferingQueue
import com.jaldelin.applicationservice.database.repository.buffering.item.TransmissionChannel
import retrofit2.Response

abstract class BaseApiClient(
    private val bufferingRepository: BufferingQueue
) {

    protected suspend fun <T : Any> post(item: T) {
        bufferingRepository.enqueue(item)
    }

    /**
     * Puts an item back at the end of the queue as a fresh entry (its stored row, matched by
     * content, is replaced), so it is sent again on a later sync.
     */
    protected suspend fun <T : Any> requeue(item: T) {
        bufferingRepository.removeItem(item = item)
        bufferingRepository.enqueue(item)
    }

    /** Takes a queued item that was not sent yet out of the queue (its stored row is matched by content). */
    protected suspend fun <T : Any> remove(item: T) = bufferingRepository.removeItem(item = item)

    protected suspend fun <T : Any> load(item: T): BufferingItem<T>? {
        return bufferingRepository.wrapItem(item)
    }

    protected suspend fun <T : Any> syncBuffered(
        clazz: Class<T>,
        transform: (suspend (List<BufferingItem<T>>) -> List<BufferingItem<T>>?)? = null,
        send: suspend (BufferingItem<T>) -> Response<*>,
        onTransmitted: (suspend (T, TransmissionChannel) -> Unit)? = null,
        onFailure: (suspend (T, HttpException) -> Unit)? = null,
        onSuccess: (suspend (T, Any?) -> Unit)? = null,
        queryFilter: (suspend () -> Unit)? = null
    ) {
        val eligibleItems = bufferingRepository.getQueueAsBufferingItems(clazz, queryFilter)

        // A null result from transform falls back to the untransformed list; an empty list returns
        // without touching the queue.
        val bufferedItems = transform?.invoke(eligibleItems) ?: eligibleItems
        if (bufferedItems.isEmpty()) {
            return
        }

        // Iterate buffered items and transmit
        bufferedItems.forEach { item ->
            var channel = item.transmissionChannel

            // Try to transmit eligible items
            if (channel == TransmissionChannel.NotTransmitted) {
                // Any exception from send or onSuccess is caught and logged, so the item stays
                // NotTransmitted and is counted as bad instead of stopping the loop.
                try {
                    val response = send(item)

                    // Mark as transmitted or report the failure
                    val result = response.toResult()
                    if (result is Result.Success) {
                        onSuccess?.invoke(item.content, result.data)
                        channel = TransmissionChannel.TransmittedViaHttp
                    } else if (result is Result.Failure) {
                        val exception = result.error
                        // Only HttpException failures reach onFailure; other errors are only
                        // logged.
                        if (exception is HttpException) {
                            onFailure?.invoke(item.content, exception)
                        }
                        Log.e(TAG, "Failed to post to server", exception)
                    }
                } catch (exception: Exception) {
                    Log.e(TAG, "Failed to post to server", exception)
                }
            }

            // Items that were already transmitted skip sending but are still reported through
            // onTransmitted and removed.
            if (channel == TransmissionChannel.NotTransmitted) {
                // Keep item queued and increment its bad request counter
                bufferingRepository.incrementBadRequestCounter(item)
                // Keeps the in-memory item's counter in step with the stored increment.
                item.badRequestCounter += 1
            } else {
                onTransmitted?.invoke(item.content, channel)
                // Remove transmitted item from queue
                bufferingRepository.removeItem(item)
            }
        }
    }

    companion object {
        private val TAG = BaseApiClient::class.java.simpleName
    }
}
