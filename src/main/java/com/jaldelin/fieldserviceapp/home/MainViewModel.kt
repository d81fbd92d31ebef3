/*
 * Serves the home screen by turning several services' LiveData streams into the values its UI
 * observes, and by running the work behind navigation counters, day selection, sync requests and
 * background-job cleanup. A SharedPreferences listener registered in init writes the ticket-update
 * and new-part counts. Those counts and the unread-notification count feed the per-badge streams
 * and one combined badge flag. Network timeout and messaging errors pass through a shared
 * two-second throttle. The listener must stay registered from init until onCleared, and initialize
 * restores the observed date that saveInstanceState writes.
 */
package com.jaldelin.fieldserviceapp.home

import android.annotation.SuppressLint
import android.app.Application
import android.app.job.JobScheduler
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.preference.PreferenceManager
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.auth.SessionManager
import app.core.util.SingleEvent
import app.core.util.TimeUtils
import app.core.util.TripleSourceLiveData
import app.core.util.LiveDataUtilsKt.distinctListUntilChangedBy
import androidx.lifecycle.distinctUntilChanged
import app.environment.EnvironmentSource
import app.map.LocationProvider
import app.network.NetworkStatus
import app.ticket.NotificationData
import app.ticket.TicketAssignment
import app.update.dto.Update
import com.jaldelin.applicationservice.database.repository.ticket.assignment.TicketStates
import com.jaldelin.applicationservice.sync.AppInfoApplicationService
import com.jaldelin.applicationservice.sync.DayApplicationService
import com.jaldelin.applicationservice.sync.DevService
import com.jaldelin.applicationservice.sync.ExceptionType
import com.jaldelin.applicationservice.sync.ISynchronizer
import com.jaldelin.applicationservice.sync.NetworkExceptionObserverService
import com.jaldelin.applicationservice.sync.NotificationService
import com.jaldelin.applicationservice.sync.TicketApplicationService
import com.jaldelin.applicationservice.sync.VanStockService
import com.jaldelin.fieldserviceapp.home.common.LocationViewModel
import com.jaldelin.fieldserviceapp.synchronization.SynchronizationScheduler
import com.jaldelin.fieldserviceapp.util.CleanupScheduler
import com.jaldelin.fieldserviceapp.util.SingleLiveEvent
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MainViewModel @Inject constructor(
    private val devService: DevService,
    private val dayApplicationService: DayApplicationService,
    private val ticketService: TicketApplicationService,
    private val vanStockService: VanStockService,
    private val networkExceptionObserverService: NetworkExceptionObserverService,
    private val appInfoService: AppInfoApplicationService,
    private val networkStateProvider: NetworkStatus,
    private val synchronizeService: ISynchronizer,
    private val appContext: Application,
    notificationService: NotificationService,
    locationProvider: LocationProvider,
    private val authService: SessionManager,
    private val environmentService: EnvironmentSource
) : LocationViewModel(locationProvider) {

    // Logout result mapped from the auth service
    private val logoutResult: LiveData<SingleEvent<Boolean>> =
        authService.observeSessionState().map { event -> event }

    /**
     * Kept lazy because it reads notificationCount, which is declared below it; built eagerly, it
     * would read that field before its initializer has run. It is first built when
     * getBadgeVisibility is called.
     */
    private val combinedBadgeLazy: Lazy<LiveData<Boolean>> = lazy {
        // Any visible badge makes this true, and the ticket term tests != 0 so the -1 flag from
        // onPreferenceChanged also counts: for example a=0, b=-1, c=0 gives true. A missing value
        // counts as 0.
        TripleSourceLiveData(notificationCount, ticketUpdatesCount, newPartCount) { a, b, c -> (a ?: 0) > 0 || ((b ?: 0) != 0) || (c ?: 0) > 0 }
            .distinctUntilChanged()
    }
    /**
     * Each notification list is reduced to its unread count, and distinctUntilChanged then stops
     * repeats of the same count from reaching observers.
     */
    private val notificationCount: LiveData<Int> =
        distinctListUntilChangedBy(notificationService.observeNotifications()) { a, b -> a != b }
            .map { countUnreadNotifications(it) }
            .distinctUntilChanged()

    /** Internal LiveData for ticket updates count */
    private val ticketUpdatesCount = MutableLiveData<Int>().apply { value = 0 }
    private val ticketUpdatesBadgeLazy: Lazy<LiveData<Int>> = lazy {
        ticketUpdatesCount.distinctUntilChanged()
    }
    /** Internal LiveData for new part notifications count */
    private val newPartCount = MutableLiveData<Int>().apply { value = 0 }
    private val newPartBadgeLazy: Lazy<LiveData<Int>> = lazy { newPartCount.distinctUntilChanged() }

    /**
     * Cleared in init so observers attaching to a new ViewModel get no refresh event.
     */
    private val refreshTrigger = SingleLiveEvent<Any>()

    private var selectedDay: TicketAssignment? = null
    /**
     * Holds a date asked for while a sync was running, so applyPendingDate can submit it later.
     */
    private var pendingDate: Calendar? = null
    private var observedDate: Calendar? = null
    private val agreementNeededFlag = MutableLiveData<Boolean>()
    /**
     * Starting at 0 lets the first error through, since the current time minus 0 is at least 2000.
     */
    private var lastErrorTimeMillis: Long = 0
    /**
     * The update* methods only change counters that getTypeCounter has already created.
     */
    private val typeCounters: MutableMap<NavItem, HomeSelection> = mutableMapOf()
    private val partReminderTrigger = SingleLiveEvent<Boolean>()

    // SharedPreferences listener
    private val preferenceListener: SharedPreferences.OnSharedPreferenceChangeListener =
        SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
            onPreferenceChanged(sharedPreferences, key)
        }

    /**
     * The field-held preferenceListener is what keeps the listener alive, because
     * SharedPreferences does not hold its listeners strongly.
     */
    init {
        refreshTrigger.clear()

        // Register for preference changes
        PreferenceManager.getDefaultSharedPreferences(appContext)
            .registerOnSharedPreferenceChangeListener(preferenceListener)
    }

    @SuppressLint("RestrictedApi")
    private fun clearWorkDatabase() {
        // The cast to WorkManagerImpl reaches a restricted API, which is why the method carries
        // the lint suppression. Every stored work spec id is deleted.
        val workDatabase = (WorkManager.getInstance() as WorkManagerImpl).workDatabase

        with(workDatabase.workSpecDao()) {
            allWorkSpecIds.forEach {
                delete(it)
            }
        }
    }

    fun checkForUnnecessaryJobs() {
        val context = appContext

        val jobScheduler =
            context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler

        val pendingJobs = jobScheduler.allPendingJobs
        // Too many pending jobs: cancel everything and enqueue the scheduled work again
        if (pendingJobs.size > 50) {
            jobScheduler.cancelAll()

            scope.launch {
                // The database is cleared before the four jobs are enqueued again, so the new
                // requests are not deleted with the old ones.
                clearWorkDatabase()

                val cleanupScheduler = CleanupScheduler

                cleanupScheduler.enqueueLogDeletion()
                cleanupScheduler.enqueueFileDeletion()
                SynchronizationScheduler.enqueueBackgroundSync()
                SynchronizationScheduler.enqueuePartSync()
            }
        }
    }

    fun isDevelopmentBuild(): Boolean = devService.isTestEngineerOverridden

    /** Retrieve (or create) the counter for a given type */
    fun getTypeCounter(type: NavItem): HomeSelection =
        typeCounters.getOrPut(type) { HomeSelection() }
    fun getSelectedDay(): TicketAssignment? = selectedDay
    /**
     * Each call makes a new mapped LiveData over the day's tickets.
     */
    fun getVisibleParts(): LiveData<List<TicketAssignment>> = dayApplicationService.ticketsLiveData.map { list -> filterVisibleParts(list) }
    fun getRefreshTrigger(): LiveData<Any> = refreshTrigger
    /** The combined badge visibility LiveData (true if any badge visible) */
    fun getBadgeVisibility(): LiveData<Boolean> = combinedBadgeLazy.value
    fun getAppInfo(): LiveData<Update> = appInfoService.versionState
    fun getVanStockStatus(): LiveData<Boolean> = vanStockService.getVanStockStatus()
    fun getLogoutResult(): LiveData<SingleEvent<Boolean>> = logoutResult
    fun getPartReminderTrigger(): LiveData<Boolean> = partReminderTrigger
    /**
     * Returns null when no date has been observed; the key must match the one read in
     * initialize.
     */
    fun saveInstanceState(): Bundle? = observedDate?.let { Bundle().apply { putSerializable("observedDate", it) } }
    fun getNetworkState(): LiveData<Boolean> = networkStateProvider.observeConnectivity()

    /** Expose timeout / messaging errors as LiveData */
    fun getTimeoutErrors(): LiveData<java.lang.Exception> = MediatorLiveData<java.lang.Exception>().apply {
        addSource(networkExceptionObserverService.observe(ExceptionType.Timeout, ExceptionType.Messaging)) { e ->
            postNetworkError(this, e)
        }
    }

    fun getNewPartBadge(): LiveData<Int> = newPartBadgeLazy.value
    fun observeSyncingState(): LiveData<Boolean> = synchronizeService.getSyncingState()
    fun isDayDataLoading(): LiveData<Boolean> = dayApplicationService.syncResult
    /** Expose notification count as LiveData */
    fun getNotificationCount(): LiveData<Int> = notificationCount
    /** Expose ticket update count as LiveData */
    fun getTicketUpdateBadge(): LiveData<Int> = ticketUpdatesBadgeLazy.value
    /**
     * This posts only true, and only when the agreement is not accepted. The flag is never set
     * back to false.
     */
    fun isAgreementAccepted(): Job = scope.launch {
        if (!appInfoService.isAgreementAccepted()) {
            agreementNeededFlag.postValue(true)
        }
    }
    /** True while the user agreement is not accepted (posted by isAgreementAccepted). */
    fun getAgreementNeeded(): LiveData<Boolean> = agreementNeededFlag
    suspend fun hasSeenChangeLog(): Boolean = appInfoService.hasSeenChangeLog()
    fun isEnvironmentValid(): Boolean = environmentService.isProductionEnvironment()
    fun isLoggedIn(): Boolean = authService.isOnline()

    override fun initialize(savedInstanceState: Bundle?) {
        super.initialize(savedInstanceState)
        // A missing bundle or a value that is not a Calendar leaves observedDate null.
        observedDate = savedInstanceState?.getSerializable("observedDate") as? Calendar
        val reminderEvent = savedInstanceState?.getSerializable("partReminderEvent") as? String
        // Any non-blank stored string raises the part reminder once.
        if (!reminderEvent.isNullOrBlank()) partReminderTrigger.value = true
        // The ticket event log is cleared on every initialize.
        scope.launch { ticketService.clearEventLog() }
    }

    fun requestRefresh() = locationProvider.startForegroundUpdates()
    fun setSelectedDay(day: TicketAssignment?) { selectedDay = day }
    fun hideProgress() = locationProvider.startBackgroundUpdates()
    /**
     * If a sync is still running, setPendingDate keeps the date pending again.
     */
    fun applyPendingDate() = pendingDate?.let { setPendingDate(it) }

    override fun onCleared() {
        // Unregister preference listener
        PreferenceManager.getDefaultSharedPreferences(appContext)
            .unregisterOnSharedPreferenceChangeListener(preferenceListener)
        super.onCleared()
    }

    /**
     * The sync is enqueued only when the syncing state is exactly false. A value of true or null,
     * where null means no state has arrived yet, stores the date for applyPendingDate instead.
     */
    fun setPendingDate(date: Calendar) {
        pendingDate = if (observeSyncingState().value == false) {
            SynchronizationScheduler.enqueueCustomInboundSync(date)
            null
        } else date
    }

    /**
     * Does nothing if getTypeCounter(NavItem.Notifications) has not been called yet.
     */
    fun updateNotifications(value: Int) {
        typeCounters[NavItem.Notifications]?.setSelectedIndex(value)
    }

    fun updateParts(value: Int) {
        typeCounters[NavItem.Parts]?.setSelectedIndex(value)
    }

    fun updateHome(value: Int) {
        typeCounters[NavItem.Home]?.setSelectedIndex(value)
    }

    fun checkForNewVersion() {
        launch { appInfoService.checkForNewVersion() }
    }

    // Errors are forwarded at most once every two seconds
    private fun postNetworkError(liveData: MediatorLiveData<java.lang.Exception>, e: java.lang.Exception) {
        // With errors at 10000, 11500 and 12000 ms, the first and third are posted and the second
        // is dropped, because 11500 - 10000 is less than 2000.
        if (isThrottleExpired()) {
            lastErrorTimeMillis = TimeUtils.currentTimeMillis()
            liveData.postValue(e)
        }
    }
    private fun isThrottleExpired() =
        TimeUtils.currentTimeMillis() - lastErrorTimeMillis >= 2000L

    /** SharedPreferences change callback */
    private fun onPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        // The counts are written with setValue, which relies on these callbacks arriving on the
        // main thread.
        when (key) {
            "changedTicketUpdates" -> {
                // A true flag becomes -1, which tells the badge that updates exist without giving
                // a count.
                val value = if (sharedPreferences.getBoolean(key, false)) -1 else 0

                // A positive count from the "ticketUpdates" key is never replaced by the flag.
                // With a count of 3 and the flag true, the count stays 3; with a count of 0, it
                // becomes -1.
                if (0 >= (ticketUpdatesCount.value ?: 0)) {
                    ticketUpdatesCount.value = value
                }
            }
            "ticketUpdates" -> ticketUpdatesCount.value = sharedPreferences.getInt(key, 0)
            "newPartNotification" -> newPartCount.value = sharedPreferences.getInt(key, 0)
        }
    }

    /** Utility to count unread notifications */
    private fun countUnreadNotifications(list: List<NotificationData>?): Int = list?.count { !it.isRead } ?: 0

    /**
     * Keeps tickets whose status2 is in the active states and that are not closed. A null list
     * gives an empty list.
     */
    private fun filterVisibleParts(list: List<TicketAssignment>?): List<TicketAssignment> =
        list?.filter { it.status2 in TicketStates.activeStates && !it.isClosed() } ?: emptyList()
}
