/*
 * Declares one suspending upload of monitoring data, whose outcome comes back as a Result of Unit;
 * the device id may be null.
 */
package app.http.client

import com.jaldelin.applicationservice.http.outbound.monitoring.OutboundMonitoringUpload

import app.Result

interface MonitoringUploadApi {
    suspend fun uploadMonitoring(deviceId: String?, outboundMonitoringUpload: OutboundMonitoringUpload): Result<Unit>
}
