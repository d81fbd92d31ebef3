package com.jaldelin.fieldserviceapp.program

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jaldelin.fieldserviceapp.R
import com.jaldelin.fieldserviceapp.databinding.TicketDetailsFragmentBinding
import com.jaldelin.fieldserviceapp.home.MainActivity
import com.jaldelin.fieldserviceapp.home.ticketdetails.TicketDetailsBaseFragment
import com.jaldelin.fieldserviceapp.home.ticketdetails.TicketDetailsFragment
import com.jaldelin.fieldserviceapp.databinding.ActionFormBinding
import com.jaldelin.fieldserviceapp.databinding.TicketDetailsOverviewBindingBase
import com.jaldelin.fieldserviceapp.home.ticketdetails.overview.TicketOverviewFragment
import com.jaldelin.fieldserviceapp.home.ticketdetails.reschedule.RescheduleDialog
import com.jaldelin.presentation.base.BaseFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class TicketDetailsTest {

    @After
    fun end() {
        // the details screen drops its process-wide component when destroyed, which no test here does
        TicketDetailsBaseFragment.setListener(null)
        endProgram()
    }

    private fun views(v: View, out: MutableList<View> = mutableListOf()): List<View> {
        if (v.visibility == View.VISIBLE) {
            out.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) views(v.getChildAt(i), out)
        }
        return out
    }

    private fun textIn(root: View, text: String): TextView? =
        views(root).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }

    /** Taps the view, or the nearest ancestor that takes taps. */
    private fun tap(view: View) {
        var v = view
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }

    /** Picks an entry of the selection popup the screen shows last. */
    private fun pickFromPopup(text: String) {
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        awaitUntil("'$text' in the popup") { textIn(popup.contentView, text) != null }
        tap(textIn(popup.contentView, text)!!)
    }

    /** Answers the dialog on screen, which must show this message. */
    private fun answer(message: String, button: Int) {
        awaitUntil("the dialog '$message'") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.let { it.isShowing && textIn(it.window!!.decorView, message) != null } == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
    }

    private fun sync(main: MainActivity) = main.findViewById<View>(R.id.syncLabel).performClick()

    private fun received(kind: String) = BackendServer.running().received(kind).map { it.asJsonObject }

    /**
     * Syncs from the sync bar until today's tickets are in the home list, then opens the ticket as
     * a tap on its row does (TicketsFragment.openTicketDetails: the details screen with TicketId).
     */
    private fun openTicket(main: MainActivity, ticketId: Long): TicketDetailsFragmentBinding {
        sync(main)
        val today = java.text.SimpleDateFormat("dd/MM/yyyy").format(java.util.Date())
        repeat(3) { if (textIn(main.window.decorView, today) == null) runCatching { awaitUntil("today's tickets in the home list") { textIn(main.window.decorView, today) != null } } }
        main.navigateToFragmentWithArgs(TicketDetailsFragment::class.java, Bundle().apply { putLong("TicketId", ticketId) })
        awaitUntil("the ticket details") { main.supportFragmentManager.fragments.any { it is TicketDetailsFragment } }
        val details = main.supportFragmentManager.fragments.first { it is TicketDetailsFragment }
        val binding = BaseFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(details) as TicketDetailsFragmentBinding
        awaitUntil("the ticket to load") { binding.button3.text.isNotEmpty() }
        return binding
    }

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The shown fragment of this type (the details' first tab is the overview) and its binding. */
    private inline fun <reified F : Fragment, B> shown(main: MainActivity): B {
        awaitUntil("${F::class.java.simpleName} shown") { fragments(main.supportFragmentManager).any { it is F && it.view != null } }
        @Suppress("UNCHECKED_CAST")
        return BaseFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(fragments(main.supportFragmentManager).first { it is F }) as B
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
