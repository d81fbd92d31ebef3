package com.jaldelin.fieldserviceapp.program

import android.app.AlertDialog
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.work.WorkManager
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.jaldelin.fieldserviceapp.R
import com.jaldelin.fieldserviceapp.home.MainActivity
import com.jaldelin.fieldserviceapp.home.parts.management.InDeliveryPartsFragment
import androidx.databinding.DataBindingUtil
import com.jaldelin.fieldserviceapp.databinding.TabSearchBinding
import com.jaldelin.fieldserviceapp.databinding.VanStockBindingBase
import com.jaldelin.fieldserviceapp.vanstock.VanStockFragment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import com.jaldelin.fieldserviceapp.databinding.AbstractReturnPartBinding
import com.jaldelin.fieldserviceapp.databinding.CarrierFieldBaseBinding
import com.jaldelin.fieldserviceapp.databinding.PartManagementItemBinding
import com.jaldelin.fieldserviceapp.databinding.PartsManagementBinding2
import com.jaldelin.fieldserviceapp.home.parts.management.ReceivedPartsFragment
import com.jaldelin.fieldserviceapp.home.parts.management.SentOutPartsFragment
import com.jaldelin.fieldserviceapp.home.parts.management.partreturn.PartReturnDialog
import app.part.model.ServicePriority
import com.jaldelin.fieldserviceapp.databinding.ButtonProgressBinding
import com.jaldelin.fieldserviceapp.databinding.SpinnerActionsBinding
import com.jaldelin.fieldserviceapp.databinding.TicketDetailsBinding5
import com.jaldelin.fieldserviceapp.dialog.ReminderPriorityDialog
import com.jaldelin.fieldserviceapp.home.parts.NotConfirmedPartDialog
import com.jaldelin.fieldserviceapp.home.parts.ReturnedPartReportDialog
import com.jaldelin.fieldserviceapp.home.parts.management.PartManagementFragment
import com.jaldelin.fieldserviceapp.home.ticketdetails.parts.TicketDetailsPartsFragment
import com.jaldelin.fieldserviceapp.mvvm.application.FSAJaldelinApplication
import com.jaldelin.fieldserviceapp.util.notifications.NotificationMessage
import com.jaldelin.fieldserviceapp.util.notifications.NotificationQueue
import com.jaldelin.fieldserviceapp.util.notifications.NotificationType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class PartsTest {

    /**
     * Runs after every test, because WorkManager, the log database, the event bus and the static
     * screen components outlive each test's Application and would otherwise leak into the next
     * test.
     */
    @After
    fun end() = endProgram()

    /** Taps the sync bar and waits for the sync it starts to end. */
    private fun MainActivity.sync() {
        // The tap starts the sync; the wait below can only watch it through the unique work's
        // infos.
        findViewById<View>(R.id.syncLabel).performClick()
        val work = WorkManager.getInstance(this)
        // Each of the three attempts waits up to ten seconds and runCatching swallows its timeout,
        // so this helper never fails itself and can wait about thirty seconds in all; a later
        // assertion reports any missing data. Works finished by earlier syncs also satisfy all().
        repeat(3) { runCatching { awaitUntil("the sync") { work.getWorkInfosForUniqueWork("ForcedSyncWork").get().all { it.state.isFinished } } } }
    }

    /** Syncs and opens the Received tab; returns its screen once it lists its part. */
    private fun MainActivity.receivedTab(): PartsManagementBinding2 {
        sync()
        open(R.id.nav_parts)
        // Waits until the Received fragment has a view, so that the tab can be selected and its
        // binding read.
        fragment<ReceivedPartsFragment>()
        // Index 1 is the tab this helper treats as Received; index 0 holds the in-delivery list
        // and the tab layout has three tabs.
        findViewById<TabLayout>(R.id.parts_status).getTabAt(1)!!.select()
        // getBinding returns null for a view that data binding did not inflate, and the !! then
        // fails the test at once.
        val screen = DataBindingUtil.getBinding<PartsManagementBinding2>(fragment<ReceivedPartsFragment>().requireView())!!
        // the header of the ticket's group and 90002, received by the engineer
        awaitUntil("the received part") { screen.list.adapter!!.itemCount == 2 }
        return screen
    }

    /** Opens the Received tab and the return dialog of its part, once the carrier's fields show; returns the tab's list and the dialog. */
    private fun MainActivity.returnDialogOfTheReceivedPart(): Pair<RecyclerView, AbstractReturnPartBinding> {
        // Row 1 is the part, because row 0 is the ticket group's header.
        val received = receivedTab().list
        // On a received part's row, cancelButton is the button that opens PartReturnDialog.
        DataBindingUtil.getBinding<PartManagementItemBinding>(received.row(1))!!.cancelButton.performClick()
        val dialog = DataBindingUtil.getBinding<AbstractReturnPartBinding>(fragment<PartReturnDialog>().requireView())!!
        // Two rows show once the carrier's fields have loaded; callers then read row 0 as the
        // tracking-number field.
        awaitUntil("the carrier's fields") { dialog.recyclerViewReturnPartConfig.adapter!!.itemCount == 2 }
        return received to dialog
    }

    private fun MainActivity.open(navId: Int) {
        // Runs the drawer item's action as a tap on it would, without opening the drawer first.
        findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(navId, 0)
    }

    /**
     * Found is reassigned on every poll, so a fragment that is replaced while loading is still
     * picked up. The loop ends only once found has a view, which makes the !! at the return hold.
     * It times out after ten seconds, naming the fragment's simple name.
     */
    private inline fun <reified T : Fragment> MainActivity.fragment(): T {
        var found: T? = null
        awaitUntil("the ${T::class.java.simpleName}") {
            found = fragments(supportFragmentManager).filterIsInstance<T>().firstOrNull()
            found?.view != null
        }
        return found!!
    }

    private fun RecyclerView.row(position: Int): View {
        // measure(0, 0) passes unspecified specs, and laying out on 1000 by 4000 pixels makes the
        // list bind its rows.
        measure(0, 0); layout(0, 0, 1000, 4000)
        // findViewHolderForAdapterPosition is null for a position with no bound holder, so asking
        // for a row past what fits fails here.
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun eachTabListsItsPartsByNameAndNumber() {
        val main = signedIn()
        main.sync()
        main.open(R.id.nav_parts)
        // The fragment's root view is the list itself, hence the cast.
        val inDelivery = main.fragment<InDeliveryPartsFragment>().requireView() as RecyclerView
        main.findViewById<TabLayout>(R.id.parts_status).getTabAt(1)!!.select()
        val received = DataBindingUtil.getBinding<PartsManagementBinding2>(main.fragment<ReceivedPartsFragment>().requireView())!!.list
        val sentOut = main.fragment<SentOutPartsFragment>().requireView() as RecyclerView
        // The three counts are waited on together: two parts in delivery, the Received tab's
        // header plus its part, and one part sent out.
        awaitUntil("the parts of each tab") { inDelivery.adapter!!.itemCount == 2 && received.adapter!!.itemCount == 2 && sentOut.adapter!!.itemCount == 1 }

        // containsAll on the shown texts checks each part's name and number without depending on
        // row order.
        assertTrue(inDelivery.texts().containsAll(listOf("System board", "L12345-001", "Memory 16GB", "L34567-001")))
        assertTrue(received.texts().containsAll(listOf("Power supply", "L23456-001")))
        assertTrue(sentOut.texts().containsAll(listOf("Fuser kit", "L45678-001")))
    }

    @Test
    fun aPartTheServerHasAsReceivedCountsAsConfirmedOnItsTicket() {
        val main = signedIn()
        // 100102's parts: 90002 received, 90003 reported as not received
        val screen = openTicket(main, 100102)
        // The test expects no AlertDialog after this tap; button3 reading Courtesy call marks the
        // next state, so received part 90002 was not asked about.
        screen.button1.performClick()
        awaitUntil("the ticket read without the unconfirmed-parts question") { screen.button3.text.toString() == "Courtesy call" }
        assertTrue(ShadowDialog.getShownDialogs().none { it is AlertDialog })
    }

    @Test
    fun aReceivedPartReportedAsNotReceivedWithAReasonReachesTheServer() {
        val main = signedIn()
        val screen = openTicket(main, 100102)
        // the parts tab (the page the details turn to for unconfirmed parts)
        screen.viewPager.currentItem = 1
        // shown reads the parts tab's binding through BaseFragment's private binding field.
        val parts = shown<TicketDetailsPartsFragment, TicketDetailsBinding5>(main).detailsList
        awaitUntil("the ticket's parts") { parts.adapter!!.itemCount == 2 }
        // The Power supply row is part 90002. Tapping its received area opens
        // NotConfirmedPartDialog.
        parts.rowWith("Power supply").findViewById<View>(R.id.item_part_received_container).performClick()

        val dialog = DataBindingUtil.getBinding<SpinnerActionsBinding>(main.fragment<NotConfirmedPartDialog>().requireView())!!
        assertEquals(main.getString(R.string.not_confirmed_part_title), dialog.selectionLabel.text.toString())
        assertEquals(main.getString(R.string.action_confirm), dialog.secondaryButton.text.toString())
        // Confirm stays disabled until a reason is picked in the spinner.
        assertFalse(dialog.secondaryButton.isEnabled)
        // Index 2 is a reason entry; the next wait requires that picking it enables Confirm.
        dialog.categorySpinner.setSelection(2)
        awaitUntil("a reason to be chosen") { dialog.secondaryButton.isEnabled }
        dialog.secondaryButton.performClick()
        // The row then shows the new status text.
        awaitUntil("the part to be marked not received") { parts.texts().contains("NotReceivedByEngineer") }
        // syncUntil is needed because the request is queued off the main thread after the list
        // updates and may miss the first sync.
        syncUntil(main, "the partReceived at the server") { received("partReceived").isNotEmpty() }

        val sent = received("partReceived").single()
        // Part number and status are compared as one list, so a failure shows both.
        assertEquals(listOf("90002", "NotReceivedByEngineer"), listOf(sent["posIdentList"].asJsonArray.single().asString, sent["status"].asString))
    }

    @Test
    fun aPassedReturnReminderRaisesTheReminderDialogInFrontAndItsSeePartsOpensPartsManagement() {
        val main = signedIn()
        main.sync()
        // 90002 is received and its return reminder has passed
        val parts = (main.application as FSAJaldelinApplication).component.partsApplicationService()
        // PRIORITY is what the reminder work answers when a received part's return reminder has
        // passed. runBlocking is needed because the call runs as a coroutine.
        assertEquals(ServicePriority.PRIORITY, runBlocking { parts.getPartsReminderType() })

        // what the hourly reminder work hands the screen in front for that answer (after its minute's wait, within its hours);
        // one that comes while the screen is in the background shows nothing and holds back no later one
        val lifecycle = main.lifecycle as LifecycleRegistry
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        NotificationQueue.INSTANCE.enqueue(NotificationMessage(R.string.notification_part_reminder_priority, NotificationType.PART_REMINDER_PRIORITY))
        // Once resumed, the second message must raise the dialog, even though the one sent while
        // paused showed nothing.
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        NotificationQueue.INSTANCE.enqueue(NotificationMessage(R.string.notification_part_reminder_priority, NotificationType.PART_REMINDER_PRIORITY))
        // The cast fails unless the newest dialog is the reminder dialog.
        val dialog = ShadowDialog.getLatestDialog() as ReminderPriorityDialog
        // tap climbs from the label to the nearest ancestor with a click listener, since the label
        // itself may not take taps.
        tap(textIn(dialog.window!!.decorView, main.getString(R.string.part_reminder_see_parts))!!)
        // This waits for parts management to open with a view.
        main.fragment<PartManagementFragment>()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aTrackingValueTheCarrierRefusesKeepsTheReturnDialogOpenAndSendsNothing() {
        val main = signedIn()
        val (_, dialog) = main.returnDialogOfTheReceivedPart()
        // the tracking number is mandatory and must match ^[A-Z0-9]{6,}$
        val tracking = DataBindingUtil.getBinding<CarrierFieldBaseBinding>(dialog.recyclerViewReturnPartConfig.row(0))!!
        // The hint identifies row 0 as the tracking-number field.
        assertEquals("Tracking number", tracking.carrierFieldInputView.hint.toString())
        // "ab-1" breaks the pattern three ways: lowercase letters, a hyphen, and only four
        // characters where six are needed.
        tracking.carrierFieldInputField.setText("ab-1")
        // The dialog refuses by disabling OK, not by closing.
        awaitUntil("the return to be refused") { !dialog.buttonPartReturnOk.isEnabled }
        // A whole sync gives any queued return the chance to reach the server before the check
        // below.
        main.sync()

        assertTrue(fragments(main.supportFragmentManager).any { it is PartReturnDialog })
        assertTrue(BackendServer.running().received("partReturned").isEmpty())
    }

    @Test
    fun aPartInDeliveryConfirmedAsReceivedReachesTheServer() {
        val main = signedIn()
        main.sync()
        main.open(R.id.nav_parts)
        val inDelivery = main.fragment<InDeliveryPartsFragment>().requireView() as RecyclerView
        // The test checks there are exactly three tabs.
        assertEquals(3, main.findViewById<TabLayout>(R.id.parts_status).tabCount)
        // 90001 is sent to the engineer, 90003 was reported as not received
        awaitUntil("the parts in delivery") { inDelivery.adapter!!.itemCount == 2 }

        // Row 0 is a part here; this list has no group header.
        inDelivery.row(0).findViewById<View>(R.id.item_part_received_container).performClick()
        // The count drops from two to one as the confirmed part leaves the tab.
        awaitUntil("the part to leave the delivery tab") { inDelivery.adapter!!.itemCount == 1 }
        syncUntil(main, "the partReceived at the server") { received("partReceived").isNotEmpty() }

        // single() also fails if the part was sent more than once.
        val sent = BackendServer.running().received("partReceived").single().asJsonObject
        assertEquals("ReceivedByEngineer", sent["status"].asString)
    }

    @Test
    fun vanStockIsSearchedAndFilteredAndAnUnconfirmedPartConfirmedWithItsLocationReachesTheServer() {
        val main = signedIn()
        main.sync()
        main.open(R.id.nav_van_stock)
        val screen = DataBindingUtil.getBinding<VanStockBindingBase>(main.fragment<VanStockFragment>().requireView())!!
        val list = screen.vanStockList
        awaitUntil("the van stock") { list.adapter!!.itemCount == 2 }

        screen.searchInput.setText("VS-0002")
        // Searching by entry id keeps only VS-0002.
        awaitUntil("the search to keep one part") { list.adapter!!.itemCount == 1 }
        screen.searchInput.setText("")
        awaitUntil("the whole van stock") { list.adapter!!.itemCount == 2 }
        // the entry-id sorts give opposite orders
        for ((sort, first) in listOf(R.string.van_stock_sort_entry_id_high_to_low to "VS-0002", R.string.van_stock_sort_entry_id_low_to_high to "VS-0001")) {
            screen.sortButton.performClick()
            textIn(shadowOf(main.application).latestPopupWindow.contentView, main.getString(sort))!!.performClick()
            awaitUntil("$first first") { first in list.texts().first { "VS-000" in it } }
        }
        // Filters widen: a part shows while its state or its location is ticked
        for (title in listOf("confirmed", "Box 1")) {
            screen.filterButton.performClick()
            val filter = ShadowPopupMenu.getLatestPopupMenu()
            // single() fails if no filter entry, or more than one, has the title.
            val item = (0 until filter.menu.size()).map { filter.menu.getItem(it) }.single { it.title == title }
            // Calls the popup's listener directly, as a tap on the entry would.
            shadowOf(filter).onMenuItemClickListener.onMenuItemClick(item)
        }
        // With both entries ticked, the list must settle on one row.
        awaitUntil("the filter to keep the unconfirmed part") { list.adapter!!.itemCount == 1 }

        // In a van stock row, the field and the button bound as clearButton confirm the part with
        // the typed location, as the server check below shows.
        val row = DataBindingUtil.getBinding<TabSearchBinding>(list.row(0))!!
        row.searchInput.setText("Box 2")
        row.clearButton.performClick()
        syncUntil(main, "the vanStockConfirmation at the server") { received("vanStockConfirmation").isNotEmpty() }
        val sent = BackendServer.running().received("vanStockConfirmation").single().asJsonObject
        assertEquals("VS-0002", sent["id"].asString)
        assertEquals("Box 2", sent["lagerOrtExt"].asString)
    }

    @Test
    fun aReceivedPartReturnedThroughACarrierIsSentOutAndReachesTheServerAndItsReturnReportUndoesIt() {
        val main = signedIn()
        val (received, dialog) = main.returnDialogOfTheReceivedPart()
        // The Sent out fragment already exists, with a view, while the Received tab is shown.
        val sentOut = main.fragment<SentOutPartsFragment>().requireView() as RecyclerView
        awaitUntil("the part returned before") { sentOut.adapter!!.itemCount == 1 }
        // "TRACK12345" passes the carrier's pattern, which enables OK.
        DataBindingUtil.getBinding<CarrierFieldBaseBinding>(dialog.recyclerViewReturnPartConfig.row(0))!!.carrierFieldInputField.setText("TRACK12345")
        dialog.buttonPartReturnOk.performClick()
        // The count goes from one (the earlier return) to two.
        awaitUntil("the part to be sent out") { sentOut.adapter!!.itemCount == 2 }
        syncUntil(main, "the partReturned at the server") { received("partReturned").isNotEmpty() }

        val sent = BackendServer.running().received("partReturned").single().asJsonObject
        assertEquals("90002", sent["posIdentList"].asJsonArray.single().asString)
        val tracking = sent["trackingRef"].asJsonObject
        assertEquals(1, tracking["carrier_id"].asInt)
        // The parameter whose id is 11 must carry the tracking number that was typed.
        assertEquals("TRACK12345", tracking["parameters"].asJsonArray.single { it.asJsonObject["id"].asInt == 11 }.asJsonObject["value"].asString)

        // the returned part opens its return report, whose undo takes it back to Received
        sentOut.rowWith("Power supply").performClick()
        val report = main.fragment<ReturnedPartReportDialog>().requireView().findViewById<RecyclerView>(R.id.recyclerReport)
        // Two rows: the tracking number and a row holding the undo button.
        awaitUntil("the return's tracking number and the undo") { report.adapter!!.itemCount == 2 }
        assertTrue(report.texts().containsAll(listOf("Tracking number", "TRACK12345")))
        // Row 1 is the undo button's row.
        DataBindingUtil.getBinding<ButtonProgressBinding>(report.row(1))!!.actionButton.performClick()
        awaitUntil("the report to close and the part to be received again") {
            // All three must hold in the same poll: report closed, Sent out back to one, and
            // Received back to header plus part.
            fragments(main.supportFragmentManager).none { it is ReturnedPartReportDialog } && sentOut.adapter!!.itemCount == 1 && received.adapter!!.itemCount == 2
        }
        syncUntil(main, "the partReceived at the server") { received("partReceived").isNotEmpty() }
        val undo = BackendServer.running().received("partReceived").single().asJsonObject
        // The undo reaches the server as a partReceived with the received status.
        assertEquals(listOf("90002", "ReceivedByEngineer"), listOf(undo["posIdentList"].asJsonArray.single().asString, undo["status"].asString))
    }

    @Test
    fun theReturnOfSelectedReceivedPartsHidesOnceTheLastIsDeselected() {
        val screen = signedIn().receivedTab()
        // Re-lays the list on each call, so row 1, the part below its header, is freshly bound.
        fun tickThePart() = DataBindingUtil.getBinding<PartManagementItemBinding>(screen.list.row(1))!!.selectCheckBox.performClick()
        tickThePart()
        awaitUntil("the return of the selected part") { screen.titleText.visibility == View.VISIBLE }
        // A second tap unticks the only selected part, which must hide the return title.
        tickThePart()
        awaitUntil("the return to hide") { screen.titleText.visibility != View.VISIBLE }
    }
}
