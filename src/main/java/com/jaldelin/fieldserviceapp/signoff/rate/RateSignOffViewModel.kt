/*
 * Drives the rating step of a ticket sign-off and reports to the shared sign-off view model
 * whether the flow may close. Feedback rating, comment and work note are exposed as LiveData
 * derived from observedTicketData, while the chosen rating is held locally. Every rating or
 * comment change recomputes close permission. initData loads the ticket to seed the signatory and
 * the commentDisabled flag. The signature activity result then sanitizes the signatory and, on
 * success, submits the ticket and queues its signature, van stock parts and billing exceptions.
 */
package com.jaldelin.fieldserviceapp.signoff.rate

import android.app.Activity
import android.content.Intent
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.jaldelin.applicationservice.sync.BillingExceptionService
import com.jaldelin.applicationservice.sync.SignatureService
import com.jaldelin.applicationservice.sync.TicketApplicationService
import com.jaldelin.applicationservice.sync.VanStockService
import com.jaldelin.fieldserviceapp.custom.RatingView
import com.jaldelin.fieldserviceapp.signoff.BaseSignOffViewModel
import com.jaldelin.fieldserviceapp.signoff.SignOffSharedViewModel
import com.jaldelin.fieldserviceapp.util.truncateIf
import app.ticket.TicketAssignment
import app.core.util.LiveDataUtilsKt.distinctUntilChangedBy
import app.core.util.MiscUtilsKt.empty
import javax.inject.Inject
import kotlinx.coroutines.launch

