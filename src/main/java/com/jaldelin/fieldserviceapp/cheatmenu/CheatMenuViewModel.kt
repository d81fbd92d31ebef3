/*
 * A view model for a developer menu that lists today's open ticket references, resets a chosen
 * ticket locally and forces a sync, toggles developer flags, clears local databases and switches
 * the backend environment. An environment switch runs in stages. switchEnvironment records the
 * target tag and clears the whole database. A successful reset while a tag is pending makes
 * environmentSwitched emit true. logout then consumes the tag, logs the session out and switches
 * the API holder. logout does nothing unless switchEnvironment has stored a tag first.
 */
package com.jaldelin.fieldserviceapp.cheatmenu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.jaldelin.applicationservice.database.logmapping.LogEntryType
import com.jaldelin.applicationservice.sync.DayApplicationService
import com.jaldelin.applicationservice.sync.DevService
import com.jaldelin.applicationservice.sync.LogGroup
import com.jaldelin.applicationservice.sync.ResetDbResult
import com.jaldelin.applicationservice.sync.TicketApplicationService
import com.jaldelin.fieldserviceapp.injection2.BaseCoroutineViewModel
import com.jaldelin.fieldserviceapp.synchronization.SynchronizationScheduler
import com.jaldelin.fieldserviceapp.util.SingleLiveEvent
import app.auth.SessionManager
import app.core.util.KeyedMediatorLiveData
import app.core.util.Stage
import app.core.util.LiveDataUtilsKt.distinctListUntilChangedBy
import app.core.util.DateUtilsKt.formatCalendar
import app.core.util.DateUtilsKt.getIsoDateFormat
import app.core.util.DateUtilsKt.isSameDay
import app.environment.EnvironmentSource
import app.http.holder.ApiHolder
import app.network.NetworkStatus
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch

class CheatMenuViewModel @Inject constructor(
    private val ticketService: TicketApplicationService,
    dayService: DayApplicationService,
    private val devService: DevService,
    private val networkProvider: NetworkStatus,
    private val authService: SessionManager,
    private val retrofitService: ApiHolder,
    private val environmentService: EnvironmentSource
) : BaseCoroutineViewModel() {
    /**
     * Non-null only between switchEnvironment and logout; it gates both environmentSwitched and
     * logout.
     */
    private var pendingEnvTag: String? = null

    private val observedDate = MutableLiveData<Calendar>().apply {
        value = Calendar.getInstance()
    }

    /**
     * The comparator treats two tickets as different only when their id or project reference
     * differ; changes to other fields are not compared here.
     */
    private val tickets = distinctListUntilChangedBy(dayService.ticketsLiveData) { old, new ->
        old?.ticketId != new?.ticketId || old?.getProjectReference() != new?.getProjectReference()
    }

    val observedDateData: LiveData<Calendar> get() = observedDate
    /**
     * The getter builds a new mapped LiveData on every read, so an observer should keep one
     * reference.
     */
    val formattedDate: LiveData<String>
        get() = observedDate.map {
            formatCalendar(it, getIsoDateFormat())
        }
    val ticketTitles: LiveData<List<String>> by lazy {
        KeyedMediatorLiveData<List<String>>().apply {
            // Each tickets emission registers the date source under the same Second key, capturing
            // the latest list, so a date change refilters the most recent tickets.
            addSourceWithKey(Stage.First, tickets) { tickets ->
                addSourceWithKey(Stage.Second, observedDate) { day ->
                    day?.let {
                        // Keeps tickets that are not closed and were modified on the observed day,
                        // shown by project reference; a null list yields an empty list, and a null
                        // day leaves the value unchanged.
                        value = tickets?.filter {
                            !it.isClosed() && isSameDay(it.modifiedAt, day)
                        }?.map {
                            it.getProjectReference()
                        } ?: emptyList()
                    }
                }
            }
        }
    }
    private val _offlineEvent = SingleLiveEvent<Boolean>()
    val offlineEvent: LiveData<Boolean> get() = _offlineEvent
    private val _resetResult = SingleLiveEvent<Boolean>()
    val resetResult: LiveData<Boolean> get() = _resetResult

    val resetDbResult: LiveData<ResetDbResult> = devService.resetResult
    /**
     * Emits true only for a Successful reset while a switch is pending; other results emit
     * nothing.
     */
    val environmentSwitched: LiveData<Boolean> = KeyedMediatorLiveData<Boolean>().apply {
        addSourceWithKey(Stage.First, resetDbResult) {
            if (it == ResetDbResult.Successful && pendingEnvTag != null) {
                value = true
            }
        }
    }

    val environmentNames: List<String> get() = environmentService.environmentNames
    val isDevEnabled: Boolean get() = devService.isSaveTestEngineerId
    val currentEnvironmentName: String get() = environmentService.getCurrentEnvironment().environmentName
    val engineerId get() = devService.getTestEngineerIdLiveData()
    val isBufferedDatabaseEnabled:Boolean get() = devService.isUse1326VanStock

    fun logout() {
        // The tag is cleared before launching, so a repeated call cannot switch twice.
        val envTag = pendingEnvTag ?: return
        pendingEnvTag = null
        logService.writeLog(
            LogEntryType.LogLevel.Info,
            LogGroup.Domain,
            this::class.java.simpleName,
            "user with id: ${authService.getEngineerId()} try to switch environment"
        )
        scope.launch {
            // The environment switches only if logout reports success.
            if (authService.logout()) {
                retrofitService.switchEnvironment(envTag)
            }
        }
    }

    fun resetTicketLocally(ticketTitle: CharSequence) {
        scope.launch {
            // Looks up by project reference, the same string ticketTitles shows; the first match
            // wins, and no match posts no result.
            val ticket = tickets.value?.find { it.getProjectReference() == ticketTitle } ?: return@launch
            // The separate try blocks mean a failed reset skips the forced sync; either failure
            // posts false.
            try {
                ticketService.resetTicketLocally(ticket.ticketId)
            }
            catch (ex: Exception){
                _resetResult.postValue(false)
                return@launch
            }
            try
            {
                SynchronizationScheduler.enqueueForcedSyncs()
                _resetResult.postValue(true)
            }
            catch (ex: Exception){
                _resetResult.postValue(false)
                return@launch
            }
        }
    }

    fun setEngineerId(engineerId: String){
        devService.setTestEngineerId(engineerId)
    }

    fun setSyncEnabled(enabled: Boolean) {
        devService.setSaveTestEngineerId(enabled)
    }
    fun setDebugMode(enabled:Boolean){
        devService.setUse1326VanStock(enabled)
    }

    fun switchEnvironment(envTag: String) {
        // When offline, only the event fires and any earlier pending tag is left as it was.
        if (!networkProvider.isConnected) {
            _offlineEvent.value = true
            return
        }
        pendingEnvTag = envTag
        // The resulting devService reset result is what drives environmentSwitched.
        clearDatabase(true)
    }
    fun clearBufferedDatabase(){
        scope.launch {
            devService.clearBufferedDatabase()
        }
    }

    fun clearDatabase(clearAll: Boolean) {
        scope.launch {
            devService.clearDatabase(clearAll)
        }
    }

    /**
     * The date changes only when all three parts are given, and month goes straight to
     * Calendar.set, so it is zero-based (0 is January). A call without arguments re-assigns the
     * same Calendar, which still notifies observers.
     */
    fun setObservedDate(year: Int? = null, month: Int? = null, day: Int? = null) {
        val calendar = observedDate.value ?: Calendar.getInstance()
        if (year != null && month != null && day != null) {
            calendar.set(year, month, day)
        }
        observedDate.value = calendar
    }
}
