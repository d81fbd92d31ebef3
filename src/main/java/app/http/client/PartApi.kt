/*
 * Declares suspending calls on a ticket's parts: read them, delete them, queue a confirmation for
 * a part, delete confirmations, and add carrier report info to parts chosen by id.
 */
package app.http.client

import app.part.model.CarrierReportInfo
import app.part.model.Part2

interface PartApi {
    suspend fun deleteConfirmation(ticketId: String)

    suspend fun deleteParts(ticketId: String)

    /**
     * The ticket id defaults to null, so a caller can queue a confirmation with the part alone.
     */
    suspend fun enqueueConfirmation(part: Part2, ticketId: String? = null)

    suspend fun getParts(ticketId: String): List<Part2>

    suspend fun updateParts(partIds: List<String>, carrierReportInfo: CarrierReportInfo, ticketId: String)
}
