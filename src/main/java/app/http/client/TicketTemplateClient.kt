/*
 * Fetches report templates, their translations and data provider values from the ticket API.
 * fetchReportStatus adds role=engineer to both paths and requests the template, then the
 * translations, one after the other. It wraps both in a Template. Both public methods turn the
 * Retrofit response into a Result with toResult and call getOrThrow, so any failure reaches the
 * caller as an exception.
 */
package app.http.client

import android.util.Log
import app.Result
import app.http.holder.FsaApiHolder
import app.network.toResult
import app.ticket.DataProviderHeader
import app.ticket.dataprovider.DataProviderValuesForSelection
import com.jaldelin.applicationservice.database.buffering.BufferingQueue
import com.jaldelin.applicationservice.domain.reporting.Template
import com.jaldelin.applicationservice.http.api.TicketApi

class TicketTemplateClient(
    bufferingRepository: BufferingQueue,
    private val apiHolder: FsaApiHolder
) : BaseApiClient(bufferingRepository), ReportingApi {

    private val ticketApi: TicketApi
        get() = apiHolder.ticketApi

    /**
     * Examples: "forms/a" becomes "forms/a?role=engineer", and "forms/a?x=1" becomes
     * "forms/a?x=1&role=engineer". The query is neither encoded nor checked for an existing role.
     */
    private fun appendQuery(path: String, query: String) = 
        if (path.contains("?")) "$path&$query" else "$path?$query"

    override suspend fun fetchReportStatus(templatePath: String, url: String): Template {
        val templateApiPath   = appendQuery(templatePath, "role=engineer")
        val translationApiPath = appendQuery(url, "role=engineer")
        val templateString = ticketApi.getReportTemplate(templateApiPath).toResult()
            .getOrThrow().toString()
        Log.d(TAG, "readForm template data: $templateString requested from $templateApiPath")

        val translationsList = ticketApi.getFormTranslation(translationApiPath).toResult()
            .getOrThrow()
        Log.d(TAG, "readForm translation data: ${translationsList.size} requested from $translationApiPath")

        // The Template keeps the caller's templatePath without the added query.
        return Template(templatePath, templateString, translationsList)
    }

    override suspend fun submitReport(header: DataProviderHeader): DataProviderValuesForSelection {
        val url = header.link
        // A failure passes through unchanged, while a success pairs the response data with the
        // requested link.
        val result: Result<DataProviderValuesForSelection> =
            when (val response = ticketApi.getDataProvider(url).toResult()) {
                is Result.Success -> Result.Success(DataProviderValuesForSelection(header.link, response.data))
                is Result.Failure -> response
            }
        return result.getOrThrow()
    }

    companion object {
        /**
         * The tag is the fully qualified class name.
         */
        private val TAG: String = TicketTemplateClient::class.java.name
    }
}
