/*
 * Keeps billing exception data in step between the local BillingStore and the remote
 * BillingConstantsApi. Inbound sync pulls the constants from the client and inserts them into the
 * repository, while outbound sync only calls the client's clearBillingConstants between two trace
 * logs. Per-ticket entries are saved locally, read back from the repository and pushed to the
 * client one at a time by enqueueBillingExceptions. Callers can observe a ticket's entries through
 * LiveData, and getBillingExceptionConstants narrows the stored constants to two category
 * enumerations.
 */
package com.jaldelin.applicationservice.sync

import androidx.lifecycle.LiveData
import com.jaldelin.applicationservice.database.logmapping.LogEntryType
import com.jaldelin.applicationservice.database.rawjson.ticket.Constant
import com.jaldelin.applicationservice.database.repository.billingexceptions.BillingStore
import com.jaldelin.applicationservice.sync.synchelper.InboundSyncOrderEnum
import com.jaldelin.applicationservice.sync.synchelper.OutboundSyncOrderEnum
import app.http.client.BillingConstantsApi
import app.ticket.NewTicketsData
import app.ticket.billing.BillingException
import java.util.Calendar

class BillingExceptionService(
    private val billingExceptionRepository: BillingStore,
    private val billingExceptionClient: BillingConstantsApi,
    override val logService: LogApplicationService,
) : SyncServiceBase() {
    /**
     * Included in the message that syncInbound logs when it fails.
     */
    override val serviceName: String = "BillingException Service"
    override val inboundSyncOrder: InboundSyncOrderEnum = InboundSyncOrderEnum.BillingExceptionService
    override val outboundSyncOrder: OutboundSyncOrderEnum = OutboundSyncOrderEnum.BillingExceptionService

    private suspend fun fetchBillingExceptions(ticketId: Long): List<BillingException> {
        return billingExceptionRepository.loadEntries(ticketId)
    }

    /**
     * Any exception from the remote fetch or the local insert is caught and logged under the
     * Health group, so a failed inbound sync never reaches the caller. The method simply returns
     * after logging.
     */
    override suspend fun syncInbound(lastSnc: Calendar?, onTicketUpdate: ((NewTicketsData) -> Unit)?) {
        try {
            logService.writeLog(
                logType = LogEntryType.LogLevel.Trace,
                logGroup = LogGroup.Trace,
                "BillingExceptionService",
                "SyncInbound: Start syncing billing exception constants",
            )
            // The remote call finishes before insertConstants runs, so if the fetch throws,
            // nothing is written to the repository.
            billingExceptionRepository.insertConstants(billingExceptionClient.getBillingExceptionConstants())
            logService.writeLog(
                logType = LogEntryType.LogLevel.Trace,
                logGroup = LogGroup.Trace,
                "BillingExceptionService",
                "SyncInbound: Syncing billing exception constants done",
            )
        } catch (e: Exception) {
            logService.logException(
                LogGroup.Health,
                "BillingExceptionService",
                e,
                "SyncInbound: ApiRequestFailedException for $serviceName",
            )
        }
    }

    /**
     * Unlike syncInbound, this has no try/catch. An exception from clearBillingConstants
     * propagates to the caller and skips the "done" log.
     */
    override suspend fun syncOutbound() {
        logService.writeLog(
            logType = LogEntryType.LogLevel.Trace,
            logGroup = LogGroup.Trace,
            "BillingExceptionService",
            "SyncOutbound: Start syncing BillingExceptions.",
        )

        billingExceptionClient.clearBillingConstants()

        logService.writeLog(
            logType = LogEntryType.LogLevel.Trace,
            logGroup = LogGroup.Trace,
            "BillingExceptionService",
            "SyncOutbound: Syncing BillingExceptions done.",
        )
    }

    /**
     * Writes only to the local repository. Nothing goes to the client until
     * enqueueBillingExceptions is called for the ticket.
     */
    suspend fun saveBillingException(billingException: BillingException) {
        billingExceptionRepository.updateEntry(billingException)
    }

    /**
     * Sends the ticket's locally stored entries to the client in order, one suspend call per
     * entry. If one save throws, the rest are not sent and the finish log is skipped. An empty
     * list produces only the two log lines.
     */
    suspend fun enqueueBillingExceptions(ticketId: Long) {
        logService.writeLog(
            logType = LogEntryType.LogLevel.Trace,
            logGroup = LogGroup.Trace,
            "BillingExceptionService",
            "Billing exceptions enqueuing started for ticket id: $ticketId.",
        )
        val billingExceptions = fetchBillingExceptions(ticketId)

        billingExceptions.forEach {
            billingExceptionClient.saveBillingException(it)
        }

        logService.writeLog(
            logType = LogEntryType.LogLevel.Trace,
            logGroup = LogGroup.Trace,
            "BillingExceptionService",
            "Billing exceptions enqueuing finished for ticket id: $ticketId.",
        )
    }

    /**
     * Filters on category.enumeration. A null category yields null, which is not in the array, so
     * such constants are dropped. For example, of three constants with categories
     * PROJECT_HPTPM_BOMAJOR, null and some other value, only the first is returned.
     */
    suspend fun getBillingExceptionConstants(): List<Constant> {
        return billingExceptionRepository.getBillingExceptionConstants().filter {
            it.category?.enumeration in arrayOf(
                "PROJECT_HPTPM_BOMAJOR",
                "PROJECT_HPTPM_BOMINOR",
            )
        }
    }

    /**
     * Not suspend, so callers get the repository's LiveData as is and updates arrive through
     * observation.
     */
    fun getBillingExceptionsLiveData(ticketId: Long): LiveData<List<BillingException>> {
        return billingExceptionRepository.observeEntries(ticketId)
    }

    suspend fun deleteBillingException(billingException: BillingException) {
        billingExceptionRepository.insertEntry(billingException)
    }

    companion object
}
