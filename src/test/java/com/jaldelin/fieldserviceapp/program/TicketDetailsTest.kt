package com.jaldelin.fieldserviceapp.program

import android.app.AlertDialog
import android.view.View
import com.jaldelin.fieldserviceapp.R
import com.jaldelin.fieldserviceapp.home.MainActivity
import com.jaldelin.fieldserviceapp.home.ticketdetails.TicketDetailsBaseFragment
import com.jaldelin.fieldserviceapp.databinding.ActionFormBinding
import com.jaldelin.fieldserviceapp.databinding.TicketDetailsOverviewBindingBase
import com.jaldelin.fieldserviceapp.home.ticketdetails.overview.TicketOverviewFragment
import com.jaldelin.fieldserviceapp.home.ticketdetails.reschedule.RescheduleDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class TicketDetailsTest {

    @After
    fun end() {
        // the details screen drops its process-wide component when destroyed, which no test here does
        TicketDetailsBaseFragment.setListener(null)
        endProgram()
    }

    @Test
    fun courtesyCallOutcomeIsShownAndGoesOutAsAppStatusCall() {
        val main = signedIn()
        val screen = openTicket(main, 100102)
        assertEquals("New", screen.button3.text.toString())

        screen.button3.performClick()
        pickFromPopup(main.getString(R.string.courtesy_call_visit_confirmed))
        awaitUntil("the call outcome on the button") { screen.button3.text.toString() == main.getString(R.string.courtesy_call_visit_confirmed) }


        sync(main)
        awaitUntil("the call at the server") { received("appstatus").isNotEmpty() }
        val call = received("appstatus").single()
        assertEquals(listOf("CALL", "100102", "200102"), listOf(call["appStatus"].asString, call["ticketId"].asString, call["interventionId"].asString))
    }

    @Test
    fun drivingStartedAndPausedGoesOutAsAppStatus() {
        val main = signedIn()
        val screen = openTicket(main, 100101)
        // the first tap takes the ticket from Unread to Read (no label), the second starts driving; both ask about its unconfirmed parts
        screen.button1.performClick()
        answer(main.getString(R.string.alert_ticketdetails_unconfirmedparts), AlertDialog.BUTTON_POSITIVE)
        awaitUntil("the ticket read") { screen.button3.text.isEmpty() }
        screen.button1.performClick()
        answer(main.getString(R.string.alert_ticketdetails_unconfirmedparts), AlertDialog.BUTTON_POSITIVE)
        awaitUntil("driving") { screen.button3.text.toString() == "Driving" && screen.button2.visibility == View.VISIBLE }
        screen.button2.performClick()
        awaitUntil("paused") { screen.button3.text.toString() == "Paused" }

        sync(main)
        awaitUntil("the departure at the server") { received("appstatus").isNotEmpty() }
        assertEquals(listOf("DEPARTURE" to 100101L), received("appstatus").map { it["appStatus"].asString to it["ticketId"].asLong })
    }

    @Test
    @Config(qualifiers = "h1600dp") // a screen tall enough for the overview list below the details' header and buttons
    fun overviewShowsTicketNumberAndCustomer() {
        val main = signedIn()
        openTicket(main, 100101)
        val overview = shown<TicketOverviewFragment, TicketDetailsOverviewBindingBase>(main).root
        awaitUntil("the ticket number and customer") { textIn(overview, "CNE-7300101") != null && textIn(overview, "Example Logistics GmbH") != null }
    }

    @Test
    fun rescheduleRequestFromOverviewReachesTheServer() {
        val main = signedIn()
        openTicket(main, 100101)
        shown<TicketOverviewFragment, TicketDetailsOverviewBindingBase>(main).rescheduleButton.performClick()
        val dialog = shown<RescheduleDialog, ActionFormBinding>(main)
        dialog.commentInput.setText("Customer away until Friday")
        dialog.saveButton.performClick()
        awaitUntil("the dialog closed") { fragments(main.supportFragmentManager).none { it is RescheduleDialog } }

        sync(main)
        awaitUntil("the info at the server") { received("info").isNotEmpty() }
        val info = received("info").single()
        assertEquals(listOf("RESCHEDULE_REQUEST_INFO", "Customer away until Friday"), listOf(info["infoTypeEnum"].asString, info["message"].asString))
    }
}
