/*
 * Builds a snapshot of device and app state and uploads it during the outbound sync. syncOutbound
 * collects the last location and its fix time, the active ticket, OS version, location permissions
 * and provider flags, battery level, agreement acceptance and upstream bandwidth. It packs these
 * into one OutboundMonitoringUpload and sends it with the engineer id. The result is only logged:
 * success as a debug entry, failure as an exception in the health group.
 */
package com.jaldelin.applicationservice.sync

import android.app.Application
import android.os.Build
import app.Result
import app.auth.SessionManager
import app.core.util.DateUtilsKt.formatCalendar
import app.core.util.DateUtilsKt.getIsoSecondsZoneFormat
import app.device.DeviceInfoProvider
import app.http.client.MonitoringUploadApi
import app.map.LocationProvider
import app.network.NetworkStatus
import app.permission.hasBackgroundLocationPermission
import app.permission.hasFineLocationPermission
import com.jaldelin.applicationservice.database.logmapping.LogEntryType.LogLevel
import com.jaldelin.applicationservice.database.repository.appinfo2.SessionStore
import com.jaldelin.applicationservice.http.outbound.monitoring.OutboundMonitoringUpload
import com.jaldelin.applicationservice.sync.synchelper.InboundSyncOrderEnum
import com.jaldelin.applicationservice.sync.synchelper.OutboundSyncOrderEnum
import java.util.Calendar

class MonitoringService(
    private val monitoringClient: MonitoringUploadApi,
    private val authService: SessionManager,
    private val locationProvider: LocationProvider,
    private val ticketService: TicketApplicationService,
    private val networkStateProvider: NetworkStatus,
    private val iAppInfoRepository: SessionStore,
    private val systemInfoService: DeviceInfoProvider,
    override val logService: LogApplicationService,
    private val appContext: Application
) : SyncServiceBase() {

    companion object {
        private val TAG = MonitoringService::class.java.simpleName
    }

    override val serviceName: String = MonitoringService::class.java.simpleName
    override val inboundSyncOrder: InboundSyncOrderEnum = InboundSyncOrderEnum.MonitoringService
    override val outboundSyncOrder: OutboundSyncOrderEnum = OutboundSyncOrderEnum.MonitoringService
    /**
     * In milliseconds: 5 * 60 * 1000 = 300000.
     */
    override val timeout: Long = 5 * 60 * 1000L // 5min

    override suspend fun syncOutbound() {
        logService.writeLog(LogLevel.Debug, LogGroup.Data, TAG, "Start Monitoring Sync Outbound.")

        val loc = locationProvider.getLocation()
        // The timestamp sent is the time of the last location fix, not the wall clock. Setting
        // timeInMillis turns the epoch milliseconds into a Calendar so it can be formatted as ISO
        // seconds with zone.
        val locationTime = Calendar.getInstance()
        locationTime.timeInMillis = locationProvider.getLastFixTime()
        val currentTime =
            formatCalendar(locationTime, getIsoSecondsZoneFormat()) //    load first ticket using the ticketservice
        // May be null. The safe calls below then send a null ticket id and status name.
        val ticket = ticketService.loadActiveTicket()

        // Format is "Android <release> (API <sdk int>)".
        val osInfo = "Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})"

        // Arguments are positional, so their order must match the OutboundMonitoringUpload
        // constructor. Battery and bandwidth go out as strings with a suffix, e.g. 57 becomes
        // "57%".
        val monitoringUpload = OutboundMonitoringUpload(
            loc.latitude,
            loc.longitude,
            currentTime,
            hasFineLocationPermission(appContext),
            hasBackgroundLocationPermission(appContext),
            locationProvider.isGpsEnabled(),
            locationProvider.isNetworkEnabled(),
            ticket?.ticketId,
            ticket?.status2?.name,
            osInfo,
            "${systemInfoService.getBatteryLevel(appContext)}%",
            iAppInfoRepository.isAgreementAccepted(),
            "${networkStateProvider.getUpstreamBandwidthKbps()}Kbps"
        )

        // The engineer id is sent as the credential for this upload.
        when (val res = monitoringClient.uploadMonitoring(
            authService.getEngineerId(),
            monitoringUpload
        )) {
            is Result.Success -> {
                logService.writeLog(
                    LogLevel.Debug,
                    LogGroup.Data,
                    TAG,
                    "Monitoring Sync Outbound Successful."
                )
            }

            is Result.Failure -> {
                val t = res
                logService.logException(
                    logGroup = LogGroup.Health,
                    tag = TAG,
                    message = "Monitoring Sync Outbound Failure. Exception: ${t.error.message}",
                    exception = t.error
                )
            }
        }
    }
}
