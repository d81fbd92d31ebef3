/*
 * Keeps locally created ticket drafts in the ticket state store and turns them into completed
 * assignments once the ticket client reports their delivery. A draft is built from a backend
 * ticket form plus its raw JSON, stamped with an engineer id, and saved. Enqueuing an assignment
 * marks it Transmitting and hands it to the client. On outbound sync the client reports each
 * record: a returned reference becomes a Done assignment saved through the ticket service, and
 * otherwise the draft's state records email delivery or no permission.
 */
package com.jaldelin.applicationservice.sync

import androidx.lifecycle.LiveData
import app.auth.SessionManager
import app.http.client.TicketNoteApi
import app.ticket.model2.TicketReference
import app.ticket.NewTicketsData
import app.ticket.ProjectTicket
import app.ticket.ProjectTicket2
import app.ticket.TicketAssignment
import app.network.HttpException
import com.jaldelin.applicationservice.database.repository.buffering.item.TransmissionChannel
import com.jaldelin.applicationservice.database.repository.ticket.TicketStateDao
import com.jaldelin.applicationservice.database.repository.ticket.assignment.TicketState
import com.jaldelin.applicationservice.sync.synchelper.InboundSyncOrderEnum
import com.jaldelin.applicationservice.sync.synchelper.OutboundSyncOrderEnum
import java.util.Calendar

/**
 * Persists ticket assignments that were created or completed locally and forwards them through
 * the ticket client.
 *
 * Inbound sync refreshes the local ticket forms; outbound sync lets the ticket client deliver queued
 * assignments and records the result for each pending ticket.
 */
