/*
 * Drives the quick-report screen: a project picker, a list of pending tickets and ticket creation.
 * The project names and the selected-form flag come from the assignment forms, which pass through
 * a comparator on project and completion. The pending list can hide emailed tickets, and that
 * choice is kept in shared preferences. The picker's hint string is both the initial selection and
 * the first list entry, and createTicket refuses it.
 */
package com.jaldelin.fieldserviceapp.quickreport

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ticket.ProjectTicket
import app.ticket.ProjectTicket2
import app.core.util.KeyedMediatorLiveData
import app.core.util.Stage
import app.device.DeviceInfoProvider
import app.core.util.DateUtilsKt
import app.core.util.LiveDataUtilsKt
import app.core.data.prefs.SharedPreferencesStore
import com.jaldelin.applicationservice.database.logmapping.LogEntryType
import com.jaldelin.applicationservice.database.repository.ticket.assignment.TicketState
import com.jaldelin.applicationservice.sync.AssignmentFormService
import com.jaldelin.applicationservice.sync.LogApplicationService
import com.jaldelin.applicationservice.sync.LogGroup
import com.jaldelin.applicationservice.sync.PendingTicketService
import com.jaldelin.fieldserviceapp.R
import com.jaldelin.fieldserviceapp.injection2.BaseCoroutineViewModel
import com.jaldelin.fieldserviceapp.util.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

class PendingTicketsViewModel @Inject constructor(
    private val pendingTicketService: PendingTicketService,
    private val prefsService: SharedPreferencesStore,
    assignmentFormService: AssignmentFormService,
    systemIfoService: DeviceInfoProvider,
    appContext: Application
) : BaseCoroutineViewModel() {

    companion object {
        private const val HIDE_TICKETS_PREF_KEY = "hide_pending_tickets_key"
    }

    private val systemInfoService = systemIfoService

    private val assignmentForms: LiveData<List<ProjectTicket>?> =
        assignmentFormService.ticketForms

    /**
     * This placeholder is the first entry of projectNames and stands for "nothing selected".
     */
    private val quickReportHint: String = appContext.getString(R.string.spinner_quick_report_hint)

    private val hidePendingTickets = MutableLiveData<Boolean>().apply {
        // The flag is stored as a string, so a missing value, or anything other than "true" in any
        // case, reads as false.
        value = prefsService.getString(HIDE_TICKETS_PREF_KEY)?.toBoolean() ?: false
    }

    /**
     * Carries the id of each newly created ticket to the screen.
     */
    private val createdTicketIdEvent = SingleLiveEvent<Long>()

    val createdTicketId: LiveData<Long>
        get() = createdTicketIdEvent

    private val selectedProject = MutableLiveData<String>().apply {
        value = quickReportHint
    }

    private val projectFormSelectedLazy: Lazy<KeyedMediatorLiveData<Boolean>> = lazy {
        val forms = LiveDataUtilsKt
            .distinctListUntilChangedBy(assignmentForms, FormsDifferComparator)
        KeyedMediatorLiveData<Boolean>().apply {
            value = false
            // Each project change registers the forms source again under Stage.Second, capturing
            // the new name. Example: selected "A" with forms [A, completed=false] gives false, and
            // no form named "A" also gives false.
            addSourceWithKey(Stage.First, selectedProject) { projectName: String? ->
                addSourceWithKey(Stage.Second, forms) { forms: List<ProjectTicket> ->
                    value = forms.firstOrNull { it.project == projectName }?.completed ?: false
                }
            }
        }
    }

    val projectFormSelected: LiveData<Boolean> by projectFormSelectedLazy

    /**
     * Reads the in-memory flag, which starts from the stored preference.
     */
    val isPendingTicketsHidden: Boolean
        get() = hidePendingTickets.value ?: false

    private val pendingTicketsLazy: Lazy<KeyedMediatorLiveData<List<ProjectTicket2>>> =
        lazy {
            KeyedMediatorLiveData<List<ProjectTicket2>>().apply {
                addSourceWithKey(Stage.First, hidePendingTickets) { hidePendingTickets ->
                    addSourceWithKey(
                        Stage.Second,
                        pendingTicketService.getPendingTickets()
                    ) { tickets ->
                        val ticketsNext = if (hidePendingTickets) {
                            // Hiding drops only tickets in the TransmittedViaEmail state; every
                            // other state stays visible.
                            tickets?.filter { it.status2 != TicketState.TransmittedViaEmail }
                        } else {
                            tickets
                        }

                        // A null ticket list leaves the previous value in place.
                        ticketsNext?.let { value = it }
                    }
                }
            }
        }

    val pendingTickets: LiveData<List<ProjectTicket2>> by pendingTicketsLazy

    private val projectNamesLazy: Lazy<KeyedMediatorLiveData<List<String>>> =
        lazy {

            val forms = LiveDataUtilsKt
                .distinctListUntilChangedBy(assignmentForms, TicketFormsDifferComparator)

            KeyedMediatorLiveData<List<String>>().apply {
                addSourceWithKey(Stage.First, forms) { forms ->
                    forms?.let {
                        value =
                            it.filter { it.completed }.map { it.project }
                                .toMutableList().apply {
                                    add(0, quickReportHint)
                                }
                    }
                }
            }
        }

    val projectNames: LiveData<List<String>> by projectNamesLazy

    fun setHidePendingTickets(hide: Boolean) {
        // The preference is saved before the live flag changes, so the choice is stored by the
        // time pendingTickets refilters.
        prefsService.putString(HIDE_TICKETS_PREF_KEY, hide.toString())
        hidePendingTickets.value = hide
    }

    fun setSelectedProject(ticketType: String) {
        selectedProject.value = ticketType
    }

    fun removePendingTicket(ticket: ProjectTicket2) {
        // The log line is written before the removal coroutine starts.
        logService.writeLog(
            logType = LogEntryType.LogLevel.Debug,
            logGroup = LogGroup.Domain,
            logTag = this@PendingTicketsViewModel::class.java.simpleName,
            message = "deleted QR ticket with project: ${ticket.project} created at ${ticket.formattedLastModified}"
        )

        scope.launch {
            pendingTicketService.removePendingTicket(ticket.ticketId)
        }
    }

    fun createTicket() {
        logService.writeLog(
            logType = LogEntryType.LogLevel.Debug,
            logGroup = LogGroup.Domain,
            logTag = this@PendingTicketsViewModel::class.java.simpleName,
            message = "creating a QR ticket with project: ${selectedProject.value}, timestamp: ${DateUtilsKt.formatCalendar(systemInfoService.getCalendar(),
                DateUtilsKt.getSecondsZoneFormat())}"
        )

        scope.launch {
            val project = selectedProject.value

            // the hint entry is not a real project
            if (project == null || project == quickReportHint)
                return@launch

            // Posts the id returned by createPendingTicket; nothing is posted for a null selection
            // or the hint.
            createdTicketIdEvent.postValue(pendingTicketService.createPendingTicket(project))
        }
    }
}
