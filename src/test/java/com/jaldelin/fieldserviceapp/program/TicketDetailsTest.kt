/*
 * Drives the ticket details screen as an engineer would, through taps on its buttons, tabs, popups
 * and dialogs, and checks the result both on screen and in the records that received returns after
 * a sync. The top-level helpers move a ticket through its states in a fixed order: read, driving,
 * courtesy call outcome, then on site. A step only works from the state the previous one leaves,
 * so arriveOnSite calls startDriving first. The private helpers follow one pattern: wait until a
 * dialog's view exists and its button has a listener, tap it, then sync until the expected record
 * arrives. Ticket 100101 has an unconfirmed part, so the read and driving taps on it raise an
 * alert that must be answered; 100102 has none.
 */
package com.jaldelin.fieldserviceapp.program

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.provider.CalendarContract
import android.view.View
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.gun0912.tedpermission.TedPermissionActivity
import com.jaldelin.fieldserviceapp.R
import com.jaldelin.fieldserviceapp.databinding.ActionFormBinding
import com.jaldelin.fieldserviceapp.databinding.HeaderIncludeBinding
import com.jaldelin.fieldserviceapp.databinding.NoteDialogBaseBinding
import com.jaldelin.fieldserviceapp.databinding.PartInputBinding
import com.jaldelin.fieldserviceapp.databinding.TicketDetailsBinding2
import com.jaldelin.fieldserviceapp.databinding.TicketDetailsBinding5
import com.jaldelin.fieldserviceapp.databinding.TicketDetailsFragmentBinding
import com.jaldelin.fieldserviceapp.databinding.TicketDetailsOverviewBindingBase
import com.jaldelin.fieldserviceapp.databinding.TicketActionsBinding
import com.jaldelin.fieldserviceapp.home.ticketdetails.info.InfoFragment
import com.jaldelin.fieldserviceapp.databinding.VanStockBindingBase
import com.jaldelin.fieldserviceapp.home.MainActivity
import com.jaldelin.fieldserviceapp.home.ticketdetails.TicketDetailsFragment
import com.jaldelin.fieldserviceapp.home.ticketdetails.attachmentlist.AttachmentsFragment
import com.jaldelin.fieldserviceapp.home.ticketdetails.notedialog.FileNoteDialog
import com.jaldelin.fieldserviceapp.home.ticketdetails.notedialog.TextNoteDialog
import com.jaldelin.fieldserviceapp.home.ticketdetails.overview.TicketOverviewFragment
import com.jaldelin.fieldserviceapp.home.ticketdetails.parts.TicketDetailsPartsFragment
import com.jaldelin.fieldserviceapp.home.ticketdetails.reschedule.RescheduleDialog
import com.jaldelin.fieldserviceapp.vanstock.VanStockFragment
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowPopupMenu

/**
 * Takes a ticket from new to on site as the engineer does: read, start driving, the courtesy
 * call's "Visit confirmed", arrive. Each of the first two steps asks about the ticket's
 * unconfirmed part (100101's part is in delivery).
 */
fun arriveOnSite(main: MainActivity, screen: TicketDetailsFragmentBinding): TicketDetailsFragmentBinding {
    startDriving(main, screen)
    // On a ticket that is already driving, the button3 tap opens the popup of courtesy call
    // outcomes.
    screen.button3.performClick()
    pickFromPopup(main.getString(R.string.courtesy_call_visit_confirmed))
    awaitUntil("the call outcome on the button") { screen.button3.text.toString() == main.getString(R.string.courtesy_call_visit_confirmed) }
    // Once an outcome is recorded, the same button moves the ticket on site. The await below fails
    // if the label never reaches the working state's text.
    screen.button3.performClick()
    awaitUntil("on site") { screen.button3.text.toString() == main.getString(R.string.ticket_assignment_state_working) }
    return screen
}

