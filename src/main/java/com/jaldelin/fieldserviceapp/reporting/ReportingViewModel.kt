package com.jaldelin.fieldserviceapp.reporting

import android.net.Uri
import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.part.model.Part2
import app.ticket.ProjectTicket2
import app.ticket.TicketAssignment
import app.ticket.billing.BillingException
import com.jaldelin.applicationservice.domain.reporting.ExpressionContext
import com.jaldelin.applicationservice.database.repository.ticket.assignment.TicketStates
import com.jaldelin.applicationservice.domain.reporting.Template
import com.jaldelin.applicationservice.sync.AssignmentFormService
import com.jaldelin.applicationservice.sync.BillingExceptionService
import com.jaldelin.applicationservice.sync.PartsApplicationService
import com.jaldelin.applicationservice.sync.PendingTicketService
import com.jaldelin.applicationservice.sync.ReportingApplicationService
import com.jaldelin.applicationservice.sync.TicketApplicationService
import com.jaldelin.fieldserviceapp.R
import com.jaldelin.fieldserviceapp.home.parts.PartStatusChecks
import com.jaldelin.fieldserviceapp.home.ticketdetails.SharedTicketNoteViewModel
import com.jaldelin.fieldserviceapp.home.ticketdetails.attachments.model.NoteItem
import com.jaldelin.fieldserviceapp.home.ticketdetails.billingexception.BillingExceptionFormViewModel
import com.jaldelin.fieldserviceapp.home.ticketdetails.billingexception.BillingExceptionItemViewModel
import com.jaldelin.fieldserviceapp.home.ticketdetails.parts.vanstock.VanStockPartWrapper
import com.jaldelin.fieldserviceapp.injection2.BaseCoroutineViewModel
import com.jaldelin.fieldserviceapp.reporting.group.ReportingGroup
import com.jaldelin.fieldserviceapp.reporting.model.GroupPartsItem
import com.jaldelin.fieldserviceapp.reporting.model.GroupPartsLeftOnSite
import com.jaldelin.fieldserviceapp.reporting.model.GroupTitleItem
import com.jaldelin.fieldserviceapp.reporting.model.ReportControls
import com.jaldelin.fieldserviceapp.reporting.model.ReportingNode
import com.jaldelin.fieldserviceapp.reporting.model.ReportingState
import com.jaldelin.fieldserviceapp.reporting.model.VanStockPartsGroup
import com.jaldelin.fieldserviceapp.reporting.row.ReportingRow
import com.jaldelin.fieldserviceapp.util.SingleLiveEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The report form of one ticket: the template's groups driven through the expression context, the
 * parts used on site, notes, billing exceptions and the submit that leads to sign-off. Every
 * answer is written into the ticket's raw json and the ticket is stored again after each change.
 */
