/*
 * Sends an engineer's monitoring upload to the field service API and returns the outcome as a
 * Result, logging each attempt before any check.
 */
package app.http.client

import app.Result
import app.http.holder.FsaApiHolder
import app.network.toResult
import com.jaldelin.applicationservice.database.logmapping.LogEntryType
import com.jaldelin.applicationservice.http.api.FieldServiceApi
import com.jaldelin.applicationservice.http.outbound.monitoring.OutboundMonitoringUpload
import com.jaldelin.applicationservice.sync.LogApplicationService
import com.jaldelin.applicationservice.sync.LogGroup
import javax.inject.Inject

class MonitoringClient @Inject constructor(
    private val logService: LogApplicationService,
    private val apiHolder: FsaApiHolder,
) : MonitoringUploadApi {
    companion object {
        private val TAG = MonitoringClient::class.java.simpleName
    }

    /**
     * Read from the holder on each access, so a replaced API instance is used.
     */
    private val api: FieldServiceApi get() = apiHolder.fieldServiceApi

    override suspend fun uploadMonitoring(engineerId: String?, upload: OutboundMonitoringUpload): Result<Unit> {
        logService.writeLog(
            logType = LogEntryType.LogLevel.Debug,
            logGroup = LogGroup.Data,
            logTag = TAG,
            message = "Trying to send monitoring data: engineerId: $engineerId, data: ${upload}"
        )
        // Because the log comes first, attempts with a null id are still logged, and they then
        // fail without any network call.
        if (engineerId == null) {
            return Result.Failure(RuntimeException("Engineer id cannot be null"))
        }
        return api.putMonitoringData(
                engineerId = engineerId,
                upload = upload
            ).toResult()
    }
}