class RateSignOffViewModel @Inject constructor(
    private val sharedViewModel: SignOffSharedViewModel,
    private val ticketService: TicketApplicationService,
    private val signatureService: SignatureService,
    private val vanStockService: VanStockService,
    private val billingExceptionService: BillingExceptionService,
) : BaseSignOffViewModel(sharedViewModel) {
    /**
     * A null ticket maps to a null rating.
     */
    val feedbackRatingData = observedTicketData.map { it?.getFeedbackRating() }

    /**
     * Overriding setValue makes every comment update, including those copied from the ticket
     * source below, push a fresh close-permission value.
     */
    val feedbackCommentData = object: MediatorLiveData<String?>() {
        override fun setValue(value: String?) {
            super.setValue(value)
            sharedViewModel.setCloseAllowed(isCloseAllowed())
        }
    }.also { it.addSource(observedTicketData) { ticket ->
        // The ticket's stored comment is shown in the comment field
        it.value = ticket?.getFeedbackComment() ?: empty(String)
    } }

    /**
     * Yields true when comments are not disabled or a comment already exists; distinctUntilChanged
     * drops repeats of the same boolean.
     */
    val commentEnabled = feedbackCommentData.map { comment ->
        commentDisabled.get() != true || !comment.isNullOrEmpty()
    }.distinctUntilChanged()

    /**
     * Emits only when the work note differs between successive tickets; a null ticket or note
     * becomes an empty string.
     */
    val summaryData = distinctUntilChangedBy(
        observedTicketData
    ) { previous, current -> previous?.getWorkNote() != current?.getWorkNote() }.map {
        it?.getWorkNote() ?: empty(String)
    }

    /**
     * initData fills this from the ticket only while it is empty, so a name already taken from the
     * signature result is kept.
     */
    var signOffSignatory = empty(String)
    val commentDisabled = ObservableBoolean(false)

    /**
     * While this holds UNDEFINED_RATING, saveData leaves the ticket's stored rating untouched.
     */
    private var ratingValue = UNDEFINED_RATING

    override fun isSignOffAllowed() = true

    override fun isCloseAllowed(): Boolean {
        // Closing is allowed with a rating in RatingView.getRatingRange() plus a non-empty comment, or
        // whenever commentDisabled is false.
        val ratingAllowed = ratingValue in RatingView.getRatingRange() && !feedbackCommentData.value.isNullOrEmpty()
        val ratingDisabled = !commentDisabled.get()
        return ratingAllowed || ratingDisabled
    }

    /**
     * A null id returns null without calling the service.
     */
    private suspend fun getAssignment(ticketId: Long?): TicketAssignment? {
        if (ticketId != null) {
            return ticketService.loadTicketById(ticketId)
        }

        return null
    }

    /**
     * A null or empty name keeps the current signatory. A 250-character name goes to truncateIf
     * with the over-limit flag and the 200 limit, and is then trimmed. The ticket is reloaded and
     * saved only when the result differs from the current value.
     */
    private suspend fun sanitizeSignatory(signOffSignatory: String?) {
        if (signOffSignatory.isNullOrEmpty())
            return

        val maxLength = 200
        val newSignatory = signOffSignatory.run {
            truncateIf(this, length > maxLength, maxLength).trim()
        }
        if (newSignatory != this.signOffSignatory) {
            this.signOffSignatory = newSignatory
            updateSignatureOwner(newSignatory)
        }
    }

    /**
     * The signatory is sanitized whenever an intent arrives, even if the result is not OK. A
     * missing bitmap extra becomes an empty array.
     */
    fun handleActivityResult(resultCode: Int, data: Intent?) = scope.launch {
        data ?: return@launch
        sanitizeSignatory(data.getStringExtra("signature_username_result"))
        if (resultCode == Activity.RESULT_OK) {
            val signatureBitmap = data.getByteArrayExtra("signature_bitmap") ?: ByteArray(0)
            enqueueDataOnSignOffComplete(signatureBitmap)
        }
    }

    fun initData() {
        launch {
            val ticket = getAssignment(ticketId) ?: return@launch
            if (signOffSignatory.isEmpty()) {
                signOffSignatory = ticket.signOffName
            }
            commentDisabled.set(ticket.isRatingActive)
            // Recomputed after commentDisabled is set, because isCloseAllowed reads that flag.
            sharedViewModel.setCloseAllowed(isCloseAllowed())
        }
    }

    fun saveData(ratingComment: String) {
        scope.launch {
            val ticket = getAssignment(ticketId) ?: return@launch
            if (ratingValue != UNDEFINED_RATING)
                ticket.setFeedbackRating(ratingValue)

            // A blank comment is skipped, so it never overwrites a stored comment.
            if (ratingComment.isBlank().not())
                ticket.setFeedbackComment(ratingComment)

            ticketService.saveTicketRawJson(ticket)
        }
    }

    /**
     * Close permission is pushed even when the value is unchanged.
     */
    fun setRatingValue(value: Int) {
        if (value != ratingValue)
            ratingValue = value

        sharedViewModel.setCloseAllowed(isCloseAllowed())
    }

    private suspend fun enqueueDataOnSignOffComplete(signatureBitmap: ByteArray) {
        // If the ticket cannot be loaded, none of the completion steps run. Otherwise they run in
        // order: state change, submit, signature, van stock, then billing exceptions.
        val ticket = getAssignment(ticketId) ?: return
        ticketService.changeTicketState(ticket, status = ticket.status2, isPlanned = true)
        ticketService.submitTicket(ticket)
        saveSignature(ticket, signatureBitmap)
        vanStockService.enqueueUsedVanStockParts(ticket.attachments, ticket)
        billingExceptionService.enqueueBillingExceptions(ticket.ticketId)
    }

    private suspend fun saveSignature(ticket: TicketAssignment, signatureBitmap: ByteArray) {
        // Without an available environment, nothing is uploaded and only a loading state of true
        // is posted.
        if (sharedViewModel.isEnvironmentAvailable()) {
            signatureService.uploadSignature(ticket, signatureBitmap)
        } else {
            sharedViewModel.loadingStateLive.postValue(true)
        }
    }

    private suspend fun updateSignatureOwner(signOffSignatory: String) {
        val ticket = getAssignment(ticketId) ?: return
        // The name is written only into the first intervention's reporting, if one exists. The
        // ticket is saved either way.
        ticket.rawTicket?.interventions?.firstOrNull()?.reporting.let {
            it?.signOffSignatory = signOffSignatory
        }
        ticketService.saveTicketRawJson(ticket)
    }

    /**
     * Read from the shared view model on each access, so every step works on the same ticket.
     */
    val ticketId: Long?
        get() = sharedViewModel.ticketId

    companion object {
        private const val UNDEFINED_RATING = -1
    }
}
