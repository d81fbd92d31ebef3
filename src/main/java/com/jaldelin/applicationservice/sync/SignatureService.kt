/*
 * Passes signature uploads and the outbound signature sync to the SignatureApi client. Each upload
 * is wrapped in a SignatureModel and handed to the client's enqueue call. An outbound sync clears
 * the client's signatures.
 */
package com.jaldelin.applicationservice.sync

import app.http.client.SignatureApi
import app.ticket.TicketAssignment
import com.jaldelin.applicationservice.database.logmapping.LogEntryType.LogLevel
import com.jaldelin.applicationservice.http.outbound.signature.SignatureModel
import com.jaldelin.applicationservice.sync.synchelper.InboundSyncOrderEnum
import com.jaldelin.applicationservice.sync.synchelper.OutboundSyncOrderEnum

class SignatureService(
    private val signatureClient: SignatureApi,
    override val logService: LogApplicationService
) : SyncServiceBase() {

    companion object {
        private val TAG = SignatureService::class.java.simpleName
    }

    override val serviceName: String =
        SignatureService::class.java.simpleName

    override val inboundSyncOrder: InboundSyncOrderEnum =
        InboundSyncOrderEnum.SignatureService

    override val outboundSyncOrder: OutboundSyncOrderEnum =
        OutboundSyncOrderEnum.SignatureService


    /**
     * This only calls clearSignatures on the client, with a trace log before and after the call.
     */
    override suspend fun syncOutbound() {
        logService.writeLog(LogLevel.Trace, LogGroup.Domain, TAG, "Start signature sync outbound.")

        signatureClient.clearSignatures()

        logService.writeLog(LogLevel.Trace, LogGroup.Trace, TAG, "End signature sync outbound.")
    }

    suspend fun uploadSignature(
        ticket: TicketAssignment,
        signatureBytes: ByteArray
    ) {
        // The model holds both the ticket and the raw signature bytes. The log entry records the
        // ticket id after the enqueue call returns.
        val signatureModel = SignatureModel(ticket, signatureBytes)
        signatureClient.enqueueSignature(signatureModel)
        logService.writeLog(LogLevel.Trace, LogGroup.Data, TAG, "Enqueued signature upload for assignment ${ticket.ticketId}")
    }
}
