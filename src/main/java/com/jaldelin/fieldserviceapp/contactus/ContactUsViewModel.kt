/*
 * Collects user feedback and sends it as an email, with a body shaped by the selected report type
 * and optional file attachments. The screen must call loadSystemInfo and buildSystemInfoBody
 * before sendEmail, because those two set the lateinit subject and the system-info footer that
 * every body format appends. Attachments are split by size. Oversized files are reported through
 * attachmentNotice, and the rest are copied to files whose paths are passed to sendEmail.
 */
package com.jaldelin.fieldserviceapp.contactus

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jaldelin.applicationservice.database.logmapping.LogEntryType.LogLevel
import com.jaldelin.applicationservice.sync.AttachmentService
import com.jaldelin.applicationservice.sync.TicketApplicationService
import com.jaldelin.fieldserviceapp.injection2.BaseCoroutineViewModel
import com.jaldelin.fieldserviceapp.util.SingleLiveEvent
import app.files.FileUtils
import app.mail.LogMailService
import app.auth.SessionManager
import app.deviceinfo.SystemInfoItem
import app.deviceinfo.SystemInfoProvider
import app.core.util.DateRange
import app.core.util.LimitedDataRequest
import app.core.util.MiscUtilsKt.empty
import app.core.util.DateUtilsKt.getSecondsZoneFormat
import app.core.util.locale.LocaleInfo
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch

class ContactUsViewModel @Inject constructor(
    private val authenticationService: SessionManager,
    private val emailService: LogMailService,
    private val ticketService: TicketApplicationService,
    private val localeService: LocaleInfo,
    private val fileService: FileUtils,
    private val attachmentService: AttachmentService,
    private val appContext: Application
) : BaseCoroutineViewModel() {
    private val feedbackHeader = "=========== Feedback message =============\n\n"
    private val ticketIdsHeader = "=========== My Ticket Ids: =============\n\n"

    /**
     * Set by loadSystemInfo. Reading it in sendEmail before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var emailSubject: String
    /**
     * Set by buildSystemInfoBody and appended to the end of every body variant, so it must be
     * assigned before sendEmail runs.
     */
    private lateinit var emailBodySystemInfoLabel: String

    private var reportType: ReportType = ReportType.GENERAL
    /**
     * Two-way bound to the feedback text field. It is read when the body is built and cleared only
     * after a successful send.
     */
    private val emailBody = ObservableField(empty(String))

    private val attachmentNotice = MutableLiveData<String>()
    /**
     * A single-shot event, so a send result is not delivered a second time when an observer
     * resubscribes.
     */
    private val sendResult = SingleLiveEvent<Boolean>()

    private suspend fun buildAppCrashEmailBody(): String {
        val from = Calendar.getInstance()
        // Limits the fatal-log query to the 15 minutes before now.
        from.add(Calendar.MINUTE, -15)
        val to = Calendar.getInstance()
        val rawLogFiles =
            logService.queryLogs(
                LogLevel.Fatal,
                LimitedDataRequest(1, 0),
                DateRange(from, to, getSecondsZoneFormat())
            )
        val logLines = rawLogFiles.map { "$it\n" }
        // A non-empty list is rendered with List.toString, so two entries become "[a\n, b\n]",
        // brackets and commas included.
        val result = if (logLines.isEmpty()) "----- No Log Files found for this crash -----\n\n"
        else logLines.toString()
        return "$result\n\n$feedbackHeader${emailBody.get()}$emailBodySystemInfoLabel"
    }

    private suspend fun buildMissingTicketsEmailBody(): String {
        // Ticket ids are also rendered in list form, for example "[12, 34]".
        val ticketIdList = ticketService.loadTicketSummary().sortedTickets.map { "${it.cni}" }.toString()
        return "$ticketIdsHeader$ticketIdList\n\n$feedbackHeader${emailBody.get()}$emailBodySystemInfoLabel"
    }

    /**
     * The body is assembled at send time, so it uses whatever report type and feedback text are
     * current then.
     */
    private suspend fun buildEmailBody(reportType: ReportType): String {
        return when (reportType) {
            ReportType.APP_CRASH -> buildAppCrashEmailBody()
            ReportType.MISSING_TICKET -> buildMissingTicketsEmailBody()
            ReportType.GENERAL -> "$feedbackHeader${emailBody.get()}$emailBodySystemInfoLabel"
        }
    }

    fun getAttachmentNotice(): LiveData<String> = attachmentNotice
    fun getFeedback(): ObservableField<String> = emailBody
    fun getSendResultLiveData(): LiveData<Boolean> = sendResult

    fun loadSystemInfo(): LiveData<List<SystemInfoItem>> {
        // The subject prefix is completed in sendEmail by appending the report type name.
        emailSubject = "Feedback [From: ${authenticationService.email}] "
        return SystemInfoProvider(
            appContext,
            authenticationService,
            localeService
        ).itemsLiveData
    }

    /**
     * Resolves each item's description resource with the given context and writes one "label:
     * value" line per item between a header and an end marker.
     */
    fun buildSystemInfoBody(systemInfoList: List<SystemInfoItem>, context: Context) {
        val body = StringBuilder("\n\n========== System & User info ============\n")
        for (item in systemInfoList) {
            body.append("${context.getString(item.description)}: ${item.value}\n")
        }
        val phoneNumber = "n/a"
        body.append("PhoneNumber: $phoneNumber\n============ End of message ==============")
        this.emailBodySystemInfoLabel = body.toString()
    }

    /**
     * Maps 1 to APP_CRASH and 2 to MISSING_TICKET, while any other id, such as 0 or 7, falls back
     * to GENERAL.
     */
    fun setReportType(id: Int) {
        reportType = when (id) {
            1 -> ReportType.APP_CRASH
            2 -> ReportType.MISSING_TICKET
            else -> ReportType.GENERAL
        }
    }

    /**
     * Clip data carries a multi-selection. Otherwise the single uri in data.data is used, or an
     * empty uri is parsed when it is null.
     */
    fun extractAttachments(data: Intent): List<String?> {
        if (data.clipData !== null) {
            val clipDataUriList = mutableListOf<Uri>()
            val clipData = data.clipData
            // Items without a uri are skipped, so the list can be shorter than itemCount.
            for (i in 0 until clipData!!.itemCount) {
                clipData.getItemAt(i)?.uri?.let { clipDataUriList.add(it) }
            }
            val biggerFiles = mutableListOf<Uri>()
            val smallerFiles = mutableListOf<Uri>()

            // A uri goes to biggerFiles only when isUriLargerThan reports it exceeds the limit.
            // All others are attached.
            for (uri in clipDataUriList)
                if (fileService.isUriLargerThan(uri, MAX_ATTACHMENT_SIZE_BYTES)) biggerFiles.add(uri)
                else smallerFiles.add(uri)

            if (biggerFiles.isNotEmpty()) {
                // For oversized files a.pdf and b.mp4 the notice reads "\n- a.pdf\n- b.mp4\n".
                // postValue is used because it can be called from any thread.
                val biggerFilesNotice = StringBuilder("\n")
                biggerFiles.map { "- ".plus(Uri.parse(it.toString()).lastPathSegment).plus("\n") }
                    .forEach { biggerFilesNotice.append(it) }
                attachmentNotice.postValue(biggerFilesNotice.toString())
            }
            return attachmentService.copyUrisToFiles(smallerFiles)
        } else {
            return attachmentService.copyUrisToFiles(listOf(data.data ?: Uri.parse(empty(String))))
        }
    }

    fun sendEmail(emailAttachments: List<String?>) {
        // Building the body and sending the mail run on the io dispatcher. Results are therefore
        // posted, not set.
        launch(contextProvider.io) {
            val body = buildEmailBody(reportType)
            // For example, "Feedback [From: <email>] " followed by "APP_CRASH".
            val subject = emailSubject + reportType.name
            val result = emailService.sendMailLogs(subject, body, emailAttachments)
            sendResult.postValue(result)
            // The feedback text is kept after a failed send, so the user can retry without
            // retyping.
            if (result) emailBody.set(empty(String))
        }
    }

    /**
     * The declaration order here does not follow the numeric ids used in setReportType.
     */
    enum class ReportType {
        APP_CRASH,
        GENERAL,
        MISSING_TICKET
    }

    companion object {
        // Files larger than this (10 MB) are not attached to the email
        private const val MAX_ATTACHMENT_SIZE_BYTES = 10485760
    }
}
