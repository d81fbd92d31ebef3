/*
 * Fetches data-provider values and report templates from a reporting client and stores them in
 * repositories, logging each outcome to the injected log service and to the Android log. Both
 * loaders are internal suspend functions called directly; the inherited sync entry point only
 * reaches the base class's empty inbound and outbound hooks, since neither is overridden here. Log
 * messages name the ticket id when it is given, otherwise the project, and are skipped when both
 * are null. The two loaders share no state beyond the injected repositories, client and tag.
 */
package com.jaldelin.applicationservice.sync

import app.core.util.MiscUtilsKt
import android.util.Log
import app.http.client.ReportingApi
import app.http.holder.SilentException
import app.ticket.DataProviderHeader
import app.ticket.dataprovider.DataProviderValuesForSelection
import com.jaldelin.applicationservice.database.logmapping.LogEntryType
import com.jaldelin.applicationservice.database.repository.dataproviders.SyncRepository
import com.jaldelin.applicationservice.database.repository.templates.ReportDao
import com.jaldelin.applicationservice.domain.reporting.Template
import com.jaldelin.applicationservice.sync.synchelper.InboundSyncOrderEnum
import com.jaldelin.applicationservice.sync.synchelper.OutboundSyncOrderEnum

/**
 * Supplying logService as a non-null override makes the base class's start and done trace lines in
 * sync actually get written.
 */
class TemplateApplicationService(
    private val dataProviderRepository: SyncRepository,
    private val templateRepository: ReportDao,
    private val templateClient: ReportingApi,
    override val logService: LogApplicationService
) : SyncServiceBase() {

    private val tag = TemplateApplicationService::class.java.simpleName

    override val serviceName: String = MiscUtilsKt.empty(String)

    override val inboundSyncOrder: InboundSyncOrderEnum = InboundSyncOrderEnum.IGNORED

    override val outboundSyncOrder: OutboundSyncOrderEnum = OutboundSyncOrderEnum.IGNORED


    internal suspend fun loadMissingDataProviders(
            dataProviderHeaders: List<DataProviderHeader>,
            ticketId: Long? = null,
            ticketProject: String? = null
    ) {
        // Only executable headers count; if none are executable, the method returns before
        // touching the repository or client.
        val executableProviders = dataProviderHeaders.filter { it.executable }
        if (executableProviders.isEmpty()) {
            return
        }
        // Headers are grouped by link in first-seen order, so each link is fetched once; headers
        // with links A, B, A give A to [h1, h3] and B to [h2].
        val dataProviderHeadersByLinks = LinkedHashMap<String, MutableList<DataProviderHeader>>()
        for (header in executableProviders) {
            dataProviderHeadersByLinks.getOrPut(header.link) { ArrayList() }.add(header)
        }

        // Only links present in the set returned by filterKnown are kept for fetching; every other
        // link is skipped without a request.
        val knownLinks = dataProviderRepository.filterKnown(dataProviderHeadersByLinks.keys)
        val linksToFetch = LinkedHashMap<String, MutableList<DataProviderHeader>>()
        for ((link, headers) in dataProviderHeadersByLinks) {
            if (knownLinks.contains(link)) {
                linksToFetch[link] = headers
            }
        }

        val dataProvider = mutableListOf<DataProviderValuesForSelection>()
        @Suppress("TooGenericExceptionCaught")
        for ((link, headers) in linksToFetch) {
            try {
                // Only the first header of each link group is submitted, so later headers sharing
                // that link never reach the client.
                val first = headers.first()
                val dataProviderValues = templateClient.submitReport(first)
                dataProvider += dataProviderValues
                val message = when {
                    ticketId != null -> "loadMissingDataProviders: loading DataProvider for Assignment $ticketId from ${dataProviderValues.href} Done"
                    ticketProject != null -> "loadMissingDataProviders: loading DataProvider for Assignment from project $ticketProject from ${dataProviderValues.href} Done"
                    else -> null
                }
                message?.let {
                    logService.writeLog(LogEntryType.LogLevel.Debug, LogGroup.Data, tag, it, logDestination = app.log.target.LogTarget.ALL)
                }
            } catch (ex: Exception) {
                // A SilentException returns from the whole method, skipping the remaining links
                // and the batch save, so values already collected are dropped; any other exception
                // is logged and the loop moves on to the next link.
                if (ex !is SilentException) {
                    val message = when {
                        ticketId != null -> "loadMissingDataProviders: loading DataProvider for Assignment $ticketId from $link failed."
                        ticketProject != null -> "loadMissingDataProviders: loading DataProvider for Assignment from project $ticketProject from $link failed."
                        else -> null
                    }
                    message?.let {
                        logService.apply {
                            writeLog(LogEntryType.LogLevel.Error, LogGroup.Health, tag, it, details = Log.getStackTraceString(ex))
                            // Both kinds are written to the log service at Error, but a
                            // ClassCastException goes to the Android log only at debug level.
                            if (ex is ClassCastException)
                                Log.d(tag, it, ex)
                            else
                                Log.e(tag, it, ex)
                        }
                    }
                } else {
                    return
                }
            }
        }

        // The batch is sent once, after all links are tried, and only when at least one fetch
        // succeeded.
        if (dataProvider.any()) {
            dataProviderRepository.sendBatch(dataProvider.toTypedArray())
            val message = when {
                ticketId != null -> "DataProvider sync process (ticket:$ticketId): done (${dataProvider.size} added or updated)"
                ticketProject != null -> "DataProvider sync process (ticketProject:$ticketProject): done (${dataProvider.size} added or updated)"
                else -> null
            }
            message?.let {
                logService.writeLog(LogEntryType.LogLevel.Trace, LogGroup.Trace, tag, it)
                Log.d(tag, it)
            }
        }
    }

    internal suspend fun loadMissingReportTemplate(
            form: String?,
            translation: String?,
            ticketId: Long? = null,
            ticketProject: String? = null
    ) {
        // A missing form or translation ends the call without any repository or network access.
        if (form == null || translation == null) {
            return
        }

        // Comparing with true means a null answer from hasReport is treated like false and
        // triggers a fetch.
        if (templateRepository.hasReport(form) != true) {
            @Suppress("TooGenericExceptionCaught")
            try {
                val reportStatus: Template = templateClient.fetchReportStatus(form, translation)
                templateRepository.saveReport(reportStatus)
                val message = when {
                    ticketId != null -> "ReportTemplate sync process (ticket:$ticketId): done (form: $form; translation: $translation)"
                    ticketProject != null -> "ReportTemplate sync process (ticketProject:$ticketProject): done (form: $form; translation: $translation)"
                    else -> null
                }
                message?.let {
                    logService.writeLog(LogEntryType.LogLevel.Info, LogGroup.Data, tag, it, logDestination = app.log.target.LogTarget.ALL)
                }
            } catch (ex: Exception) {
                val message = when {
                    ticketId != null -> "ReportTemplate sync process (ticket:$ticketId): failed."
                    ticketProject != null -> "ReportTemplate sync process (ticketProject:$ticketProject): failed."
                    else -> null
                }
                message?.let { logService.logException(LogGroup.Health, tag, ex, it) }
                // Unlike the data-provider loader, failures are rethrown after logging, so callers
                // see the error and nothing is saved.
                throw ex
            }
        }
    }
}
