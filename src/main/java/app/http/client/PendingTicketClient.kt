/*
 * Reads, buffers and sends quick-reporting tickets. getNotes loads ticket containers of the
 * QUICK_REPORTING kind and turns each one that has an id into a ProjectTicket. saveRecord maps an
 * assignment to an OutboundTicket, marks it as locally created and buffers it. syncRecords runs
 * the inherited syncBuffered with a filter that admits only those marked tickets, and logs each
 * successful send before passing it to the optional callback. postTicket posts one buffered ticket
 * to the link it carries. deleteRecord drops a buffered ticket by its id.
 */
package app.http.client

import app.Result
import app.deviceinfo.SystemInfoProvider
import app.files.FileUtils
import app.http.holder.FsaApiHolder
import app.environment.EnvironmentSource
import app.ticket.model2.TicketContainer
import app.ticket.model2.TicketReference
import app.mail.LogMailService
import app.network.toResult
import app.ticket.BindingDescriptor
import app.ticket.DataProviderHeader
import app.ticket.ProjectTicket
import app.ticket.TicketAssignment
import com.google.gson.Gson
import com.jaldelin.applicationservice.database.buffering.BufferingQueue
import com.jaldelin.applicationservice.database.repository.buffering.item.BufferingItem
import com.jaldelin.applicationservice.database.repository.buffering.item.TransmissionChannel
import com.jaldelin.applicationservice.database.logmapping.LogEntryType
import com.jaldelin.applicationservice.domain.reporting.attachment.FileReference
import com.jaldelin.applicationservice.domain.reporting.input.CompositeValueSource
import com.jaldelin.applicationservice.http.api.ReportingKind
import com.jaldelin.applicationservice.http.outbound.ITypeMapper
import com.jaldelin.applicationservice.http.outbound.ticket.OutboundTicket
import com.jaldelin.applicationservice.sync.LogApplicationService
import com.jaldelin.applicationservice.sync.LogGroup

/**
 * Every constructor argument goes to AbstractTicketClient; only bufferingRepository and mapper are
 * also kept as fields of this class.
 */
class PendingTicketClient(
    emailService: LogMailService,
    systemInfo: SystemInfoProvider,
    private val bufferingRepository: BufferingQueue,
    private val mapper: ITypeMapper<TicketAssignment, OutboundTicket>,
    gson: Gson,
    fileService: FileUtils,
    environmentService: EnvironmentSource,
    retrofitHolder: FsaApiHolder,
    logService: LogApplicationService
) : AbstractTicketClient(
    emailService = emailService,
    bufferingRepository = bufferingRepository,
    gson = gson,
    environmentService = environmentService,
    retrofitHolder = retrofitHolder,
    fileService = fileService,
    systemInfo = systemInfo,
    logService = logService
), TicketNoteApi {
    /**
     * Returns null when the ticket has no id, so getNotes drops such containers through
     * mapNotNull.
     */
    private fun toTicketForm(container: TicketContainer): ProjectTicket? {
        // The lambda's ticket parameter holds the id. When project is null, the id's text becomes
        // the project, so an id of 42 gives "42".
        return container.ticket.id?.let { ticket ->
            val foreignTicket = container.ticket.links
            ProjectTicket(container.ticket.project ?: ticket.toString(), container.calendar).apply {
                // These fields take link hrefs from the ticket and from its form.
                ticketNr = foreignTicket.self.href
                customer = container.form.links.self.href
                subject = container.form.links.translations.href
                status = foreignTicket.postTicketForm.href
                // The value stored under the CompositeValueSource class is cast to
                // List<BindingDescriptor>?, and a missing key yields an empty list. extraBindings
                // does the same with the FileReference key.
                bindings = container.itemsByClass[
                    CompositeValueSource::class.java
                ] as List<BindingDescriptor>? ?: emptyList()
                extraBindings = container.itemsByClass[
                    FileReference::class.java
                ] as List<BindingDescriptor>? ?: emptyList()
                // One header per data provider; its type comes from the first input, or is null
                // when there are no inputs.
                dataProviders = container.dataProviders.map {
                    DataProviderHeader(
                        it.dataProviderConfigId,
                        it.links.self.href,
                        it.inputs.firstOrNull()?.type,
                        it.isExecutable
                    )
                }
            }
        }
    }
    /**
     * A failed call throws through getOrThrow instead of returning an empty list.
     */
    override suspend fun getNotes(resourceId: String): List<ProjectTicket> {
        return ticketApi.getTicketContainer(resourceId, ReportingKind.QUICK_REPORTING).toResult().getOrThrow()
            .mapNotNull(::toTicketForm)
    }

    /**
     * Only the first buffered ticket whose ticketId equals projectId is chosen, so later
     * duplicates stay in the queue.
     */
    override suspend fun deleteRecord(projectId: Long) {
        // The item is handed to removeItem even when no buffered ticket matches.
        bufferingRepository
            .getQueueAsBufferingItems(OutboundTicket::class.java)
            .firstOrNull { it.content.ticketId == projectId }.apply {
                bufferingRepository.removeItem(this)
            }
    }

    // Only tickets created on this device are synced.
    private object LocallyCreatedTicketFilter : (OutboundTicket) -> Boolean  {
        override fun invoke(ticket: OutboundTicket): Boolean {
            return ticket.isLocallyCreated
        }
    }

    /**
     * The callback is optional and is called once for each ticket that is sent successfully.
     */
    override suspend fun syncRecords(onTicketReported: (suspend (
        id: Long, channel: TransmissionChannel, result:
        TicketReference?
    ) -> Unit)?) {
        // A response that is not a TicketReference reaches the callback as null. Tickets not
        // marked as locally created are passed over by the filter.
        syncBuffered(
            filter = LocallyCreatedTicketFilter,
            onSend = { ticket, transmissionChannel, response: Any? ->
                this.logService.writeLog(
                    LogEntryType.LogLevel.Debug,
                    LogGroup.Data, this::class.java.simpleName,
                    "successfully reported QR ticket - " +
                            "id: ${ticket.ticketId} " +
                            "transmission: ${transmissionChannel.name}"
                )
                onTicketReported?.invoke(ticket.ticketId, transmissionChannel, response as? TicketReference)
            }
        )
    }

    override suspend fun saveRecord(assignment: TicketAssignment) {
        // The flag set here is what LocallyCreatedTicketFilter checks, so without it syncRecords
        // would skip the ticket.
        bufferTicket(mapper.map(assignment).apply { isLocallyCreated = true })
    }

    /**
     * The URL comes from the ticket's own postTicketForm, and a failure is returned inside the
     * Result rather than thrown, unlike getNotes.
     */
    override suspend fun postTicket(item: BufferingItem<OutboundTicket>): Result<TicketReference> {
        return ticketApi.postTicketFormQuickReport(item.content.postTicketForm, item.content).toResult()
    }

}
