/*
 * Drives the settings screen: it builds the menu list, exposes the signed-in email, requests
 * password resets and runs the logout flow. Logout starts at tryToLogOut, which lowers the
 * logout-dialog flag, optionally syncs tickets, signatures and event logs, and then either raises
 * the unsent-data warning or calls logout. logout checks connectivity, writes an info log entry
 * and signs out in the coroutine scope, then raises the flag again on the main dispatcher. Results
 * reach the view through LiveData, and one-shot warnings go through SingleLiveEvent.
 */
package com.jaldelin.fieldserviceapp.settings2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth.SessionManager
import app.core.util.MiscUtilsKt.empty
import app.network.NetworkStatus
import com.jaldelin.applicationservice.database.logmapping.LogEntryType
import com.jaldelin.applicationservice.sync.DevService
import com.jaldelin.applicationservice.sync.ISyncDataService
import com.jaldelin.applicationservice.sync.LogGroup
import com.jaldelin.applicationservice.sync.SyncDataService
import com.jaldelin.fieldserviceapp.R
import com.jaldelin.fieldserviceapp.injection2.BaseCoroutineViewModel
import com.jaldelin.fieldserviceapp.util.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * [SettingsMainViewModel] -> viewmodel for settings view
 *
 * @property authService session manager service
 * @property devService dev service
 * @property syncDataService sync data service
 */
class SettingsMainViewModel @Inject constructor(
    private val authService: SessionManager,
    private val devService: DevService,
    private val syncDataService: ISyncDataService,
    private val networkProvider: NetworkStatus
) : BaseCoroutineViewModel() {
    /**
     * One-shot signal raised when the pre-logout sync still reports items; in that case the
     * logout-dialog flag stays false until showLogoutDialog is called.
     */
    private val _unsentDataWarning = SingleLiveEvent<Boolean>()
    val unsentDataWarning: LiveData<Boolean> get() = _unsentDataWarning
    val version: String = "1.4.9"

    private val _passwordResetResult = MutableLiveData<Boolean>()
    val passwordResetResult: LiveData<Boolean> get() = _passwordResetResult
    /**
     * Starts true; tryToLogOut sets it false for the length of a logout attempt, and
     * showLogoutDialog sets it true again.
     */
    private val _showLogoutDialog = MutableLiveData<Boolean>().apply { value = true }
    val showLogoutDialog: LiveData<Boolean> get() = _showLogoutDialog
    /**
     * One-shot signal raised by logout when there is no connection; no log entry is written and no
     * sign-out happens in that case.
     */
    private val _offlineLogoutWarning = SingleLiveEvent<Boolean>()
    val offlineLogoutWarning: LiveData<Boolean> get() = _offlineLogoutWarning

    /**
     * withUnsentData only changes the log message; the sign-out itself is the same either way.
     */
    private fun logout(withUnsentData: Boolean = false) {
        if (!networkProvider.isConnected) {
            _offlineLogoutWarning.value = true
            showLogoutDialog()
            return
        }
        // For example, with withUnsentData true this yields "user with id: <engineer id> try to
        // log out with unsent data".
        val message = "user with id: ${authService.getEngineerId()} try to log out ${
            if (withUnsentData) "with unsent data" else empty(String)
        }"

        logService.writeLog(
            logType = LogEntryType.LogLevel.Info,
            logGroup = LogGroup.Domain,
            logTag = SettingsMainViewModel::class.java.simpleName,
            message = message
        )
        // The logout runs in the coroutine scope, and the dialog flag is restored only after it
        // returns.
        scope.launch {
            authService.logout()
            // LiveData setValue must run on the main thread, so the flag is restored through the
            // main context rather than from the scope's own thread.
            withContext(contextProvider.main) {
                showLogoutDialog()
            }
        }
    }

    fun requestPasswordReset() {
        scope.launch {
            // postValue accepts calls from any thread, so the result can be published straight
            // from the coroutine.
            val isAuth = authService.resetPassword()
            _passwordResetResult.postValue(isAuth)
        }
    }

    /**
     * The default true means "check for unsent data first"; passing false skips the sync and logs
     * out at once, with the log marked as having unsent data.
     */
    fun tryToLogOut(withUnsentData: Boolean = true) {
        _showLogoutDialog.value = false
        if (withUnsentData) {
            launch {
                val types = listOf(
                    SyncDataService.SynchronizationType.Ticket,
                    SyncDataService.SynchronizationType.Signatures,
                    SyncDataService.SynchronizationType.EventLog
                )
                // A positive count means items of these three types are still waiting, so logout
                // is held back and the user is warned.
                val itemCount: Int = syncDataService.syncData(types)
                if (itemCount > 0) {
                    _unsentDataWarning.value = true
                } else {
                    // Nothing left to send, so the log message carries no unsent-data note.
                    logout(false)
                }
            }
        } else {
            // The caller chose to leave without syncing, so the log records that data may remain
            // unsent.
            logout(true)
        }
    }

    /**
     * Show the logout dialog
     *
     */
    fun showLogoutDialog() {
        _showLogoutDialog.value = true
    }

    /**
     * Get settings items
     */
    fun getSettingsItems(): List<SettingsItem> {

        val settingsItems = listOf<SettingsItem>(
            SettingsItem(
                R.string.settingsMainFragment_cheatMenu,
                R.drawable.ic_outline_settings_24px
            ),
            SettingsItem(
                R.string.settingsMainFragment_changeLogs,
                R.drawable.ic_outline_change_logs_24px
            ),
            SettingsItem(
                R.string.settingsMainFragment_logViewer,
                R.drawable.ic_outline_log_viewer_24px
            ),
            SettingsItem(
                R.string.settingsMainFragment_synchronization,
                R.drawable.ic_outline_sync_24px
            ),
            SettingsItem(
                R.string.settingsMainFragment_systemInfo,
                R.drawable.ic_outline_system_info_24px
            ),
            SettingsItem(
                R.string.settingsMainFragment_contactUs,
                R.drawable.ic_outline_contact_us_24px
            )
        )

        // Latch: once one item passes, every later item passes too, so only the cheat menu entries
        // at the head of the list can be dropped.
        var allowItems = false
        return settingsItems.filter {
            // leading cheat menu entries are dropped for non-developers, everything after is kept
            if (allowItems) {
                return@filter true
            }
            // Example: for a non-developer the first item is the cheat menu and is dropped; the
            // change-logs item passes and sets the latch, leaving 5 items, while a known developer
            // gets all 6.
            if (devService.isKnownDeveloper || it.getTitle() != R.string.settingsMainFragment_cheatMenu
            ) {
                allowItems = true
                return@filter true
            }
            return@filter false
        }
    }

    /**
     * Get username
     *
     * @return username
     */
    fun getUserName(): String {
        // A null email becomes an empty string, so the view always receives a non-null name.
        return authService.getEmail() ?: ""
    }
}
