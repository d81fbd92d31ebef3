package app.http.client

import com.jaldelin.applicationservice.database.rawjson.ticket.InfoItem

/**
 * Each method suspends until its work is done.
 */
interface InfoItemSyncer {
    suspend fun syncEach(action: suspend (InfoItem) -> Unit)

    suspend fun upload(item: InfoItem)

    suspend fun download(item: InfoItem)
}
