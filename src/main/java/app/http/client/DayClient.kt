/*
 * Fetches the ticket containers for one day from the ticket API and turns each into a
 * TicketAssignment. getCalendarEvents formats the day, calls the API, and passes every container
 * to buildReportingEntry. buildReportingEntry first asks buildReportingDay for the base
 * assignment, then copies link targets, bindings and data-provider headers onto it. Containers
 * whose header has no id are dropped from the result.
 */
package app.http.client

import app.core.util.DateUtilsKt
import app.http.holder.FsaApiHolder
import app.network.toResult
import app.ticket.DataProviderHeader
import app.ticket.TicketAssignment
import app.ticket.BindingDescriptor
import app.ticket.model2.TicketContainer
import app.ticket.model2.TicketHeader
import app.ticket.model2.TicketLinks
import com.jaldelin.applicationservice.database.buffering.BufferingQueue
import com.jaldelin.applicationservice.domain.reporting.attachment.FileReference
import com.jaldelin.applicationservice.domain.reporting.input.CompositeValueSource
import com.jaldelin.applicationservice.http.api.ReportingKind
import com.jaldelin.applicationservice.http.api.TicketApi
import java.util.Calendar

class DayClient(bufferingRepository: BufferingQueue, private val apiHolder: FsaApiHolder): BaseApiClient(bufferingRepository),
    CalendarEventApi {

    /**
     * Read through the holder on every access, so each call uses whatever ticketApi the holder has
     * at that moment.
     */
    private val api: TicketApi
        get() = apiHolder.ticketApi

    private fun buildReportingDay(
        header: TicketHeader,
        calendar: Calendar,
        links: TicketLinks,
        date: Calendar
    ): TicketAssignment? {
        // A null here is how getCalendarEvents, through mapNotNull, leaves this ticket out.
        if (header.id == null) return null
        val day = TicketAssignment(header.id!!, -1, calendar)
        day.apply {
            // Any of these links may be absent, which leaves the matching field null.
            remark = links.reportingParts?.href
            subtitle = links.history?.href
            footer = links.deviceHistory?.href
            // The requested date is used when dispatchedFrom is missing or parseDateOrNull
            // returns null.
            modifiedAt = DateUtilsKt.parseDateOrNull(header.dispatchedFrom, null) ?: date
        }

        return day
    }

    private fun buildReportingEntry(
        ticket: TicketContainer,
        calendar: Calendar
    ): TicketAssignment? {
        val header = ticket.ticket
        val links = header.links
        // The container's own calendar goes into the assignment, and the requested day is only the
        // fallback for modifiedAt.
        val day = buildReportingDay(header, ticket.calendar, links, calendar) ?: return null

        day.apply {
            ticketNr = links.self.href
            customer = ticket.form.links.self.href
            subject = ticket.form.links.translations.href
            status = links.postTicketForm.href
            val data = ticket.itemsByClass
            // itemsByClass is keyed by item class, and a missing key gives an empty list rather
            // than null, so both binding lists are always set.
            bindings = (data[CompositeValueSource::class.java] as List<BindingDescriptor>?) ?: listOf<BindingDescriptor>()
            extraBindings = (data[FileReference::class.java] as List<BindingDescriptor>?) ?: listOf<BindingDescriptor>()
            dataProviders = ticket.dataProviders.map {
                // Only the first input's type is kept, and a provider with no inputs gets a null
                // type.
                val parameterKinds = it.inputs.firstOrNull()
                DataProviderHeader(it.dataProviderConfigId, it.links.self.href, parameterKinds?.type, it.isExecutable)
            }
        }

        return day
    }

    override suspend fun getCalendarEvents(fromDate: Calendar, mode: String): List<TicketAssignment> {
        val formatDate = DateUtilsKt.formatCalendar(fromDate, DateUtilsKt.getIsoDateFormat())
        // The same formatted day is sent as both start and end of the range, so only that single
        // day is requested.
        val response = api.getTicketContainer(mode, ReportingKind.REPORTING_FORM, formatDate, formatDate)
        // A failed response throws here, so callers get either the full mapped list or an
        // exception.
        val ticketContainers = response.toResult().getOrThrow()

        return ticketContainers
            .mapNotNull { ticket ->
                buildReportingEntry(ticket, fromDate)
            }
    }
}
