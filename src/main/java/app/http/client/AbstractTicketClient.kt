/*
 * Sends buffered outbound tickets to the server and, when the server keeps rejecting them, emails
 * them for manual handling instead. `syncBuffered` reads matching items from the buffering queue
 * and calls the subclass's `postTicket` for each one still marked `NotTransmitted`. On a 400 or
 * 403 response it increments the item's bad-request counter and then routes the item through
 * `handleBadRequest` or `onRequestFailure`. Those may call `sendTicketByEmail`, which attaches
 * JSON dumps of the ticket. Any item whose channel ends up other than `NotTransmitted` goes to
 * `onSend` and is removed from the queue; the rest stay for the next sync. `getTicketRawJson`
 * separately fetches and parses a ticket template.
 */
package app.http.client

import android.util.Log
import app.Result
import app.core.util.MiscUtilsKt
import app.deviceinfo.SystemInfoProvider
import app.environment.EnvironmentSource
import app.files.FileUtils
import app.http.holder.FsaApiHolder
import app.mail.LogMailService
import app.network.HttpException
import app.network.toResult
import app.ticket.TicketBase
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.jaldelin.applicationservice.database.buffering.BufferingQueue
import com.jaldelin.applicationservice.database.repository.buffering.item.BufferingItem
import com.jaldelin.applicationservice.database.repository.buffering.item.TransmissionChannel
import com.jaldelin.applicationservice.database.logmapping.LogEntryType
import com.jaldelin.applicationservice.database.rawjson.ticket.TicketRawJson
import com.jaldelin.applicationservice.http.api.TicketApi
import com.jaldelin.applicationservice.http.outbound.ticket.OutboundEmailTicket
import com.jaldelin.applicationservice.http.outbound.ticket.OutboundTicket
import com.jaldelin.applicationservice.http.outbound.ticket.OutboundEmailTicketKt
import com.jaldelin.applicationservice.sync.LogApplicationService
import com.jaldelin.applicationservice.sync.LogGroup
import java.util.LinkedList

/**
 * Subclasses supply `postTicket` and drive the flow through `bufferTicket` and `syncBuffered`.
 */
