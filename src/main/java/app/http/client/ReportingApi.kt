/*
 * Declares two suspending calls: one fetches a report template for a report type and carrier, and
 * one submits a data-provider header to get selection values back.
 */
package app.http.client

import com.jaldelin.applicationservice.domain.reporting.Template

import app.ticket.dataprovider.DataProviderValuesForSelection
import app.ticket.DataProviderHeader

/**
 * Methods suspend until their result is there.
 */
interface ReportingApi {
    suspend fun fetchReportStatus(reportType: String, carrier_id: String): Template

    suspend fun submitReport(dataProviderHeader: DataProviderHeader): DataProviderValuesForSelection
}
