/*
 * Takes a signed-in user from an opened ticket through arriving on site to the report form. A part
 * still in delivery holds the report back: the first attempt answers the unconfirmed-parts alert
 * and leads to the parts tab, where the part is confirmed. The second attempt asks for
 * confirmation and opens the report form. The app statuses the server received are then checked in
 * order.
 */
package com.jaldelin.fieldserviceapp.program

import android.app.AlertDialog
import android.view.View
import com.jaldelin.fieldserviceapp.R
import com.jaldelin.fieldserviceapp.databinding.TicketDetailsBinding5
import com.jaldelin.fieldserviceapp.home.ticketdetails.parts.TicketDetailsPartsFragment
import com.jaldelin.fieldserviceapp.reporting.ReportingFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Arriving on site and going to the report, which opens the report form (drawn through native graphics). */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ArriveOnSiteTest {

    /**
     * endProgram runs after each test.
     */
    @After
    fun end() = endProgram()

    @Test
    fun arrivingAndGoingToTheReportSendAppStatusAndOpenTheFormOnceThePartsAreConfirmed() {
        val main = signedIn()
        val screen = arriveOnSite(main, openTicket(main, 100101))

        // the part in delivery blocks the report until it is confirmed on the parts tab
        screen.button3.performClick()
        answer(main.getString(R.string.alert_ticketreport_unconfirmedparts), AlertDialog.BUTTON_POSITIVE)
        // The positive answer to the unconfirmed-parts alert must not open the report form.
        assertTrue(fragments(main.supportFragmentManager).none { it is ReportingFragment })
        val parts = shown<TicketDetailsPartsFragment, TicketDetailsBinding5>(main).detailsList
        // The list is measured and laid out by hand so that its first row exists as a child view;
        // without layout getChildAt(0) has no row to click.
        parts.measure(0, 0); parts.layout(0, 0, 1000, 4000)
        parts.getChildAt(0).findViewById<View>(R.id.item_part_received_container).performClick()

        // a received part on site shows with its return button
        awaitUntil("the part confirmed") { parts.adapter!!.itemCount == 2 }
        // With the part confirmed, the same button now asks to go to the report.
        screen.button3.performClick()
        answer(main.getString(R.string.alert_ticketreport_go_to_report_confirmation), AlertDialog.BUTTON_POSITIVE)
        awaitUntil("the report form") { fragments(main.supportFragmentManager).any { it is ReportingFragment && it.view != null } }

        syncUntil(main, "the report state at the server") { received("appstatus").any { it["appStatus"].asString == "REPORT" } }
        // The server receives the four statuses in exactly this order, and none twice.
        assertEquals(listOf("DEPARTURE", "CALL", "ONSITE", "REPORT"), received("appstatus").map { it["appStatus"].asString })
    }
}
