/*
 * Builds the report form for a ticket and attaches its WORKTIME validation rules.
 * getReportTemplate looks up the template by the ticket's customer and then hands it to
 * configureReportTemplate. That method walks the groups, rows and elements in place: it translates
 * each group, passes flags down, binds ticket data to each element and loads selection values for
 * options elements. Last, validateDurations adds start or end time checks, keyed by expression
 * text, to elements whose output paths point at a WORKTIME duration.
 */
package com.jaldelin.applicationservice.sync

import app.core.util.MiscUtilsKt
import android.app.Application
import com.jaldelin.fieldserviceapp.R
import app.core.util.locale.LocaleInfo
import app.ticket.TicketAssignment
import app.ticket.dataprovider.DataProviderValuesForSelection
import com.jaldelin.applicationservice.database.repository.dataproviders.SyncRepository
import com.jaldelin.applicationservice.database.repository.templates.ReportDao
import com.jaldelin.applicationservice.domain.reporting.ReportGroup
import com.jaldelin.applicationservice.domain.reporting.Template
import com.jaldelin.applicationservice.domain.reporting.calculation.OptionsElement
import com.jaldelin.applicationservice.domain.reporting.calculation.ReportElement
import com.jaldelin.applicationservice.sync.synchelper.InboundSyncOrderEnum
import com.jaldelin.applicationservice.sync.synchelper.OutboundSyncOrderEnum