/** Reads the ticket and starts driving; both steps ask about 100101's unconfirmed part. */
fun startDriving(main: MainActivity, screen: TicketDetailsFragmentBinding) {
    // the first tap takes the ticket from Unread to Read, whose button offers the courtesy call; the second starts driving
    screen.button1.performClick()
    // Each tap on 100101 raises the unconfirmed-parts alert. The positive answer lets the state
    // change go ahead.
    answer(main.getString(R.string.alert_ticketdetails_unconfirmedparts), AlertDialog.BUTTON_POSITIVE)
    awaitUntil("the ticket read") { screen.button3.text.toString() == "Courtesy call" }
    screen.button1.performClick()
    answer(main.getString(R.string.alert_ticketdetails_unconfirmedparts), AlertDialog.BUTTON_POSITIVE)
    awaitUntil("driving") { screen.button3.text.toString() == "Driving" && screen.button2.visibility == View.VISIBLE }
    // The second button only shows while driving, and offers the pause that the driving tests use.
    assertEquals("Pause", screen.button2.text.toString())
}

/** Picks an entry of the popup menu the screen shows last. */
fun pickFromMenu(title: String) {
    // Uses the popup menu that Robolectric recorded as shown last, so the tap that opened it must
    // come right before this call.
    val menu = ShadowPopupMenu.getLatestPopupMenu()
    // single fails the test if no entry, or more than one entry, has this exact title.
    val item = (0 until menu.menu.size()).map { menu.menu.getItem(it) }.single { it.title == title }
    // Calls the menu's click listener directly with the chosen item, as a tap on that entry would.
    shadowOf(menu).onMenuItemClickListener.onMenuItemClick(item)
}

/** Lets the permission screen the app started (TedPermission's) come up and check its permissions, as the system would. */
fun passPermissionScreen() {
    val app = org.robolectric.RuntimeEnvironment.getApplication()
    // The check only peeks at the queue, so the intent is still there for the next line to take.
    awaitUntil("the permission screen") { shadowOf(app).peekNextStartedActivity()?.component?.className == TedPermissionActivity::class.java.name }
    // nextStartedActivity takes the intent off the queue, and setup runs the permission activity
    // through create, start and resume. The test grants the permissions beforehand so the check
    // passes.
    Robolectric.buildActivity(TedPermissionActivity::class.java, shadowOf(app).nextStartedActivity).setup()
}

/** A document the engineer picks, as the content uri that the system's picker hands over. */
fun pickedDocument(main: MainActivity, name: String, text: String): Uri {
    // The picked folder under filesDir is created first. writeText replaces a file of the same
    // name if one is already there.
    val picked = File(main.filesDir, "picked/$name").apply { parentFile!!.mkdirs(); writeText(text) }
    // getUriForFile throws if the file lies outside the paths configured for this FileProvider
    // authority, so picked files must stay under filesDir.
    return FileProvider.getUriForFile(main, "com.jaldelin.fieldserviceapp.provider", picked)
}

