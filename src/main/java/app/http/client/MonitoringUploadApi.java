package app.http.client;

import com.jaldelin.applicationservice.http.outbound.monitoring.OutboundMonitoringUpload;

import app.Result;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface MonitoringUploadApi {
    /**
     * Completes with a Result of Unit, so callers must inspect it for failure.
     */
    Object uploadMonitoring(String deviceId, OutboundMonitoringUpload outboundMonitoringUpload, Continuation<? super Result<Unit>> continuation);
}
