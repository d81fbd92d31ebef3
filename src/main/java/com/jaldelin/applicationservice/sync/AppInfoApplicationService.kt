package com.jaldelin.applicationservice.sync

import app.core.util.MiscUtilsKt
import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth.SessionManager
import app.update.dto.AppInfo
import app.update.dto.Update
import app.ticket.NewTicketsData
import app.http.client.AccountApi
import app.core.util.Version
import app.core.util.DateUtilsKt
import app.network.HttpException
import app.core.util.DeviceInfoKt.getAndroidId
import app.core.util.DateUtilsKt.parseDate
import com.jaldelin.applicationservice.database.repository.appinfo2.SessionStore
import com.jaldelin.applicationservice.database.logmapping.LogEntryType
import com.jaldelin.applicationservice.sync.synchelper.InboundSyncOrderEnum
import com.jaldelin.applicationservice.sync.synchelper.OutboundSyncOrderEnum
import java.util.Calendar

class AppInfoApplicationService(
    private val authService: SessionManager,
    private val appInfoRepository: SessionStore,
    private val appInfoClient: AccountApi,
    override val logService: LogApplicationService,
    private val ctx: Context
) :
    SyncServiceBase() {

    companion object
    private val versionState = MutableLiveData<Update>()

    override val serviceName = "AppInfoService"
    private var inboundOrder = InboundSyncOrderEnum.AppInfoService
    private var outboundOrder = OutboundSyncOrderEnum.AppInfoService

    override val inboundSyncOrder: InboundSyncOrderEnum
        get() = inboundOrder


    override val outboundSyncOrder: OutboundSyncOrderEnum
        get() = outboundOrder


    override suspend fun syncInbound(calendar: Calendar?, callback: ((NewTicketsData) -> Unit)?) {
        syncAppInfo()
    }

    fun getVersionState(): LiveData<Update> = versionState

    suspend fun checkForNewVersion() {
        val appInfo = storeRunningVersion()
        postVersionState(appInfo)
    }

    val deviceId: String
        get() = getAndroidId(ctx)

    suspend fun isAgreementAccepted(): Boolean {
        return appInfoRepository.isAgreementAccepted()
    }

    suspend fun getLastKnownVersion(): String {
        return appInfoRepository.getLastKnownVersion()
    }

    /**
     * Does nothing when no app info is stored; otherwise it refreshes the info from the server.
     */
    suspend fun syncAppInfo() {
        val appInfo = storeRunningVersion()
        val userAcceptedAgreement = appInfo?.userAcceptedAgreement ?: return
        val androidId = deviceId
        try {
            val freshInfo = appInfoClient.getAccountDetails(androidId, appInfo.installedVersion)
            // The server copy replaces the stored one, but the agreement choice and the change log
            // state stored on this device are kept.
            val stored = appInfoRepository.load() ?: appInfo
            val freshInfoWithUserAgreement = AppInfo.copyWithDefaults(freshInfo, null, null, null, null, null, null, 0, false, 0, stored.userHasSeenChangelog, userAcceptedAgreement, stored.lastKnownVersion, 4095 and (512 or 1024 or 2048).inv(), null)
            appInfoRepository.save(freshInfoWithUserAgreement)
            postVersionState(freshInfoWithUserAgreement)
        } catch (e: HttpException) {
            // A 404 calls updateAccount instead, and nothing is saved or posted. Other HTTP errors
            // propagate.
            if(e.code == 404) appInfoClient.updateAccount(androidId, appInfo.installedVersion, authService.getPreferredUsername(), authService.getEngineerId())
            else throw e
        }
    }

    /**
     * Stores the first app info: the installed version with the agreement accepted. The next
     * syncs (syncAppInfo) register the device and fill in the rest from the server.
     */
    suspend fun acceptAgreement(installedVersion: String) {
        appInfoRepository.save(AppInfo(installedVersion, "", "", "", "", "", 0, false, 0, false, true, null))
    }

    suspend fun hasSeenChangeLog(): Boolean {
        storeRunningVersion()
        return appInfoRepository.hasSeenChangeLog()
    }

    /**
     * The first start on a new version stores it as the installed one, and its change log is due
     * again. The old version's expiry and newest version are dropped, as before the first sync:
     * the next sync brings the new version's. Returns the stored app info.
     */
    private suspend fun storeRunningVersion(): AppInfo? {
        val appInfo = appInfoRepository.load()
        if (appInfo == null || appInfo.installedVersion == runningVersion) return appInfo
        return AppInfo.copyWithDefaults(appInfo, runningVersion, "", "", null, null, null, 0, false, 0, false, false, null, 4095 and (1 or 2 or 4 or 512).inv(), null)
            .also { appInfoRepository.save(it) }
    }

    /** Stores the change log as seen, up to the running version (the change log dialog's Close). */
    suspend fun setChangelogSeen() {
        val appInfo = appInfoRepository.load() ?: return
        appInfoRepository.save(AppInfo.copyWithDefaults(appInfo, null, null, null, null, null, null, 0, false, 0, true, false, runningVersion, 4095 and (512 or 2048).inv(), null))
    }

    private val runningVersion: String
        get() = ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName

    /**
     * Posts only when a newer version exists and the installed one has expired or expires within
     * five days. Otherwise the last posted value stays.
     */
    private fun postVersionState(appInfo: AppInfo?) {
        if (appInfo == null) {
            return
        }
        try {
            val isNewerVersion = isNewerVersion(appInfo)

            if (isNewerVersion) {
                val today = Calendar.getInstance()
                val calendarExpiresOn = parseDate(appInfo.installedVersionExpiresOn, null)
                val isExpired = today.compareTo(calendarExpiresOn) > 0
                // Notify when the installed version has expired or expires within the next five days
                today.add(Calendar.DAY_OF_MONTH, 5)
                // E.g. expiry on the 10th, today the 7th: the 12th is after the 10th, so an update
                // is flagged.
                val isUpdateNeeded = isExpired || today.after(calendarExpiresOn)
                if (!isUpdateNeeded) {
                    return
                }
                val formattedExpiryDate = DateUtilsKt.getSlashDateFormat().format(calendarExpiresOn.time)
                // Posted: the sync worker calls this off the main thread.
                versionState.postValue(Update(isNewerVersion, isExpired, formattedExpiryDate))
            }
        }
        catch (e: IllegalArgumentException) {
            // An IllegalArgumentException from comparing or parsing is only logged at trace level,
            // and no state is posted.
            logService.writeLog(LogEntryType.LogLevel.Trace, LogGroup.Trace, "AppInfoApplicationService", e.message ?: MiscUtilsKt.empty(String), Log.getStackTraceString(e))
        }
    }

    private fun isNewerVersion(appInfo: AppInfo): Boolean {
        // An empty most recent version never counts as newer.
        return appInfo.mostRecentVersion.isNotEmpty() && Version(appInfo.mostRecentVersion).compareTo(Version(appInfo.installedVersion)) > 0
    }
}