/** What the system's picker answers when several documents are picked at once: clip data with a content uri to each, and no single uri. */
fun severalPickedDocuments(main: MainActivity, vararg names: String): Intent {
    val uris = names.map { pickedDocument(main, it, it) }
    // The first uri seeds the clip and the rest are added in order. For example, "fan.txt" and
    // "belt.txt" give two items, fan first. The intent's data stays unset.
    return Intent().apply { clipData = ClipData.newRawUri("documents", uris.first()).apply { uris.drop(1).forEach { addItem(ClipData.Item(it)) } } }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class TicketDetailsTest {

    @After
    fun end() = endProgram()

    @Test
    fun courtesyCallOutcomeIsShownAndGoesOutAsAppStatusCall() {
        val main = signedIn()
        val screen = openTicket(main, 100102)
        // An unread ticket with no unconfirmed part shows New on its status button.
        assertEquals("New", screen.button3.text.toString())

        screen.button3.performClick()
        pickFromPopup(main.getString(R.string.courtesy_call_visit_confirmed))
        awaitUntil("the call outcome on the button") { screen.button3.text.toString() == main.getString(R.string.courtesy_call_visit_confirmed) }


        // Syncs until at least one appstatus record has arrived. single then fails if more than
        // one did.
        syncUntil(main, "the call at the server") { received("appstatus").isNotEmpty() }
        val call = received("appstatus").single()
        // The call goes out with type CALL together with the ticket id and its intervention id,
        // 200102 for ticket 100102.
        assertEquals(listOf("CALL", "100102", "200102"), listOf(call["appStatus"].asString, call["ticketId"].asString, call["interventionId"].asString))
    }

    @Test
    fun drivingStartedPausedAndResumedGoesOutAsAppStatus() {
        val main = signedIn()
        val screen = openTicket(main, 100101)
        // Leaves 100101 driving, with Pause on the second button.
        startDriving(main, screen)
        // the timer counts from the departure
        awaitUntil("the driving time") { screen.textView3.text.toString() == "Driving 00:00" }
        // The pause turns the first button into the resume action, and resuming asks about the
        // unconfirmed part again.
        screen.button2.performClick()
        awaitUntil("paused") { screen.button3.text.toString() == "Paused" }
        assertEquals(main.getString(R.string.ticketDetailsViewPagerFragment_resumeAction), screen.button1.text.toString())
        screen.button1.performClick()
        answer(main.getString(R.string.alert_ticketdetails_unconfirmedparts), AlertDialog.BUTTON_POSITIVE)
        awaitUntil("driving again") { screen.button3.text.toString() == "Driving" }

        syncUntil(main, "the departure at the server") { received("appstatus").isNotEmpty() }
        // The list must be exactly one DEPARTURE for 100101, so neither the pause nor the resume
        // may add an appstatus record by the time it arrives.
        assertEquals(listOf("DEPARTURE" to 100101L), received("appstatus").map { it["appStatus"].asString to it["ticketId"].asLong })
    }

    @Test
    fun aPausedTicketDoesNotResumeWhileAnotherIsDriving() {
        val main = signedIn()
        val first = openTicket(main, 100101)
        startDriving(main, first)
        // With the first ticket paused, 100102 can be read and driven without an alert, since it
        // has no unconfirmed part.
        first.button2.performClick()
        awaitUntil("paused") { first.button3.text.toString() == "Paused" }
        main.onBackPressed()
        // a paused ticket lets another start
        val other = openTicket(main, 100102)
        other.button1.performClick()
        awaitUntil("the other read") { other.button3.text.toString() == "Courtesy call" }
        other.button1.performClick()
        awaitUntil("the other driving") { other.button3.text.toString() == "Driving" }
        main.onBackPressed()

        val paused = openTicket(main, 100101)
        // Trying to resume the paused ticket while 100102 drives raises the already-started alert.
        // After the positive answer, the status must still read Paused.
        paused.button1.performClick()
        answer(main.getString(R.string.alert_ticketdetails_alreadystarted), AlertDialog.BUTTON_POSITIVE)
        assertEquals("Paused", paused.button3.text.toString())
    }

    @Test
    @Config(qualifiers = "h1600dp") // a screen tall enough for the overview list below the details' header and buttons
    fun overviewShowsTicketNumberAndCustomer() {
        val main = signedIn()
        openTicket(main, 100101)
        val overview = shown<TicketOverviewFragment, TicketDetailsOverviewBindingBase>(main).root
        // textIn returns null while the text is not in the view tree, so both values must be on
        // screen.
        awaitUntil("the ticket number and customer") { textIn(overview, "CNE-7300101") != null && textIn(overview, "Example Logistics GmbH") != null }
    }

    /**
     * Taps the button once the user sees it, sends the comment from the info dialog it opens and
     * checks the info the stand-in received at the next sync.
     */
    private fun infoSentFrom(main: MainActivity, button: View, type: String, comment: String) {
        // isShown is true only when the button and all of its ancestors are visible, so a button
        // on a tab that is not showing would fail here.
        awaitUntil("the button shown") { button.isShown }
        button.performClick()
        val dialog = shown<RescheduleDialog, ActionFormBinding>(main)
        dialog.commentInput.setText(comment)
        dialog.saveButton.performClick()
        // Waits until the dialog has left the fragment manager, so the save has gone through
        // before the sync.
        awaitUntil("the dialog closed") { fragments(main.supportFragmentManager).none { it is RescheduleDialog } }
        syncUntil(main, "the info at the server") { received("info").isNotEmpty() }
        val info = received("info").single()
        // The info's type and message are compared together, for example RESCHEDULE_REQUEST_INFO
        // with the typed comment.
        assertEquals(listOf(type, comment), listOf(info["infoTypeEnum"].asString, info["message"].asString))
    }

    @Test
    fun rescheduleRequestFromOverviewReachesTheServer() {
        val main = signedIn()
        openTicket(main, 100101)
        infoSentFrom(main, shown<TicketOverviewFragment, TicketDetailsOverviewBindingBase>(main).rescheduleButton, "RESCHEDULE_REQUEST_INFO", "Customer away until Friday")
    }

    @Test
    fun vanStockSparePickedOnSiteShowsOnThePartsTabAfterBack() {
        val main = signedIn()
        // The first button only offers the van stock search once the ticket is on site.
        val screen = arriveOnSite(main, openTicket(main, 100101))
        // on site the first button opens the van stock to pick spares for the ticket, once the synced van stock offers it
        awaitUntil("the van stock search") { screen.button1.isShown && screen.button1.text.toString() == main.getString(R.string.ticket_details_van_stock_search_for_parts_btn_title) }
        screen.button1.performClick()
        // getBinding returns null for a view that data binding did not inflate, and the !! then
        // fails the test.
        val stock = DataBindingUtil.getBinding<VanStockBindingBase>(main.awaitFragment<VanStockFragment>().requireView())!!
        stock.searchInput.setText("") // it searches for the ticket's device type first
        // Exactly two rows must be listed once the search text is cleared.
        awaitUntil("the van stock") { stock.vanStockList.adapter!!.itemCount == 2 }
        // Ticks the row whose texts include VS-0001 before the pick button books the checked
        // spares for the ticket.
        DataBindingUtil.getBinding<HeaderIncludeBinding>(stock.vanStockList.rowWith("VS-0001"))!!.checkBox.performClick()
        stock.pickButton.performClick()
        // Going back returns to the ticket details, where the parts tab must then list the booked
        // spare by its box.
        main.onBackPressed()

        main.awaitFragment<TicketDetailsFragment>()
        val parts = shown<TicketDetailsPartsFragment, TicketDetailsBinding5>(main).detailsList
        awaitUntil("the booked spare on the parts tab") { parts.texts().any { it.endsWith("Box 1") } }
    }

    /** Taps the tab with this title, which the strip shows. */
    private fun openTab(main: MainActivity, screen: TicketDetailsFragmentBinding, title: Int) {
        // Pairs each tab with the label found in its custom view and keeps the first pair that
        // matches. A tab without a custom view fails at the !!.
        val (tab, label) = (0 until screen.tabLayout.tabCount).map { screen.tabLayout.getTabAt(it)!! }
            .firstNotNullOf { tab -> textIn(tab.customView!!, main.getString(title))?.let { tab to it } }
        // A label that was laid out has a width, so zero means the strip does not show that tab.
        assertTrue(label.width > 0)
        tab.view.performClick()
    }

    @Test
    fun partRequestFromThePartsTabOfAReadTicketReachesTheServer() {
        val main = signedIn()
        val screen = openTicket(main, 100101)
        // A single tap only reads the ticket. The parts tab request is made from the Read state.
        screen.button1.performClick()
        answer(main.getString(R.string.alert_ticketdetails_unconfirmedparts), AlertDialog.BUTTON_POSITIVE)
        openTab(main, screen, R.string.ticketDetailsViewPagerFragment_parts)
        infoSentFrom(main, shown<TicketDetailsPartsFragment, TicketDetailsBinding5>(main).retryButton, "PART_REQUEST_INFO", "Second power supply needed")
    }

    @Test
    fun statusUpdateFromTheInfosTabReachesTheServer() {
        val main = signedIn()
        val screen = openTicket(main, 100101)
        openTab(main, screen, R.string.ticketDetailsViewPagerFragment_infos)
        infoSentFrom(main, shown<InfoFragment, TicketActionsBinding>(main).thirdButton, "STATUS_UPDATE_INFO", "Waiting for the customer")
    }

    private fun openAttachments(main: MainActivity, screen: TicketDetailsFragmentBinding): RecyclerView {
        openTab(main, screen, R.string.attachment_pager_title)
        return shown<AttachmentsFragment, TicketDetailsBinding2>(main).recyclerView
    }

    /** Adds a text note on the attachments tab and sends it out from its dialog's upload button. */
    private fun addNote(main: MainActivity, list: RecyclerView, text: String) {
        // The add button opens a menu of note kinds. Its text entry opens an empty TextNoteDialog.
        shown<AttachmentsFragment, TicketDetailsBinding2>(main).addNoteButton.performClick()
        pickFromMenu(main.getString(R.string.note_text_title))
        val added = shown<TextNoteDialog, PartInputBinding>(main)
        // A click before the listener is set would do nothing, so the tap waits until the button
        // has one.
        awaitUntil("the dialog bound") { added.actionButton.hasOnClickListeners() }
        added.inputField.setText(text)
        added.actionButton.performClick()
        // The list shows a note by the first word of its text, so "Fan replaced" is found as
        // "Fan". The reopened dialog's clearButton sends the note out.
        openNote(main, list, text.substringBefore(' ')).clearButton.performClick()
    }

    /** Opens the dialog of the listed note with this title. */
    private fun openNote(main: MainActivity, list: RecyclerView, title: String): PartInputBinding {
        // No dialog may be left open before the tap, so the one found below is the dialog this tap
        // opens.
        awaitUntil("no note dialog") { fragments(main.supportFragmentManager).none { it is TextNoteDialog } }
        awaitUntil("the note '$title' in the list") { title in list.texts() }
        tap(list.rowWith(title))
        // The binding is read from the dialog's view, which must exist first.
        awaitUntil("the note's dialog") { fragments(main.supportFragmentManager).any { it is TextNoteDialog && it.view != null } }
        return shown<TextNoteDialog, PartInputBinding>(main).also { awaitUntil("the dialog bound") { it.actionButton.hasOnClickListeners() } }
    }

    @Test
    fun deletedNotesLeaveTheListAndOnlyASentNotesDeleteReachesTheServer() {
        val main = signedIn()
        val list = openAttachments(main, openTicket(main, 100101))
        // The first note is synced, and exactly one note record must reach the server.
        addNote(main, list, "Fan replaced")
        syncAndWait(main)
        assertEquals(1, received("note").size)
        addNote(main, list, "Cable checked") // queued, not sent yet

        // In an existing note's dialog, the action button deletes the note. Both notes go: one
        // already sent and one still queued.
        openNote(main, list, "Fan").actionButton.performClick()
        openNote(main, list, "Cable").actionButton.performClick()
        awaitUntil("the notes gone from the list") { list.texts().none { it == "Fan" || it == "Cable" } }
        syncAndWait(main)
        syncAndWait(main)
        // Only the sent note ever reached the server, and its delete is the only noteDelete. The
        // queued note and its delete never go out.
        assertEquals(listOf("Fan replaced"), received("note").map { it["body"].asString })
        assertEquals(1, received("noteDelete").size)
        assertTrue(list.texts().none { it == "Fan" || it == "Cable" })
    }

    @Test
    fun anEditedSentNoteReachesTheServerAsOneDeleteAndOneNote() {
        val main = signedIn()
        val list = openAttachments(main, openTicket(main, 100101))
        addNote(main, list, "Fan replaced")
        syncAndWait(main)
        val edit = openNote(main, list, "Fan")
        // The second action button makes the note editable, and the action button then saves the
        // new text.
        edit.secondActionButton.performClick()
        edit.inputField.setText("Fan replaced and cleaned")
        edit.actionButton.performClick()
        // the edit is stored in the background: the note's dialog shows it once it is
        awaitUntil("the edited note stored") {
            val dialog = openNote(main, list, "Fan")
            (dialog.inputField.text.toString() == "Fan replaced and cleaned").also { if (!it) fragments(main.supportFragmentManager).filterIsInstance<TextNoteDialog>().forEach { d -> d.dismiss() } }
        }
        // Sends the edited note from the dialog the loop left open.
        shown<TextNoteDialog, PartInputBinding>(main).clearButton.performClick()

        syncUntil(main, "the edited note at the server") { received("note").size == 2 && received("noteDelete").isNotEmpty() }
        // The edit goes out as a second note with the new body, after the original one, plus a
        // single delete.
        assertEquals(listOf("Fan replaced", "Fan replaced and cleaned"), received("note").map { it["body"].asString })
        assertEquals(1, received("noteDelete").size)
        syncAndWait(main)
        // After one more sync, the edited note still has exactly one row in the list.
        assertEquals(1, list.texts().count { it == "Fan" })
    }

    @Test
    fun serverDocumentsAreListedFilteredAndDownloadedAndReset() {
        val main = signedIn()
        val screen = openTicket(main, 100101)
        val list = openAttachments(main, screen)
        awaitUntil("the ticket's documents") { list.texts().containsAll(listOf("wiring-diagram.pdf", "site-photo.jpg")) }
        shown<AttachmentsFragment, TicketDetailsBinding2>(main).filterButton.performClick()
        pickFromMenu("Images")
        // The Images filter keeps the photo and hides the pdf. The Files filter does the reverse.
        awaitUntil("only the photo") { "site-photo.jpg" in list.texts() && "wiring-diagram.pdf" !in list.texts() }
        shown<AttachmentsFragment, TicketDetailsBinding2>(main).filterButton.performClick()
        pickFromMenu("Files")
        awaitUntil("only the document") { "wiring-diagram.pdf" in list.texts() && "site-photo.jpg" !in list.texts() }

        // The permission is granted before the tap, so the permission screen's check passes.
        shadowOf(main.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        tap(list.rowWith("wiring-diagram.pdf"))
        passPermissionScreen()
        // walk and filter build a lazy sequence, so each any, none or single below searches the
        // folder again.
        val downloaded = File(main.filesDir, "Ticket_100101").walk().filter { it.isFile && it.name.endsWith(".pdf") }
        awaitUntil("the document downloaded") { downloaded.any { it.readText() == "%PDF-1.4 stand-in wiring diagram" } }

        // the downloaded document opens from its dialog, which also resets it
        awaitUntil("the document's dialog") {
            // Taps the row again only while no FileNoteDialog is open, since a tap can come before
            // the row responds.
            if (fragments(main.supportFragmentManager).none { it is FileNoteDialog }) tap(list.rowWith("wiring-diagram.pdf"))
            fragments(main.supportFragmentManager).any { it is FileNoteDialog && it.view != null }
        }
        val dialog = shown<FileNoteDialog, NoteDialogBaseBinding>(main)
        awaitUntil("the dialog to show the document") { dialog.dialogFileNoteFilename.text.toString() == "wiring-diagram.pdf" }
        dialog.tvClickToOpenFile.performClick()
        // Takes started intents off the queue until one is a view intent. first fails the test if
        // the queue runs out before one is found.
        val viewer = generateSequence { shadowOf(main).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
        // single also requires exactly one downloaded pdf, and the viewer's uri must end in that
        // file's name.
        assertEquals(downloaded.single().name, viewer.data!!.lastPathSegment)
        // The action button resets the document, removing the local copy, so the folder search
        // finds no pdf afterwards.
        dialog.dialogNoteActionBtn.performClick()
        awaitUntil("the local file gone") { downloaded.none() }
    }

    @Test
    fun pickedDocumentIsListedAndReachesTheServer() {
        val main = signedIn()
        val (list, picker) = openDocumentPicker(main)
        // the system's picker answers with a content uri to the chosen document
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        val uri = pickedDocument(main, "service-report.txt", "Replaced the fan")
        // Delivers the picker's answer as the result of the request that the add-a-file entry
        // started.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        awaitUntil("the document in the list") { "service-report.txt" in list.texts() }

        tap(list.rowWith("service-report.txt"))
        val dialog = shown<FileNoteDialog, NoteDialogBaseBinding>(main)
        awaitUntil("the dialog to show the document") { dialog.dialogFileNoteFilename.text.toString() == "service-report.txt" }
        // Saving the picked document queues its upload, which must reach the server with ticket
        // 100101.
        dialog.dialogNoteSaveBtn.performClick()
        syncUntil(main, "the document at the server") { received("documentUpload").isNotEmpty() }
        assertEquals(100101L, received("documentUpload").single()["ticketId"].asLong)
    }

    @Test
    fun severalDocumentsPickedAtOnceAreAllListed() {
        val main = signedIn()
        val (list, picker) = openDocumentPicker(main)
        // A multiple pick answers with clip data only, and every picked name must then be listed.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, severalPickedDocuments(main, "fan.txt", "belt.txt"))
        awaitUntil("both documents in the list") { list.texts().containsAll(listOf("fan.txt", "belt.txt")) }
    }

    /** 100101's attachments, and the system's document picker that their add-a-file entry starts. */
    private fun openDocumentPicker(main: MainActivity): Pair<RecyclerView, ShadowActivity.IntentForResult> {
        val list = openAttachments(main, openTicket(main, 100101))
        shadowOf(main.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shown<AttachmentsFragment, TicketDetailsBinding2>(main).addNoteButton.performClick()
        pickFromMenu(main.getString(R.string.note_file_title))
        // The file entry leads through the permission screen before the picker starts. The
        // picker's request is then taken off the queue and returned.
        passPermissionScreen()
        return list to shadowOf(main).nextStartedActivityForResult
    }

    @Test
    fun calendarEntryIsAddedOncePermitted() {
        val main = signedIn()
        val screen = openTicket(main, 100101)
        shadowOf(main.application).grantPermissions(Manifest.permission.READ_CALENDAR)
        // The image button opens a menu whose add entry asks for calendar access before the insert
        // screen starts.
        screen.imageButton1.performClick()
        pickFromMenu(main.getString(R.string.menu_option_add))
        passPermissionScreen()
        awaitUntil("the calendar's insert screen") { shadowOf(main).peekNextStartedActivityForResult() != null }
        val insert = shadowOf(main).nextStartedActivityForResult.intent
        // The insert must target the calendar's events uri.
        assertEquals(Intent.ACTION_INSERT to CalendarContract.Events.CONTENT_URI, insert.action to insert.data)
        // the visit from 09:00 to 11:00
        val begin = insert.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0)
        // The end extra minus the begin extra must be 2 × 3,600,000 ms, that is 7,200,000 ms. A
        // missing extra reads as 0 and fails the check.
        assertEquals(2 * 3600_000L, insert.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0) - begin)
    }
}
