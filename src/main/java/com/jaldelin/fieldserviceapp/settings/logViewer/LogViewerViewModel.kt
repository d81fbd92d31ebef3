/*
 * Backs a log viewer screen. It pages stored log entries from logService thirty at a time,
 * filtered by level and by either a day or an hour window within that day, and exposes them with
 * their counts through LiveData. Each filter setter stores the choice and calls refresh, which
 * reloads from the first page, while loadNextPage appends the following page to the list already
 * shown. Counts are fetched into plain fields before the list is posted, because the count
 * LiveData is derived from the list and reads those fields when it emits. Selecting an entry
 * builds labelled detail rows, and sendMail mails the loaded entries with system information.
 */
package com.jaldelin.fieldserviceapp.settings.logViewer

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.core.util.DateRange
import app.core.util.LimitedDataRequest
import app.core.util.DateUtilsKt.clearTime
import app.core.util.DateUtilsKt.formatCalendar
import app.core.util.DateUtilsKt.getIsoDateFormat
import app.core.util.DateUtilsKt.setEndOfDay
import app.core.util.DateUtilsKt.getTimeFormat
import app.deviceinfo.SystemInfoItem
import app.deviceinfo.SystemInfoType
import app.mail.LogMailService
import com.jaldelin.applicationservice.database.logmapping.LogEntryType.LogLevel
import com.jaldelin.applicationservice.database.logs.LogInfo
import com.jaldelin.fieldserviceapp.R
import com.jaldelin.fieldserviceapp.custom.DisplayOption
import com.jaldelin.fieldserviceapp.injection2.BaseCoroutineViewModel
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LogViewerViewModel @Inject constructor() : BaseCoroutineViewModel() {

    companion object {
        /**
         * Shared "All" options: selectedDate starts from the date one, and updateWindowFilters
         * assigns the window one back to selectedWindow when resetting it.
         */
        private val defaultDateOption = DisplayOption<Calendar>(null, "All")
        private val defaultWindowOption = DisplayOption<DateRange>(null, "All")
    }

    /**
     * Number of entries matching the current level and time filters; it is published as
     * filteredCount.
     */
    private var totalLogCount = 0

    /**
     * Number of all entries with no filter applied; it is published as totalCount.
     */
    private var activeLogCount = 0

    @Inject
    lateinit var emailService: LogMailService

    /**
     * Zero-based page that the next load requests; refresh sets it to 1 after loading page 0.
     */
    private var pageIndex: Int = 0

    /**
     * A null value stands for no level filter, which makes loadLogs call getLogs instead of
     * queryLogs.
     */
    val levelFilters = listOf(
        DisplayOption<LogLevel>(null, "All"),
        DisplayOption(LogLevel.Trace, "Trace"),
        DisplayOption(LogLevel.Debug, "Debug"),
        DisplayOption(LogLevel.Info, "Info"),
        DisplayOption(LogLevel.Warn, "Warn"),
        DisplayOption(LogLevel.Error, "Error"),
        DisplayOption(LogLevel.Fatal, "Fatal")
    )

    var selectedLevel: DisplayOption<LogLevel> = DisplayOption(null, "All")
        set(value) {
            field = value

            refresh()
        }

    /**
     * Lists "All" followed by today and the six days before it, each labelled in ISO date format.
     */
    val dateFilters = listOf(DisplayOption<Calendar>(null, "All")) +
            lastSevenDays().map { DisplayOption(it, formatCalendar(it, getIsoDateFormat())) }

    /**
     * Setting a day rebuilds the hour windows first, so the refresh that follows sees the new
     * window list and any reset window.
     */
    var selectedDate = defaultDateOption
        set(value) {
            field = value

            updateWindowFilters(value.value)

            refresh()
        }

    /**
     * The "All" option always stays first; updateWindowFilters replaces only the entries after it.
     */
    val windowFilters = mutableListOf(DisplayOption<DateRange>(null, "All"))

    var selectedWindow = defaultWindowOption
        set(value) {
            field = value

            refresh()
        }

    /**
     * A selected hour window takes precedence over the day; with neither chosen the result is
     * null, meaning no time filter.
     */
    private fun buildTimeRange(): DateRange? {
        val window = selectedWindow
        val windowRange = window.value

        if (windowRange != null) {
            return windowRange
        }

        val dayRange = selectedDate.value

        if (dayRange == null) {
            return null
        }

        // Cloned so the Calendar held by the day option is not changed by clearTime and
        // setEndOfDay; the range spans from the start to the end of that day.
        val start = dayRange.clone() as Calendar
        clearTime(start)

        val end = dayRange.clone() as Calendar
        setEndOfDay(end)

        return DateRange(start, end)
    }

    /**
     * The offset is pageIndex times 30, so pageIndex 2 asks for entries 60 to 89 under the current
     * filters.
     */
    private suspend fun loadLogs(): List<LogInfo> {
        // Pages of 30 entries
        val request = LimitedDataRequest(30, pageIndex * 30)
        val level = selectedLevel.value
        val range = buildTimeRange()

        return when {
            level != null -> logService.queryLogs(level, request, range)
            else -> logService.getLogs(request, range)
        }
    }

    private fun buildContentItems(log: LogInfo, context: Context?): List<LogContentItem> {
        // The level name is looked up from the raw logType; an unknown value leaves that row's
        // data null.
        val level = LogLevel.fromValue(log.logType)?.name
        val message = log.message

        // Rows follow a fixed order: id, date, level and tag, then the message fields, ending with
        // the sent flag.
        return listOf(
            LogContentItem(context.getStringOrEmpty(R.string.log_viewer_content_id), log.id.toString()),
            LogContentItem(context.getStringOrEmpty(R.string.log_viewer_content_date), log.date),
            LogContentItem(context.getStringOrEmpty(R.string.log_viewer_content_type), level),
            LogContentItem(context.getStringOrEmpty(R.string.log_viewer_content_tag), log.tag),
            LogContentItem(context.getStringOrEmpty(R.string.log_viewer_content_version), message?.version),
            LogContentItem(context.getStringOrEmpty(R.string.log_viewer_content_app_version), message?.appVersion),
            LogContentItem(context.getStringOrEmpty(R.string.log_viewer_content_message), message?.shortMessage),
            LogContentItem(context.getStringOrEmpty(R.string.log_viewer_content_timestamp), message?.timestamp.toString()),
            LogContentItem(context.getStringOrEmpty(R.string.log_viewer_content_sequence_id), message?.sequenceId.toString()),
            LogContentItem(context.getStringOrEmpty(R.string.log_viewer_content_environment), message?.environment),
            LogContentItem(context.getStringOrEmpty(R.string.log_viewer_content_application_name), message?.application),
            LogContentItem(context.getStringOrEmpty(R.string.log_viewer_content_device_id), message?.deviceId),
            LogContentItem(context.getStringOrEmpty(R.string.log_viewer_content_device_family), message?.deviceType),
            LogContentItem(context.getStringOrEmpty(R.string.log_viewer_content_engineer_name), message?.username),
            LogContentItem(context.getStringOrEmpty(R.string.log_viewer_content_created), message?.created),
            LogContentItem(context.getStringOrEmpty(R.string.log_viewer_content_coordinates), message?.coordinates),
            LogContentItem(context.getStringOrEmpty(R.string.log_viewer_content_is_send), log.isSend.toString()),
        )
    }

    /**
     * Lets the rows be built without a Context, giving empty titles in that case.
     */
    private fun Context?.getStringOrEmpty(@StringRes stringResId: Int): String {
        return this?.getString(stringResId) ?: ""
    }

    /**
     * Uses the same level and range as loadLogs, so filteredCount matches the list being paged;
     * the second call counts everything.
     */
    private suspend fun refreshLogCount() {
        val level = selectedLevel.value
        val range = buildTimeRange()

        totalLogCount = logService.countLogs(level, range)
        activeLogCount = logService.countLogs()
    }

    /**
     * The window is reset when the day is cleared or a window was chosen, because a window from
     * the previous day no longer applies; its setter starts a refresh of its own, so a day change
     * can launch two.
     */
    private fun updateWindowFilters(dayCalendar: Calendar?) {
        // Changing the day also resets the hour window, and its setter triggers a refresh of its
        // own.
        if(dayCalendar == null || selectedWindow.value != null) {
            selectedWindow = defaultWindowOption
        }

        // hourWindowsForDay reads selectedDate, whose field is already set when this runs; with no
        // day selected, the list falls back to just "All".
        windowFilters.removeAll { it.value != null }
        windowFilters.addAll(hourWindowsForDay().map { DisplayOption(it, it.toString()) })
    }

    private val logsLiveData = MutableLiveData<List<LogInfo>>()
    val logs: MutableLiveData<List<LogInfo>>
        get() = logsLiveData

    /**
     * Recomputed on every posted list, pairing its size with the two counts as they stand at that
     * moment.
     */
    private val logCountLiveData = logsLiveData.map { LogCount(it?.size ?: 0, totalLogCount, activeLogCount) }
    val logCount: LiveData<LogCount>
        get() = logCountLiveData

    private val loadingLiveData = MutableLiveData(false)
    val loading: MutableLiveData<Boolean>
        get() = loadingLiveData

    /**
     * Each entry becomes a numbered block with its id and message, so the first entry is headed
     * "----Log file 0----"; one "description: value" line follows for each system info item.
     */
    private fun composeMailBodyText(context: Context?, logData: List<LogInfo>, systemInfoData: List<SystemInfoItem>): String {
        val systemInfoStr = systemInfoData.joinToString("\n") { "${context?.getString(it.description)}: ${it.value}" }

        val logContentString = with(StringBuilder()) {
            appendLine("========== MailLog message ==========")
            logData.forEachIndexed { index: Int, logInfo: LogInfo ->
                appendLine("----Log file $index----")
                appendLine("--Log file Name--")
                append("${logInfo.id}\n\n")
                appendLine("--Log file Content--")
                append("${logInfo.message}\n\n")
                append("----End of log file $index----\n\n\n")
            }

            toString()
        }

        return "$logContentString========== System & User info ==========\n$systemInfoStr\n========== End of message =========="
    }

    private fun composeMailSubjectText(systemInfo: List<SystemInfoItem>): String {
        // Falls back to "Not found" when the system info has no item of the given type.
        val engineerName = systemInfo.firstOrNull { it.type == SystemInfoType.EngineerName }?.value ?: "Not found"
        val engineerId = systemInfo.firstOrNull { it.type == SystemInfoType.EngineerId }?.value ?: "Not found"

        return "Maillog [From: user name: $engineerName, engineer ID:$engineerId]"
    }

    /**
     * Appends the next page to whatever list is already posted, then advances pageIndex so the
     * following call asks for the page after it.
     */
    fun loadNextPage() {
        launch {
            val currentList = mutableListOf<LogInfo>()

            currentList.addAll(logsLiveData.value ?: emptyList())
            currentList.addAll(loadLogs())
            // Counted before the list is posted, as the count is read along with it.
            refreshLogCount()

            logsLiveData.postValue(currentList)

            pageIndex++
        }
    }

    /**
     * Offsets 0 to 6 step back from now, so each Calendar keeps the current time of day;
     * buildTimeRange and hourWindowsForDay clear the time later.
     */
    private fun lastSevenDays(): List<Calendar> {
        return (0 until 7).map { offset ->
            (Calendar.getInstance()).apply {
                add(Calendar.DAY_OF_YEAR, -offset)
            }
        }
    }

    /**
     * Produces 24 one-hour ranges starting at midnight of the selected day; for example,
     * hourOffset 13 gives 13:00 to 14:00.
     */
    private fun hourWindowsForDay(): List<DateRange> {
        val day = selectedDate.value ?: return emptyList()

        return (0 until 24).map { hourOffset ->
            val start = day.clone() as Calendar
            clearTime(start)
            val end = day.clone() as Calendar
            clearTime(end)
            start.add(Calendar.HOUR_OF_DAY, hourOffset)
            end.add(Calendar.HOUR_OF_DAY, hourOffset + 1)

            return@map DateRange(start, end, getTimeFormat())
        }
    }

    /**
     * Starts over from the first page, replacing the list instead of appending to it, and clears
     * any open detail rows.
     */
    fun refresh() {
        launch {
            pageIndex = 0
            val logs = loadLogs()
            // Counted before the list is posted, as the count is read along with it.
            refreshLogCount()
            logsLiveData.postValue(logs)
            // The first page is loaded, so the next call requests the second, however many
            // refreshes ran.
            pageIndex = 1
            contentItemsLiveData.postValue(null)

            loadingLiveData.postValue(true)
        }
    }

    /**
     * Does nothing when no list has been posted yet; the toast is shown on the main context only
     * when the mail service reports success.
     */
    fun sendMail(context: Context) {
        scope.launch {
            val logData = logsLiveData.value ?: return@launch
            val systemInfoData = logService.getSystemInfoProvider().items
            val subjectText = composeMailSubjectText(systemInfoData)
            val bodyText = composeMailBodyText(context, logData, systemInfoData)

            val result = emailService.sendMailLogs(subjectText, bodyText, emptyList())

            if (result) {
                withContext(contextProvider.main) {
                    Toast.makeText(context, R.string.log_viewer_mail_successful, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    data class LogCount(val loadedCount: Int, val filteredCount: Int, val totalCount: Int)

    data class LogContentItem(val title: String, val data: String?)

    private val contentItemsLiveData = MutableLiveData<List<LogContentItem>>()

    val contentItems: MutableLiveData<List<LogContentItem>>
        get() = contentItemsLiveData

    /**
     * Acts as a toggle: if the built rows equal those already shown, compared by data class
     * equality, null is posted instead, which hides them.
     */
    fun showLogContent(log: LogInfo, context: Context?) {
        val items = buildContentItems(log, context)
        val result = if (items == contentItems.value) {
            null
        } else {
            items
        }

        contentItemsLiveData.value = result
    }

    /**
     * With pageIndex still at 0, the call fetches entries 0 to 29 and leaves pageIndex at 1.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)

        // Loads the first page as soon as the view is bound.
        loadNextPage()
    }
}