class ReportingViewModel(
    private val ticketNoteViewModel: SharedTicketNoteViewModel,
    private val reportingService: ReportingApplicationService,
    private val partsService: PartsApplicationService,
    private val billingExceptionService: BillingExceptionService,
    private val ticketService: TicketApplicationService,
    private val assignmentFormService: AssignmentFormService,
    private val pendingTicketService: PendingTicketService
) : BaseCoroutineViewModel() {

    var ticketId: Long = 0L
        private set

    private var templateType = Template.TemplateType.REPORT

    /**
     * "OriginKey" 1 (the default) is the active ticket; any other origin, such as the archive,
     * and a finished ticket open the report read-only.
     */
    private var isActiveTicket = true

    private var ticket: TicketAssignment? = null

    private var groups = mutableListOf<ReportingGroup>()

    val titleResId: Int
        get() = if (templateType == Template.TemplateType.TICKET_CREATION) {
            R.string.toolbar_screen_title_quick_reporting
        } else {
            R.string.ticket_assignment_state_reporting
        }

    val subtitle = ObservableField<String>()

    /**
     * True once the form is built; the layout hides its loading overlay then.
     */
    val loadingState = ObservableBoolean(false)

    /**
     * The read-only state the rows ask for each time they are built.
     */
    val partItems = ObservableBoolean(false)

    private val submitEventData = SingleLiveEvent<Any?>()
    val submitEvent: LiveData<Any?>
        get() = submitEventData

    /**
     * The note helper posts true when a chosen image cannot be read.
     */
    @Suppress("UNCHECKED_CAST")
    val imageChooserError: LiveData<Boolean?>
        get() = ticketNoteViewModel.loading as LiveData<Boolean?>

    /**
     * The note helper posts a message when a chosen file is over the size limit.
     */
    @Suppress("UNCHECKED_CAST")
    val fileTooBigMessage: LiveData<String?>
        get() = ticketNoteViewModel.message as LiveData<String?>

    private val dialogStateData = MutableLiveData<ReportingState?>()
    val dialogState: LiveData<ReportingState?>
        get() = dialogStateData

    private val interruptWarningData = MutableLiveData<Boolean?>()
    val interruptWarning: LiveData<Boolean?>
        get() = interruptWarningData

    private val listItems = MediatorLiveData<List<Any>?>()

    private var parts: List<Part2> = emptyList()
    private var notes: List<NoteItem> = emptyList()
    private var billingExceptions: List<BillingException> = emptyList()
    private var billingForm: BillingExceptionFormViewModel? = null

    /**
     * The answer to "were parts left on site"; null until the engineer answers.
     */
    private var partsDecision: Boolean? = null

    /**
     * The text field waiting for a barcode scan.
     */
    private var callback: TextCallback? = null

    private var photoPath: String? = null

    private var reEvaluateJob: Job? = null

    private var initialized = false

    fun getListItemsLive(): LiveData<List<Any>?> = listItems

    fun isReportMode(): Boolean =
        templateType == Template.TemplateType.REPORT && isActiveTicket && !partItems.get()

    override fun initialize(arguments: Bundle?) {
        // The screen hands its arguments over each time its view is made; the form is built once.
        if (initialized) {
            return
        }
        initialized = true

        ticketId = arguments?.getLong("TicketId", 0L) ?: 0L
        isActiveTicket = arguments?.getInt("OriginKey", 1) == 1
        templateType = Template.TemplateType.values()
            .getOrNull(arguments?.getInt("form_template_type", Template.TemplateType.REPORT.ordinal) ?: -1)
            ?: Template.TemplateType.REPORT
        partItems.set(!isActiveTicket)

        listItems.addSource(ticketNoteViewModel.getNotes(ticketId)) {
            notes = it ?: emptyList()
            publishList()
        }
        listItems.addSource(billingExceptionService.getBillingExceptionsLiveData(ticketId)) {
            billingExceptions = it ?: emptyList()
            publishList()
        }
        listItems.addSource(partsService.getParts()) { allParts ->
            parts = allParts?.filter { it.ticketId == ticketId } ?: emptyList()
            publishList()
        }

        loadReport()
    }

    private fun loadReport() = launch {
        val loaded = if (templateType == Template.TemplateType.TICKET_CREATION) {
            pendingTicketService.getPendingTicket(ticketId)
        } else {
            ticketService.loadTicketById(ticketId)
        }
        val rawTicket = loaded?.rawTicket
        val template = loaded?.let { reportingService.getReportTemplate(it) }

        // Without a ticket, its raw json or a template there is no form to fill in.
        if (loaded == null || rawTicket == null || template == null) {
            interruptWarningData.value = true
            loadingState.set(true)
            return@launch
        }

        ticket = loaded
        subtitle.set(loaded.subtitle ?: loaded.label)
        // A finished ticket's report opens read-only, as the archive opens it.
        if (loaded.status2 in TicketStates.finishedStates) {
            isActiveTicket = false
            partItems.set(true)
        }

        // The context must hold this ticket before the groups are built, as building evaluates
        // their conditions.
        ExpressionContext.setTicketContext(rawTicket, mutableMapOf())
        groups = template.groups.map { ReportingGroup(it, true) }.toMutableList()
        groups.forEach { group ->
            group.children.forEach { row ->
                row.children.forEach { field ->
                    field.setOnValueChanged { onValueChanged() }
                    field.sync()
                }
            }
        }
        reindex()
        evaluate()

        if (isReportMode()) {
            billingForm = BillingExceptionFormViewModel(billingExceptionService, ticketId, false, this@ReportingViewModel, contextProvider)
            // Parts still on their way cannot be reported on; the engineer may go back and
            // confirm them first.
            if (loaded.usedItems.any { PartStatusChecks.isSentButNotReceived(it) }) {
                dialogStateData.value = ReportingState.PositionState(R.string.alert_ticketreport_unconfirmedparts)
            }
        }

        loadingState.set(true)
        publishList()
    }

    /**
     * Conditions first, then the values each visible field reads, then the errors.
     */
    private fun evaluate() {
        groups.forEach { it.refresh() }
        groups.forEach { it.activate() }
        groups.forEach { it.recalculate() }
    }

    /**
     * Copies sharing one destination are numbered in list order; each group numbers its rows.
     */
    private fun reindex() {
        groups.groupBy { it.entity.config?.destination }.values.forEach { sameDestination ->
            sameDestination.forEachIndexed { index, group -> group.reindex(index) }
        }
    }

    private fun onValueChanged() {
        evaluate()
        publishList()
        setReEvaluateJob()
    }

    /**
     * Stores the ticket with its answers. It runs in the application scope, so the write also
     * finishes when the screen is left right away.
     */
    fun setReEvaluateJob() {
        val current = ticket ?: return
        reEvaluateJob?.cancel()
        reEvaluateJob = scope.launch {
            saveTicket(current)
        }
    }

    private suspend fun saveTicket(current: TicketAssignment) {
        if (current is ProjectTicket2) {
            pendingTicketService.updatePendingTicket(current)
        } else {
            ticketService.saveTicketRawJson(current)
        }
    }

    private fun publishList() {
        val readOnly = partItems.get()
        val items = mutableListOf<Any>()
        items.addAll(groups)

        if (templateType == Template.TemplateType.REPORT && ticket != null) {
            if (parts.isNotEmpty()) {
                items.add(GroupTitleItem(R.string.ticketDetailsViewPagerFragment_parts, readOnly))
                items.add(GroupPartsLeftOnSite(R.string.reporting_parts_left_on_site, readOnly, partsDecision))
                items.add(GroupPartsItem(parts, partsDecision, readOnly))
            }

            val vanStockParts = ticket?.attachments.orEmpty().map { VanStockPartWrapper(it, null) }
            if (vanStockParts.isNotEmpty()) {
                items.add(VanStockPartsGroup(vanStockParts))
            }

            items.add(GroupTitleItem(R.string.attachment_pager_title, readOnly))
            items.addAll(notes)

            items.add(GroupTitleItem(R.string.synchronization_settings_billing_exceptions, readOnly))
            billingForm?.let { items.add(it) }
            billingExceptions.forEach {
                items.add(BillingExceptionItemViewModel(it, readOnly, it.constant?.displayText, it.comment))
            }
        }

        items.add(ReportControls(readOnly, isReportMode()))
        listItems.value = items
    }

    /**
     * Adds a copy after the given group or row; its object is created in the ticket.
     */
    fun addItem(node: ReportingNode) {
        when (node) {
            is ReportingGroup -> {
                val copy = node.copyWithObserver { onValueChanged() }
                groups.add(groups.indexOf(node) + 1, copy)
                createObject(copy)
            }
            is ReportingRow -> {
                val rows = node.parentGroup.children
                val copy = node.copyWithObserver { onValueChanged() }
                rows.add(rows.indexOf(node) + 1, copy)
                createObject(copy)
            }
        }
        reindex()
        onValueChanged()
    }

    private fun createObject(node: ReportingNode) {
        val config = node.entity.config ?: return
        val created = ExpressionContext.evaluateConfig(config) ?: return

        @Suppress("UNCHECKED_CAST")
        val list = ExpressionContext.resolve(config.destination) as? MutableList<Any>
        if (list != null) {
            list.add(created)
            ExpressionContext.set(config.destination, list)
        } else {
            ExpressionContext.set(config.destination, mutableListOf(created))
        }
    }

    /**
     * Removes a copy made with addItem, and its object from the ticket.
     */
    fun removeItem(node: ReportingNode) {
        when (node) {
            is ReportingGroup -> {
                groups.remove(node)
                ExpressionContext.removeElement(node.entity.config, node.entity.uuid)
            }
            is ReportingRow -> node.parentGroup.removeRow(node)
        }
        reindex()
        onValueChanged()
    }

    fun setTheAnswer(answer: Boolean) {
        partsDecision = answer
        publishList()
    }

    fun updatePart(part: Part2) {
        launch {
            partsService.savePart(part)
        }
    }

    fun deleteBillingException(exception: BillingException) {
        launch {
            billingExceptionService.deleteBillingException(exception)
        }
    }

    fun setCallback(target: TextCallback?) {
        callback = target
    }

    /**
     * Hands a scanned barcode to the field that asked for the scan.
     */
    fun setPendingNote(barcode: String) {
        callback?.accept(barcode)
    }

    fun setPhotoPath(path: String) {
        photoPath = path
    }

    fun onPhotoTaken() {
        ticketNoteViewModel.addImageNoteFromCamera(ticketId, photoPath ?: "")
        photoPath = null
    }

    fun addImage(uri: Uri) {
        ticketNoteViewModel.addDocument(ticketId, uri)
    }

    fun uploadPhoto(uri: Uri) {
        ticketNoteViewModel.addImageNoteFromGallery(ticketId, uri)
    }

    fun downloadAttachment(noteId: Long) {
        scope.launch {
            ticketNoteViewModel.downloadAttachment(noteId)
        }
    }

    /**
     * Submits only a complete form: every visible field without errors and, when the ticket has
     * parts, the question on parts answered. The ticket is stored before sign-off opens; a created
     * (quick report) ticket is queued to be sent instead.
     */
    fun onSubmitClicked() {
        val current = ticket ?: return
        evaluate()
        val hasErrors = groups.any { group ->
            group.isActive && group.children.any { row ->
                row.isActive && row.children.any { it.isActive && it.errors.isNotEmpty() }
            }
        }

        when {
            hasErrors -> {
                publishList()
                dialogStateData.value = ReportingState.ResIdState(R.string.error_message_mandatory_fields)
            }
            templateType == Template.TemplateType.REPORT && parts.isNotEmpty() && partsDecision == null ->
                dialogStateData.value = ReportingState.ResIdState(R.string.item_part_received_specify_usage)
            else -> launch {
                reEvaluateJob?.cancel()
                saveTicket(current)
                // A created ticket has no sign-off: it is queued for its project's postTicketForm.
                if (current is ProjectTicket2) pendingTicketService.enqueuePendingAssignment(current)
                submitEventData.value = current
            }
        }
    }
}