class PendingTicketService(
    private val pendingTicketRepository: TicketStateDao,
    private val ticketClient: TicketNoteApi,
    private val assignmentFormService: AssignmentFormService,
    private val ticketService: TicketApplicationService,
    private val authService: SessionManager,
    private val devService: DevService,
    override val logService: LogApplicationService
) : SyncServiceBase() {

    override val serviceName = SERVICE_NAME
    /**
     * Retries use the inbound interval of three hours.
     */
    override val retryDelay = INBOUND_INTERVAL_MS
    override val inboundSyncOrder = InboundSyncOrderEnum.PendingTicketService
    override val outboundSyncOrder = OutboundSyncOrderEnum.PendingTicketService

    /**
     * Returns the fixed outbound interval on every read, not a stored timestamp.
     */
    override val lastSyncTime: Long
        get() = OUTBOUND_INTERVAL_MS

    fun getPendingTickets(): LiveData<List<ProjectTicket2>> {
        return pendingTicketRepository.observeTickets()
    }

    suspend fun getPendingTicket(ticketId: Long): ProjectTicket2? {
        return pendingTicketRepository.getTicket(ticketId)
    }

    suspend fun removePendingTicket(ticketId: Long) {
        // The client record is deleted before the local row, so if the client call throws, the
        // local row is kept.
        ticketClient.deleteRecord(ticketId)
        pendingTicketRepository.deleteTicket(ticketId)
    }

    suspend fun updatePendingTicket(ticket: ProjectTicket2) {
        pendingTicketRepository.updateTicket(ticket)
    }

    override suspend fun syncInbound(lastInboundSync: Calendar?, callback: ((NewTicketsData) -> Unit)?) {
        // Without an engineer id no request is made and the stored forms are left untouched.
        val engineerId = getEngineerId() ?: return
        val forms = try {
            ticketClient.getNotes(engineerId.toString())
                .also { setInProgress(false) }
        } catch (exception: HttpException) {
            // Only a 403 is absorbed: it sets the in-progress flag and passes an empty list on, so
            // the forms update still runs with no forms. Any other HTTP code propagates to the
            // caller.
            if (exception.code != 403) {
                throw exception
            }
            setInProgress(true)
            emptyList()
        }
        assignmentFormService.updateTicketsForms(forms)
    }

    override suspend fun syncOutbound() {
        // The client calls back once per record with its local ticket id, the channel used and a
        // reference that is non-null only when the backend created a ticket.
        ticketClient.syncRecords { ticketId, channel, ticketNr ->
            if (ticketNr != null) {
                createCompletedTicketAndSaveInToDb(ticketId, ticketNr)
            } else {
                // Any channel other than TransmittedViaEmail is recorded as NoPermission.
                val state = if (channel == TransmissionChannel.TransmittedViaEmail)
                    TicketState.TransmittedViaEmail
                else TicketState.NoPermission
                pendingTicketRepository.updateState(ticketId, state)
            }
        }
    }

    suspend fun createPendingTicket(ticketNr: String): Long {
        // Gives -1 when the form or raw JSON is missing or when the store returns no saved ticket.
        return createTicket(ticketNr)?.ticketId ?: -1
    }

    private suspend fun saveCompletedTicket(
        pendingTicket: ProjectTicket2,
        ticketNr: Long,
        customer: String
    ): Boolean {
        // The assignment takes the backend ticket number as its id and is marked done, with the
        // current time as its scheduled end.
        val assignment = TicketAssignment(ticketNr, -1, pendingTicket.lastModified)
        assignment.status2 = TicketState.DONE

        assignment.modifiedAt = pendingTicket.modifiedAt
        assignment.scheduledEnd = Calendar.getInstance()

        // The ticketNr field receives the value passed as customer, which is the reference's
        // self-link href, while customer is copied from the draft.
        assignment.ticketNr = customer
        assignment.customer = pendingTicket.customer
        assignment.subject = pendingTicket.subject

        assignment.bindings = pendingTicket.bindings
        assignment.extraBindings = pendingTicket.extraBindings
        assignment.dataProviders = pendingTicket.dataProviders
        assignment.attributes = pendingTicket.attributes
        assignment.rawTicket = pendingTicket.rawTicket

        ticketService.saveTicketsLocally(listOf(assignment))
        return true
    }

    private suspend fun createCompletedTicketAndSaveInToDb(
        pendingTicketId: Long,
        reference: TicketReference
    ) {
        val pendingTicket = pendingTicketRepository.getTicket(pendingTicketId) ?: return
        // The reference must carry links, otherwise this throws before anything is saved.
        val customer = reference.links!!.self.href
        val ticketNr = reference.ticketId
        if (!saveCompletedTicket(pendingTicket, ticketNr, customer)) {
            return
        }

        // The draft is deleted only after the completed assignment is saved, so an exception while
        // saving leaves the draft in place.
        pendingTicketRepository.deleteTicket(pendingTicketId)
    }

    private suspend fun saveTicket(ticket: ProjectTicket2): ProjectTicket2? {
        return pendingTicketRepository.saveTicket(ticket)
    }

    // Builds a new pending ticket in the Create state from a backend ticket form.
    private fun ProjectTicket.toPendingTicket(): ProjectTicket2 {
        // Attributes and raw ticket are not copied here; createTicket sets the raw ticket
        // afterwards.
        val pendingTicket = ProjectTicket2(0L, -1, this.lastModified, this.project)
        pendingTicket.status2 = TicketState.Create
        pendingTicket.modifiedAt = Calendar.getInstance()
        pendingTicket.ticketNr = this.ticketNr
        pendingTicket.customer = this.customer
        pendingTicket.subject = this.subject
        pendingTicket.status = this.status
        pendingTicket.bindings = this.bindings
        pendingTicket.extraBindings = this.extraBindings
        pendingTicket.dataProviders = this.dataProviders
        return pendingTicket
    }

    private suspend fun createTicket(ticketNo: String): ProjectTicket2? {
        val backendTicket = assignmentFormService.getTicketFormByProject(ticketNo)
            ?: return null
        // Both the parsed form and its raw JSON must exist for the project, or no draft is
        // created.
        val json = assignmentFormService.getTicketRawJsonByProjectNotObserved(ticketNo)
            ?: return null
        val pendingTicket = backendTicket.toPendingTicket()
        pendingTicket.rawTicket = json
        // Must follow the raw ticket assignment, since the engineer id is written into that JSON.
        assignEngineerId(pendingTicket)
        return saveTicket(pendingTicket)
    }

    private fun assignEngineerId(pendingTicket: ProjectTicket2) {
        val id = getEngineerId() ?: return

        // Fills the id only when the first intervention has a reporting block without one; an
        // existing id is kept, and with no interventions nothing changes.
        if (pendingTicket.rawTicket?.interventions?.firstOrNull()?.reporting?.engineerId == null) {
            pendingTicket.rawTicket?.interventions?.firstOrNull()?.reporting
                ?.engineerId = id
        }
    }

    private fun getEngineerId(): Long? {
        // A non-empty test engineer id overrides the session's id; toLong throws if the text is
        // not numeric.
        val id = devService.testEngineerId.ifEmpty { authService.engineerId }
        return id?.toLong()
    }

    suspend fun enqueuePendingAssignment(assignment: TicketAssignment) {
        // The state is set before queueing, so the draft shows Transmitting while the client holds
        // it.
        pendingTicketRepository.updateState(assignment.ticketId, TicketState.Transmitting)
        ticketClient.saveRecord(assignment)
    }

    companion object {
        /**
         * 3 × 60 × 60 × 1000 = 10,800,000 ms, that is three hours.
         */
        private const val INBOUND_INTERVAL_MS = 3 * 60 * 60 * 1000L
        private const val OUTBOUND_INTERVAL_MS = 3 * 60 * 60 * 1000L
        private const val SERVICE_NAME = "PendingTicket"
    }
}