abstract class AbstractTicketClient(
    private val emailService: LogMailService,
    private val bufferingRepository: BufferingQueue,
    private val gson: Gson,
    private val environmentService: EnvironmentSource,
    private val retrofitHolder: FsaApiHolder,
    private val fileService: FileUtils,
    private val systemInfo: SystemInfoProvider,
    protected val logService: LogApplicationService
) : TicketRawApi {

    /**
     * Computed property, so every access reads whatever API instance the holder currently has
     * rather than one captured at construction.
     */
    protected val ticketApi: TicketApi
        get() = retrofitHolder.ticketApi

    /**
     * Each provider item becomes a line "description: value", with the description resolved as a
     * resource string. The phone number line is always the literal "n/a", and the block ends with
     * a fixed footer.
     */
    private fun buildSystemInfo(): String {
        val sb = StringBuilder()
        sb.append("\n\n========== System & User info ============\n")

        for (item in systemInfo.getItems()) {
            val description = systemInfo.getResourceString(item.description)
            sb.append("$description: ${item.value}\n")
        }

        sb.append("PhoneNumber: n/a")
        sb.append("\n============ End of message ==============")
        return sb.toString()
    }

    private fun buildErrorReport(
        ticket: OutboundTicket,
        attempts: Int,
        errorMessage: String
    ): String {
        // Only the first intervention's reporting is dumped. With no interventions or no
        // reporting, `reportJson` is null and `appendLine(null)` writes the text "null".
        val firstReport = ticket.ticket.interventions?.firstOrNull()?.reporting
        val reportJson = firstReport?.let { MiscUtilsKt.toJsonString(it) }

        val sb = StringBuilder()
        sb.appendLine("Ticket ${ticket.ticket.project?.name}.${ticket.ticket.cni} with ID: ${ticket.ticket.id} failed to send a report $attempts times. Please report it manually as soon as possible.")
        sb.appendLine("-----------------------------------------------------------------------------------")
        sb.appendLine("Error message: ")
        sb.appendLine("-----------------------------------------------------------------------------------")
        sb.appendLine(errorMessage)
        sb.appendLine()
        sb.appendLine()
        sb.appendLine("Report data: ")
        sb.appendLine("-----------------------------------------------------------------------------------")
        sb.appendLine(reportJson)

        val systemInfo = buildSystemInfo()
        sb.append(systemInfo)
        return sb.toString()
    }

    /**
     * Builds the subject and body, writes attachment files into the cache, and returns whatever
     * the mail service reports. A file whose cache lookup yields null is simply not attached.
     */
    private suspend fun sendTicketByEmail(
        ticket: OutboundEmailTicket,
        attempts: Int,
        withoutPermissions: Boolean
    ): Boolean {

        val report = MiscUtilsKt.toJsonString(ticket.ticketData)
        val reportParts = MiscUtilsKt.toJsonString(ticket.ticketData.parts)

        var subject = "${ticket.ticketData.ticket.project?.name}.${ticket.ticketData.ticket.cni} Ticket needs manual handling"

        // The test prefix is applied before the permissions prefix, so the permissions text ends
        // up outermost, e.g. "User reported ticket without permissions: [TEST] Proj.42 Ticket
        // needs manual handling".
        if (!environmentService.isProductionEnvironment()) {
            subject = "[TEST] $subject"
        }

        var body = buildErrorReport(ticket.ticketData, attempts, ticket.error)

        if (withoutPermissions) {
            subject = "User reported ticket without permissions: $subject"
            body = "No permissions!\nVerify before handing this ticket manually.\n\n$body"
        }

        val files = LinkedList<String>()

        // The report file is keyed by the ticket's cni. The manual-handling file below is keyed by
        // `ticketId`, so the two names differ even with the same prefix rules.
        val fileName =
            formatFileName(
                "Ticket",
                ticket.ticketData.ticket.project?.name ?: MiscUtilsKt.empty(String),
                ticket.ticketData.ticket.cni
            )
        val reportFile = fileService.getCacheFileForUrl(fileName)
        fileService.writeTextToFile(report, reportFile)
        reportFile?.absolutePath?.let { files.add(it) }

        val manualTicketFileName =
            formatFileName(
                "FSA_MANUAL_HANDLING",
                ticket.ticketData.ticket.project?.name ?: MiscUtilsKt.empty(String),
                ticket.ticketData.ticketId
            )
        val manualTicketFile = fileService.getCacheFileForUrl(manualTicketFileName)
        fileService.writeTextToFile(
            MiscUtilsKt.toJsonString(OutboundEmailTicketKt.transform(ticket)),
            manualTicketFile
        )
        manualTicketFile?.absolutePath?.let { files.add(it) }

        // The parts attachment is produced only when there are parts, so an email carries two or
        // three files.
        if (!ticket.ticketData.parts.isEmpty()) {
            val partsFileName =
                formatFileName(
                    "Parts",
                    ticket.ticketData.ticket.project?.name ?: MiscUtilsKt.empty(String),
                    ticket.ticketData.ticket.cni
                )
            val partsFile = fileService.getCacheFileForUrl(partsFileName)
            fileService.writeTextToFile(reportParts, partsFile)
            partsFile?.absolutePath?.let { files.add(it) }
        }

        return emailService.sendMailLogs(subject, body, files)
    }

    /**
     * Plain substring matching on the server's message. Anything that matches neither phrase is
     * treated as an unknown error.
     */
    private fun classifyError(message: String): UploadErrorType {
        return when {
            message.contains("not-null property references a null or transient value") ->
                UploadErrorType.UNACCEPTABLE_FORM
            message.contains("Could not commit transaction.") ->
                UploadErrorType.ERROR_WITH_BACKEND
            else -> UploadErrorType.UNKNOWN_ERROR
        }
    }

    /**
     * Returns null when the ticket has no number. A JSON syntax error is wrapped as a success
     * carrying null, while a failed response is passed through unchanged. The final value comes
     * from `getOrNull` in both cases.
     */
    override suspend fun getTicketRawJson(ticket: TicketBase): TicketRawJson? {
        val nr = ticket.ticketNr ?: return null
        Log.d(TAG, "getFullInfoAboutTicket: $nr")
        val result = when (val response = ticketApi.getTicketTemplateJson(nr).toResult()) {
            is Result.Success -> Result.Success(
                try {
                    gson.fromJson<TicketRawJson>(response.data) as? TicketRawJson
                } catch (e: JsonSyntaxException) {
                    null
                }
            )
            is Result.Failure -> response
        }
        return result.getOrNull()
    }

    /**
     * An unacceptable form is mailed at once, whatever the counter says. Backend errors and
     * unknown errors go through `onRequestFailure` with thresholds 9 and 4, so they are mailed
     * only once `isStale` accepts that number.
     */
    private suspend fun handleBadRequest(
        badRequest: HttpException,
        item: BufferingItem<OutboundTicket>
    ): TransmissionChannel {
        val error = badRequest.message
        return when (classifyError(error)) {
            UploadErrorType.UNACCEPTABLE_FORM -> {
                val emailTicket = OutboundEmailTicket(item.content, badRequest.toString())
                val mailed = sendTicketByEmail(emailTicket, item.badRequestCounter, false)
                if (mailed) {
                    TransmissionChannel.TransmittedViaEmail
                } else {
                    TransmissionChannel.NotTransmitted
                }
            }
            UploadErrorType.ERROR_WITH_BACKEND -> {
                onRequestFailure(item, false, badRequest.toString(), 9)
            }
            UploadErrorType.UNKNOWN_ERROR -> {
                onRequestFailure(item, false, badRequest.toString(), 4)
            }
        }
    }

    /**
     * Returns `NotTransmitted`, leaving the item queued, when `isStale(attempts)` is false or the
     * mail fails. A successful mail yields `NoPermissions` or `TransmittedViaEmail`, depending on
     * the flag.
     */
    private suspend fun onRequestFailure(
        item: BufferingItem<OutboundTicket>,
        noPermissions: Boolean,
        errorMessage: String,
        attempts: Int
    ): TransmissionChannel {
        if (item.isStale(attempts)) {
            val emailTicket = OutboundEmailTicket(item.content, errorMessage)
            val mailed =
                sendTicketByEmail(emailTicket, item.badRequestCounter, noPermissions)
            if (mailed) {
                return if (noPermissions) {
                    TransmissionChannel.NoPermissions
                } else {
                    TransmissionChannel.TransmittedViaEmail
                }
            }
        }
        return TransmissionChannel.NotTransmitted
    }

    /**
     * Updates both the stored counter and the in-memory copy. Because `syncBuffered` calls this
     * before the failure handlers, the attempt count in any email already includes the current
     * failure.
     */
    private suspend fun updateBufferingItem(item: BufferingItem<OutboundTicket>) {
        bufferingRepository.incrementBadRequestCounter(item)
        item.badRequestCounter = item.badRequestCounter + 1
    }

    /**
     * Queued tickets are sent only on a later `syncBuffered` call.
     */
    protected suspend fun bufferTicket(ticket: OutboundTicket) {
        bufferingRepository.wrapItem(ticket)
    }

    /**
     * A `Success` marks the item as sent over HTTP. A `Failure` holding an `HttpException` with
     * code 400 or 403 triggers the retry and email handling.
     */
    abstract suspend fun postTicket(template: BufferingItem<OutboundTicket>): Result<*>

    /**
     * `filter` selects which queued tickets to process. `onSend` runs for every item that leaves
     * the queue, before it is removed. `onBadRequest` fires only on the plain 400 path, before
     * classification.
     */
    protected suspend fun syncBuffered(
        filter: (OutboundTicket) -> Boolean, onSend: suspend (
            OutboundTicket,
            TransmissionChannel,
            response: Any?
        ) -> Unit,
        onBadRequest: (suspend (HttpException) -> Unit)? = null
    ) {
        val wrapping = bufferingRepository.getQueueAsBufferingItems(OutboundTicket::class.java)
            .filter { filter(it.content) }

        if (wrapping.isEmpty()) {
            return
        }

        for (item in wrapping) {
            // The engineer id comes from the last intervention and is used only in this trace log.
            val engineerId: Long? = item.content.ticket.interventions?.lastOrNull()?.reporting?.engineerId

            logService.writeLog(
                logType = LogEntryType.LogLevel.Debug,
                logGroup = LogGroup.Trace,
                logTag = "_TEST_ENGINEER_ID",
                message = "Buffering ID: $engineerId \nTicketID: ${item.content.ticketId}",
                details = "Ticket: ${item.content}",
            )

            // An item already stored with another channel skips posting. It goes straight to
            // `onSend` with a null response and is then removed.
            var channel = item.transmissionChannel
            var response: Any? = null
            if (channel == TransmissionChannel.NotTransmitted) {
                Log.d(TAG, "Posting ${OutboundTicket::class.java}")
                when (val resp = postTicket(item)) {
                    is Result.Success -> {
                        response = resp.data
                        channel = TransmissionChannel.TransmittedViaHttp
                    }
                    is Result.Failure -> {
                        val e = resp.error
                        val badRequest = e as? HttpException
                        Log.e(TAG, "Failed to post to server", e)

                        // Failures that are not an `HttpException`, or that carry any other status
                        // code, leave the channel at `NotTransmitted` and the counter unchanged,
                        // so the item is retried on the next sync.
                        if (badRequest != null && (badRequest.code == 400 || badRequest.code == 403)) {
                            updateBufferingItem(item)
                            // A 400 carrying the forbidden message takes the permissions path,
                            // with threshold 4, instead of the bad-request classification.
                            if (badRequest.code == 403 || badRequest.message == "javax.ws.rs.ForbiddenException: User is not allowed to create tickets") {
                                channel = onRequestFailure(item, true, badRequest.toString(), 4)
                            } else {
                                if (badRequest.code == 400) {
                                    onBadRequest?.invoke(badRequest)
                                    channel = handleBadRequest(badRequest, item)
                                } else {
                                    channel = TransmissionChannel.NotTransmitted
                                }
                            }
                        }
                    }
                }
            }

            // Removal happens only after `onSend` returns, so an exception thrown from `onSend`
            // leaves the item queued.
            if (channel != TransmissionChannel.NotTransmitted) {
                onSend(item.content, channel, response)
                bufferingRepository.removeItem(item)
            }
        }
    }

    companion object {
        private val TAG = AbstractTicketClient::class.java.name

        /**
         * `formatFileName("Ticket", "Proj", 42)` gives "Ticket_Proj_42.txt". A null cni gives
         * "Ticket_Proj_undefined_cni.txt".
         */
        private fun formatFileName(prefix: String, projectName: String, projectCni: Long?): String {
            val cni = projectCni?.toString() ?: "undefined_cni"
            return "${prefix}_${projectName}_${cni}.txt"
        }
    }
}
