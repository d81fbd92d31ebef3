/*
 * Derives the diagnose tab's texts from the shared current ticket. Every property maps
 * currentTicket through text, so a null ticket or a null value shows as an empty string.
 */
package com.jaldelin.fieldserviceapp.home.ticketdetails.diagnose

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.ticket.DiagnoseOutcome
import app.ticket.TicketAssignment
import com.jaldelin.fieldserviceapp.home.ticketdetails.TicketDetailsSharedViewModel
import com.jaldelin.fieldserviceapp.injection2.BaseCoroutineViewModel
import javax.inject.Inject

/**
 * The diagnosis of the current ticket: the latest valid diagnose entry (result, comment and the
 * user who made it) or, without one, the diagnose result of the request.
 */
class DiagnoseViewModel @Inject constructor(
    private val sharedViewModel: TicketDetailsSharedViewModel,
    private val appContext: Application
) : BaseCoroutineViewModel() {

    val ticketNumber: LiveData<String> = text { it.ticketIdText }
    val status: LiveData<String> = text { it.status2.name }
    val date: LiveData<String> = text { it.getScheduleSummary() }
    val type: LiveData<String> = text { it.deviceType }
    /**
     * A name exists only for a DiagnoseHolder; a DiagnoseResult or any other outcome gives an
     * empty name.
     */
    val name: LiveData<String> = text { (it.diagnosis as? DiagnoseOutcome.DiagnoseHolder)?.getDiagnose()?.cuser }
    /**
     * For a DiagnoseHolder, nulls and blank parts are dropped and the rest is joined with a
     * newline. For example, result "Fan faulty" with a blank comment gives just "Fan faulty". Any
     * other or null outcome gives empty text.
     */
    val description: LiveData<String> = text { ticket ->
        when (val diagnosis = ticket.diagnosis) {
            is DiagnoseOutcome.DiagnoseHolder -> listOfNotNull(
                diagnosis.getDiagnose().result,
                diagnosis.getDiagnose().comment
            ).filter { it.isNotBlank() }.joinToString("\n")
            is DiagnoseOutcome.DiagnoseResult -> diagnosis.getResult()
            else -> null
        }
    }

    private fun text(read: (TicketAssignment) -> String?): LiveData<String> =
        sharedViewModel.currentTicket.map { ticket -> ticket?.let(read).orEmpty() }
}