class ReportingApplicationService(
    private val templateRepository: ReportDao,
    private val dataProviderRepository: SyncRepository,
    private val localeService: LocaleInfo,
    override val logService: LogApplicationService,
    private val application: Application,
) : SyncServiceBase() {
    override val serviceName: String =
        MiscUtilsKt.empty(String)

    override val inboundSyncOrder: InboundSyncOrderEnum =
        InboundSyncOrderEnum.IGNORED

    override val outboundSyncOrder: OutboundSyncOrderEnum =
        OutboundSyncOrderEnum.IGNORED


    /**
     * The start and end patterns are anchored with $, so an output path must end in .start or .end
     * for its element to get the rules below.
     */
    private val startTimePattern = "durations\\[constant\\.enumeration==['\"]WORKTIME['\"]\\]\\.start$".toRegex(RegexOption.MULTILINE)
    private val endTimePattern = "durations\\[constant\\.enumeration==['\"]WORKTIME['\"]\\]\\.end$".toRegex()

    companion object {
        private val TAG = ReportingApplicationService::class.java.simpleName

        // Validation expressions evaluated against the WORKTIME duration of the last intervention
        private const val validateNotFuture =
            "ticket.interventions[last].reporting.durations[constant.enumeration=='WORKTIME'].start <= (now() + milliseconds(30000))"
        private const val validateEndAfterStart =
            "ticket.interventions[last].reporting.durations[constant.enumeration=='WORKTIME'].start <= ticket.interventions[last].reporting.durations[constant.enumeration=='WORKTIME'].end"
        // The work time must be at least 60000 ms, one minute.
        private const val validateEndAfterStartWithLowerLimitDuration =
            "diff(ticket.interventions[last].reporting.durations[constant.enumeration=='WORKTIME'].start, ticket.interventions[last].reporting.durations[constant.enumeration=='WORKTIME'].end) >= 60000"
        // Adds a 12-hour cap (720 × 60000 ms) to the one-minute floor, since both checks are
        // joined with &&.
        private const val validateEndAfterStartWithUpperLimitDuration =
            validateEndAfterStartWithLowerLimitDuration + " && diff(ticket.interventions[last].reporting.durations[constant.enumeration=='WORKTIME'].start, ticket.interventions[last].reporting.durations[constant.enumeration=='WORKTIME'].end) <= (720 * 60000)"
        private const val validateNotFuture30MinutesDurations =
            "ticket.interventions[last].reporting.durations[constant.enumeration=='WORKTIME'].end <= (now() + minutes(30))"
    }

    /**
     * Options elements are skipped. An element whose output path matches the start pattern gets
     * only the not-in-future check. Because of the else, the end rules apply only when no output
     * matches the start pattern. Rules are stored with the expression as the key, so running this
     * twice on one element overwrites those entries with the same messages.
     */
    private fun validateDurations(element: ReportElement, isDurationGiven: Boolean) {
        if (element is OptionsElement) {
            return
        }

        with(element) {
            if (outputs.any { it.path.contains(startTimePattern) }) {
                validationRules[validateNotFuture] = application.getString(R.string.workday_start_is_in_future)
            } else if (outputs.any { it.path.contains(endTimePattern) }) {
                validationRules[validateEndAfterStart] = application.getString(R.string.finish_time_before_start_time)
                // When the ticket has an estimated duration, only the one-minute floor applies.
                // For example, a 13-hour shift passes when an estimate is set and fails when it is
                // not.
                if (isDurationGiven) {
                    validationRules[validateEndAfterStartWithLowerLimitDuration] = application.getString(R.string.invalid_working_duration_short)
                } else {
                    validationRules[validateEndAfterStartWithUpperLimitDuration] = application.getString(R.string.invalid_working_duration)
                }

                validationRules[validateNotFuture30MinutesDurations] = application.getString(R.string.workday_end_is_in_future)
            }
        }
    }

    private suspend fun configureReportTemplate(
        template: Template,
        ticket: TicketAssignment,
    ) {
        val language = localeService.language2
        val translations = template.translations

        template.groups.forEach { group ->
            group.applyTranslations(translations, language)
            // Flags are passed down before the elements are bound. propagateFlags only calls the
            // setters when the parent flag is true, so a false flag leaves the child's current
            // state as it is.
            propagateFlags(group)

            group.children.forEach { row ->
                row.children.forEach { element ->
                    element.applyBindings(ticket.extraBindings.filter { it.dataProviderConfigId == element.dataProviderId })
                    element.bindTo(ticket.bindings.filter { it.dataProviderConfigId == element.dataProviderId })

                    if (element is OptionsElement) {
                        // If the ticket has no provider for this element, or that provider has no
                        // link, null is passed to addMessages.
                        val dataProviderLink = ticket.dataProviders.firstOrNull { it.dataProviderConfigId == element.dataProviderId }?.link
                        element.addMessages(loadTicketData(dataProviderLink), translations, language)
                    }

                    // An estimatedDuration of 0 means no estimate was given.
                    validateDurations(element, isDurationGiven = ticket.estimatedDuration != 0)
                }
            }
        }
    }

    private suspend fun loadTicketData(link: String?): DataProviderValuesForSelection? {
        return if (link != null) {
            dataProviderRepository.findRecord(link)
        } else {
            null
        }
    }

    private fun propagateFlags(group: ReportGroup) {
        group.children.forEach { row ->
            if (group.isEditable) {
                row.setHidden(group.isEditable)
            }

            row.children.forEach { element ->
                if (row.isEditable) {
                    element.setEnabled(row.isEditable)
                }
            }
        }
    }

    /**
     * Returns null when the ticket has no customer or the repository finds no template. A
     * repository exception is logged in the Health group and then thrown again to the caller.
     */
    suspend fun getReportTemplate(ticket: TicketAssignment): Template? {
        val customer = ticket.customer
        if (customer == null) {
            return null
        }

        val reportTemplate: Template?
        try {
            reportTemplate = templateRepository.getReport(customer)
        } catch (ex: Exception) {
            val message = "Following Error occurred while extracting the Report template for ticket[${ticket.ticketId}]: ${ex.message}"
            logService.logException(LogGroup.Health, TAG, ex, message)
            throw ex
        }

        if (reportTemplate == null) {
            return null
        }

        // The template is changed in place and the same instance is returned.
        configureReportTemplate(reportTemplate, ticket)
        return reportTemplate
    }
}
