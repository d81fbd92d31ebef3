package app.http.client;

import com.jaldelin.applicationservice.domain.reporting.Template;

import app.ticket.dataprovider.DataProviderValuesForSelection;
import app.ticket.DataProviderHeader;

import kotlin.coroutines.Continuation;

/**
 * Methods suspend; results arrive through the continuation, not necessarily as the returned
 * Object.
 */
public interface ReportingApi {
    Object fetchReportStatus(String reportType, String carrier_id, Continuation<? super Template> continuation);

    Object submitReport(DataProviderHeader dataProviderHeader, Continuation<? super DataProviderValuesForSelection> continuation);
}
