/*
 * Drives the report screens of the field-service app under Robolectric, starting each time from a
 * signed-in main screen. A ticket is walked on site through its action buttons into the report
 * form. Fields are filled through focus, drop-down and click events, and results are checked in
 * the stored ticket or in what the backend received. Activities started for a result are not
 * launched by Robolectric, so startedForResult builds and resumes each one, keeps its controller
 * in `started`, and returnResult hands its result code and intent back. The form's RecyclerView is
 * measured and laid out by hand before each search, so that its rows exist as child views.
 */
package com.jaldelin.fieldserviceapp.program

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import com.jaldelin.applicationservice.database.repository.ticket.assignment.TicketState
import com.jaldelin.fieldserviceapp.R
import com.jaldelin.fieldserviceapp.databinding.CheckableItemBinding
import com.jaldelin.fieldserviceapp.databinding.FilterBinding
import com.jaldelin.fieldserviceapp.databinding.RecyclerListBinding
import com.jaldelin.fieldserviceapp.databinding.SignOffRatingBinding
import com.jaldelin.fieldserviceapp.databinding.SignatureFragmentBinding
import com.jaldelin.fieldserviceapp.home.MainActivity
import com.jaldelin.fieldserviceapp.home.parts.barcodescanner.BarcodeScannerActivity
import com.jaldelin.fieldserviceapp.home.parts.barcodescanner.FSAZXwingScannerView
import com.jaldelin.fieldserviceapp.home.overview.HomeOverviewFragment
import org.robolectric.android.controller.ActivityController
import com.jaldelin.fieldserviceapp.home.tickets.TicketsFragment
import com.jaldelin.fieldserviceapp.mvvm.application.FSAJaldelinApplication
import com.jaldelin.fieldserviceapp.quickreport.QuickReportFragment
import com.jaldelin.fieldserviceapp.reporting.ReportingFragment
import com.jaldelin.fieldserviceapp.signoff.SignOffReportingActivity
import com.jaldelin.fieldserviceapp.signoff.item.ThankYouFragment
import com.jaldelin.fieldserviceapp.signoff.rate.RatingFragment
import com.jaldelin.fieldserviceapp.signoff.signature.SignatureActivity
import com.jaldelin.presentation.base.BaseFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Report form, sign-off and quick report, from sign-in; the form sets its texts through PrecomputedTextCompat, which needs native graphics. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class, qualifiers = "h4000dp") // tall enough for every row of the form
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReportTest {

    /**
     * JUnit runs this after every test, whether it passed or failed, so endProgram always closes
     * what signedIn and the syncs left running.
     */
    @After
    fun end() = endProgram()

    /**
     * A getter rather than a stored value, so each read returns the application Robolectric
     * created for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as FSAJaldelinApplication

    /**
     * Blocks the test thread until the load returns, so assertions see the ticket as stored at
     * that moment rather than as the form shows it.
     */
    private fun stored(ticketId: Long) = runBlocking { app.component.ticketApplicationService().loadTicketById(ticketId) }

    /** Takes the ticket on site as an engineer does (read, call confirmed, drive, arrive) and into its report. */
    private fun reportOnSite(main: MainActivity, ticketId: Long): RecyclerView {
        val screen = openTicket(main, ticketId)
        awaitSyncEnd(main) // the day's tickets are stored before the engineer works on one
        // Each step of the ticket is seen only through a button's new label, so every tap below is
        // followed by a wait on the label the next step needs.
        val shows = { button: Button, text: Int -> awaitUntil("the ticket's action '${main.getString(text)}'") { button.text.toString() == main.getString(text) } }
        // The first tap on button1 marks the ticket read; button3 turning into "Courtesy call" is
        // the sign that it took.
        screen.button1.performClick()
        awaitUntil("the ticket read") { screen.button3.text.toString() == "Courtesy call" }
        screen.button3.performClick()
        pickFromPopup(main.getString(R.string.courtesy_call_visit_confirmed))
        shows(screen.button3, R.string.courtesy_call_visit_confirmed)
        // The second tap on button1 starts the drive, after which button1 offers navigation and
        // button3 offers arrival.
        screen.button1.performClick()
        shows(screen.button1, R.string.ticketDetailsViewPagerFragment_startNavigation)
        screen.button3.performClick()
        shows(screen.button3, R.string.ticket_assignment_state_working)
        // Tapping button3 again while working asks whether to go to the report, and the positive
        // answer opens it.
        screen.button3.performClick()
        answer(main.getString(R.string.alert_ticketreport_go_to_report_confirmation), AlertDialog.BUTTON_POSITIVE)
        // 90003 was reported as not received: the engineer stays to report without it
        answer(main.getString(R.string.alert_ticketreport_unconfirmedparts), AlertDialog.BUTTON_NEGATIVE)
        return form(main)
    }

    /**
     * Rows are bound only after the fragment shows and its data loads, so the wait on the "Work
     * note" field keeps callers from searching an empty list.
     */
    private fun form(main: MainActivity): RecyclerView {
        // `shown` is given the fragment and binding types, and its itemRecyclerView is the form.
        val form = shown<ReportingFragment, RecyclerListBinding>(main).itemRecyclerView
        awaitUntil("the form's rows") { field(form, "Work note") != null }
        return form
    }

    /**
     * A RecyclerView creates child views only for rows inside its height, so a fixed 1080 by 8000
     * pixel pass makes rows far down the form findable. Every search calls this again, because
     * rows are added and rebound as the form's data changes.
     */
    private fun laidOut(form: RecyclerView): RecyclerView {
        form.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        form.layout(0, 0, 1080, 8000)
        return form
    }

    /**
     * Returns null when no field has that exact hint, which lets callers use it as a "not yet
     * shown" test inside a wait.
     */
    private fun field(form: RecyclerView, hint: String) =
        views(laidOut(form)).filterIsInstance<EditText>().firstOrNull { it.hint?.toString() == hint }

    /** Types into the field; the form takes a typed text when the field loses focus. */
    private fun type(field: EditText, text: String) {
        field.requestFocus()
        field.setText(text)
        // Without this, the text would sit in the view and never reach the form.
        field.clearFocus()
    }

    /** Taps an entry of the field's drop-down list, as a finger on its row does. */
    private fun choose(field: AutoCompleteTextView, text: String) {
        // The click opens the drop-down, and Robolectric records it as the application's latest
        // popup window, whose content is the list.
        field.performClick()
        val list = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView
        // `first` throws if no entry's text matches, so a misspelled entry fails here rather than
        // silently picking nothing.
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == text }
        // A fresh row view is built from the adapter, because the popup's list is never laid out
        // and has no child for that position.
        list.performItemClick(list.adapter.getView(position, null, list), position, list.adapter.getItemId(position))
    }

    /**
     * The view is looked up again after the wait, because the one found inside the wait may have
     * been rebound since.
     */
    private fun tapText(root: View, text: String) {
        awaitUntil("'$text' shown") { textIn(root, text) != null }
        tap(textIn(root, text)!!)
    }

    /** Fills what sign-off needs: the required note, and no parts left on site. */
    private fun fillIn(form: RecyclerView) {
        type(field(form, "Work note")!!, "Replaced the power supply")
        // The parts question appears only after the note is taken, so the wait lays the form out
        // again until the "no" button exists.
        awaitUntil("the parts question") { views(laidOut(form)).any { it.id == R.id.radioBtn_no } }
        views(form).first { it.id == R.id.radioBtn_no }.performClick()
    }

    /** The activities started for a result, with the controllers that pause and resume them as the system does. */
    private val started = mutableMapOf<Activity, ActivityController<out Activity>>()

    /** The activity of this type that the given one started for a result (other starts are passed over), created and resumed. */
    private fun <T : Activity> startedForResult(by: Activity, type: Class<T>): Pair<T, Intent> {
        var intent: Intent? = null
        awaitUntil("${type.simpleName} to start") {
            // Each call pops one recorded start, so starts of other types before the match are
            // consumed and lost, while later ones stay queued.
            intent = generateSequence { shadowOf(by).nextStartedActivityForResult?.intent }.firstOrNull { it.component?.className == type.name }
            intent != null
        }
        // setup() takes the activity through create, start and resume with the intent the app
        // itself built.
        val controller = Robolectric.buildActivity(type, intent).setup()
        started[controller.get()] = controller
        return controller.get() to intent!!
    }

    /** Hands the activity's result back to the one that started it. */
    private fun returnResult(from: Activity, intent: Intent, to: Activity) =
        shadowOf(to).receiveResult(intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)

    /**
     * Waits for a resumed fragment of type F, then reads BaseFragment's private "binding" field by
     * reflection. The cast to B is unchecked, so a wrong binding type fails only where the value
     * is used.
     */
    private inline fun <reified F : Fragment, B> page(activity: FragmentActivity): B {
        awaitUntil("${F::class.java.simpleName} shown") { fragments(activity.supportFragmentManager).any { it is F && it.isResumed } }
        @Suppress("UNCHECKED_CAST")
        return BaseFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(fragments(activity.supportFragmentManager).first { it is F }) as B
    }

    private fun awaitSyncEnd(main: MainActivity) = awaitUntil("the sync to end") {
        // `all` on an empty list is true, so a unique work name with nothing enqueued counts as
        // ended. get() blocks until WorkManager answers.
        WorkManager.getInstance(main).getWorkInfosForUniqueWork("ForcedSyncWork").get().all { it.state.isFinished }
    }

    /**
     * Two documents picked in one go must both appear as entries in the report form.
     */
    @Test
    fun severalFilesPickedAtOnceForTheReportAreAllListedInTheForm() {
        val main = signedIn()
        val form = reportOnSite(main, 100102)
        // Granted before the menu is used, so the file choice goes on to the picker.
        shadowOf(main.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        tap(views(laidOut(form)).first { it.id == R.id.bottom_toolbar })
        pickFromMenu(main.getString(R.string.note_file_title))
        passPermissionScreen()
        // After the permission screen, the next recorded start for a result is the document
        // picker; it is answered directly without being built.
        val picker = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, severalPickedDocuments(main, "meter.txt", "label.txt"))
        awaitUntil("both files in the form") { listOf("meter.txt", "label.txt").all { textIn(laidOut(form), it) != null } }
    }

    /**
     * A first sign-off with the note empty must be refused. After filling in, both the typed note
     * and the picked value must reach the stored ticket.
     */
    @Test
    fun aTypedNoteAndAPickedValueReachTheTicketAndAnEmptyRequiredFieldBlocksSignOff() {
        val main = signedIn()
        val form = reportOnSite(main, 100102)

        tapText(laidOut(form), main.getString(R.string.action_sign_off))
        answer(main.getString(R.string.error_message_mandatory_fields), AlertDialog.BUTTON_POSITIVE)
        awaitUntil("the field's message") { textIn(laidOut(form), "The field is required.") != null }
        // Drains every start recorded for a result and checks that none of them opened sign-off.
        assertTrue(generateSequence { shadowOf(main).nextStartedActivityForResult }.none { it.intent.component?.className == SignOffReportingActivity::class.java.name })

        fillIn(form)
        // The drop-down is found by its hint "System fixed by".
        choose(views(laidOut(form)).filterIsInstance<AutoCompleteTextView>().first { it.hint == "System fixed by" }, "Software fix")
        awaitUntil("the picked value shown") { views(laidOut(form)).filterIsInstance<AutoCompleteTextView>().any { it.text.toString() == "Software fix" } }
        tapText(laidOut(form), main.getString(R.string.action_sign_off))
        startedForResult(main, SignOffReportingActivity::class.java)

        val reporting = stored(100102)!!.rawTicket!!.interventions!!.first()!!.reporting!!
        // The stored systemFixed is "SOFTWARE_FIX", not the shown "Software fix", so the form
        // stores the entry's code rather than its label.
        assertEquals("Replaced the power supply" to "SOFTWARE_FIX", reporting.workNote to reporting.systemFixed)
    }

    @Test
    fun aScannedBarcodeShowsInItsField() {
        val main = signedIn()
        val form = reportOnSite(main, 100102)
        // Walks three levels up from the text field to the row that holds the scan button, so a
        // change in the row's nesting breaks this line.
        val barcodeRow = field(form, "Device barcode")!!.parent.parent.parent as View
        barcodeRow.findViewById<View>(R.id.buttonScan).performClick()

        val (scanner, intent) = startedForResult(main, BarcodeScannerActivity::class.java)
        // `single` fails on zero or several scanner views. The scan is delivered by calling the
        // view's callback directly, since there is no camera.
        views(scanner.window.decorView).filterIsInstance<FSAZXwingScannerView>().single().onBarcodeScanned("5901234123457")
        returnResult(scanner, intent, main)

        awaitUntil("the code in its field") { field(form, "Device barcode")?.text?.toString() == "5901234123457" }
        // The code must be shown in the field and also written to the stored ticket's device.
        awaitUntil("the code in the ticket") { stored(100102)!!.rawTicket!!.device?.barcode == "5901234123457" }
    }

    /**
     * A saved billing exception must appear in the form, and its delete action must remove it.
     */
    @Test
    fun aBillingExceptionIsListedAndCanBeDeleted() {
        val main = signedIn()
        val form = reportOnSite(main, 100102)

        addBillingException(form)
        awaitUntil("the exception listed") { laidOut(form).containsText("Disk swapped in by the customer") }
        tapText(form, main.getString(R.string.action_delete))
        awaitUntil("the exception gone") { !laidOut(form).containsText("Disk swapped in by the customer") }
    }

    private fun addBillingException(form: RecyclerView) {
        val reason = views(laidOut(form)).first { it.id == R.id.spinner_billing_exception_reason } as AutoCompleteTextView
        // The reasons load after the row shows, so the adapter is awaited to exist and to hold at
        // least one entry before choosing.
        awaitUntil("the reasons") { reason.adapter != null && reason.adapter.count > 0 }
        choose(reason, "Customer damage")
        val formRow = reason.parent as View
        // AutoCompleteTextView is itself an EditText, so it is excluded to reach the comment field
        // beside the reason.
        type(views(formRow).filterIsInstance<EditText>().first { it !is AutoCompleteTextView }, "Disk swapped in by the customer")
        tapText(formRow, RuntimeEnvironment.getApplication().getString(R.string.action_save))
    }

    @Test
    fun signOffSendsTheReportSignatureAndBillingExceptionAndTheSignedTicketKeepsItsState() {
        val main = signedIn()
        val form = reportOnSite(main, 100102)
        fillIn(form)
        addBillingException(form)
        tapText(laidOut(form), main.getString(R.string.action_sign_off))

        val (signOff, signOffIntent) = startedForResult(main, SignOffReportingActivity::class.java)
        // The button that moves sign-off forward carries the "refresh" label. It is looked up on
        // each call because each page draws its own.
        val next = { textIn(signOff.window.decorView, signOff.getString(R.string.action_refresh))!! }
        awaitUntil("the summary") { signOff.window.decorView.containsText("CNE-7300102") }
        next().performClick() // to the used parts
        next().performClick() // to the rating
        val rating = page<RatingFragment, SignOffRatingBinding>(signOff)
        awaitUntil("the rating rule to hold sign-off") { !next().isEnabled }
        // The child at index 4 of the rating row gives the rating 4 that the sent feedback must
        // carry.
        rating.ratingView.getChildAt(4).performClick()
        // every save of any ticket (a background sync) puts the stored comment back into the field; it is typed again then
        awaitUntil("sign-off allowed") {
            // The comment is retyped on every poll in which a background save has emptied it, so
            // the loop ends only once next is enabled with a comment in place.
            if (rating.commentEdit.text.isEmpty()) rating.commentEdit.setText("Quick and friendly")
            next().isEnabled
        }
        next().performClick()

        val (signature, intent) = startedForResult(signOff, SignatureActivity::class.java)
        // sign-off pauses under the signature screen, as on a device, and saves the rating
        started.getValue(signOff).pause()
        // The signature screen's binding is read from the first child of the content view.
        val pad = DataBindingUtil.getBinding<SignatureFragmentBinding>(signature.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        sign(pad.signaturePad)
        // The signer's name is entered through its own edit mode: tap the label, set the text,
        // then confirm with ok.
        pad.signerNameField.findViewById<View>(R.id.text_view).performClick()
        pad.signerNameField.findViewById<EditText>(R.id.edit_text).setText("Dana Customer")
        pad.signerNameField.findViewById<View>(R.id.ok_button).performClick()
        awaitUntil("confirm enabled") { pad.btnSigningConfirm.isEnabled }
        tapText(signature.window.decorView, signature.getString(R.string.action_confirm))
        returnResult(signature, intent, signOff)
        started.getValue(signOff).resume()
        // Used only to wait until the thank-you page is resumed, so its binding type is left as
        // Any.
        page<ThankYouFragment, Any>(signOff)
        // the thank-you page ends sign-off: leaving it takes the report form back to the overview
        assertTrue(textIn(signOff.window.decorView, signOff.getString(R.string.sign_off_thank_you)) != null)
        tapText(signOff.window.decorView, signOff.getString(R.string.action_cancel))
        // Leaving the thank-you page must finish sign-off with RESULT_OK, which the report form
        // then receives.
        assertEquals(Activity.RESULT_OK, shadowOf(signOff).resultCode)
        returnResult(signOff, signOffIntent, main)
        awaitUntil("the overview") { fragments(main.supportFragmentManager).any { it is HomeOverviewFragment && it.isResumed } }

        syncUntil(main, "the report, signature and billing exception at the server") {
            received("report").isNotEmpty() && received("signature").isNotEmpty() && received("billingException").isNotEmpty()
        }
        // `single` requires exactly one report, and its first intervention carries both the work
        // note and the feedback.
        val intervention = received("report").single()["ticket"].asJsonObject["interventions"].asJsonArray[0].asJsonObject
        assertEquals("Replaced the power supply", intervention["reporting"].asJsonObject["workNote"].asString)
        val feedback = intervention["feedback"].asJsonObject
        assertEquals(4 to "Quick and friendly", feedback["rating"].asInt to feedback["comment"].asString)
        assertEquals(100102L, received("signature").single()["ticketId"].asLong)
        assertEquals("Disk swapped in by the customer", received("billingException").single()["comment"].asString)
        // A further sync after the uploads brings the ticket's state back; only then is DONE
        // checked.
        awaitSyncEnd(main)
        sync(main)
        awaitSyncEnd(main)
        assertEquals(TicketState.DONE, stored(100102)!!.status2)

        // the finished ticket's report, opened from its details, is read-only: no second sign-off
        val done = openTicket(main, 100102)
        // The finished ticket's state button reads "transmitted", and tapping it opens the report
        // form once more.
        assertEquals(main.getString(R.string.ticket_assignment_state_transmitted), done.button3.text.toString())
        done.button3.performClick()
        assertNull(textIn(laidOut(form(main)), main.getString(R.string.action_sign_off)))
        // One more sync must leave exactly one report and one signature at the server, with none
        // sent again.
        syncAndWait(main)
        assertEquals(1 to 1, received("report").size to received("signature").size)
    }

    /** Draws a stroke on the pad as a finger does. */
    private fun sign(pad: View) {
        // All events share this down time; the move times are offsets from it.
        val start = SystemClock.uptimeMillis()
        pad.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 50f, 50f, 0))
        // Ten moves 20 ms apart. For i = 1 the point is (80, 60); for i = 10 it is (350, 150).
        for (i in 1..10) pad.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 20, MotionEvent.ACTION_MOVE, 50f + i * 30, 50f + i * 10, 0))
        // Lifting at (350, 150), the last move's point, 240 ms after the touch down.
        pad.dispatchTouchEvent(MotionEvent.obtain(start, start + 240, MotionEvent.ACTION_UP, 350f, 150f, 0))
    }

    /**
     * Cancelling sign-off must leave the ticket in REPORT state, back on its form, and must not
     * send any report.
     */
    @Test
    fun cancelledSignOffLeavesTheTicketInItsReport() {
        val main = signedIn()
        val form = reportOnSite(main, 100102)
        fillIn(form)
        tapText(laidOut(form), main.getString(R.string.action_sign_off))

        val (signOff, intent) = startedForResult(main, SignOffReportingActivity::class.java)
        tapText(signOff.window.decorView, signOff.getString(R.string.action_cancel))
        assertTrue(signOff.isFinishing)
        // The form receives RESULT_CANCELED and stays on the report.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(signOff).resultCode)
        returnResult(signOff, intent, main)

        awaitUntil("the report again") { fragments(main.supportFragmentManager).any { it is ReportingFragment && it.isResumed } }
        assertEquals(TicketState.REPORT, stored(100102)!!.status2)
        awaitSyncEnd(main)
        sync(main)
        awaitSyncEnd(main)
        assertTrue(received("report").isEmpty())
    }

    /**
     * Two quick reports are created for the same project: one signed off and one left with back.
     * The one left is deleted, and only the signed one reaches the server.
     */
    @Test
    fun aQuickReportReachesItsProjectsFormAndARemovedOneIsGone() {
        val main = signedIn()
        sync(main)
        val filter = shown<TicketsFragment, CheckableItemBinding>(main).rootLayout
        filter.performClick() // opens the filter choice
        // The second click on the same row picks the quick-report choice in the filter that the
        // first click opened.
        filter.performClick()
        val list = { shown<QuickReportFragment, FilterBinding>(main) }
        // The list must show exactly two entries, and index 1 must be the project.
        awaitUntil("the projects") { list().sortSpinner.adapter.count == 2 }
        assertEquals("PROJECT_HPTPM", list().sortSpinner.adapter.getItem(1))
        val pending = { list().itemList.adapter!!.itemCount }

        // In the first pass the report is signed off; in the second, back leaves it as a draft.
        // The pending count rises to 1 and then to 2.
        for (sent in listOf(true, false)) {
            list().sortSpinner.setSelection(1)
            awaitUntil("Create enabled") { list().applyButton.isEnabled }
            assertEquals(main.getString(R.string.action_create), list().applyButton.text.toString())
            list().applyButton.performClick()
            val form = form(main)
            if (sent) {
                type(field(form, "Work note")!!, "Installed a second monitor")
                tapText(laidOut(form), main.getString(R.string.action_sign_off))
            } else {
                main.onBackPressed()
            }
            awaitUntil("the pending tickets") { pending() == (if (sent) 1 else 2) }
        }
        // Lays the list out so its rows exist, then picks the only row not shown as transmitting:
        // the draft left with back.
        val unsent = (0 until laidOut(list().itemList).childCount).map { list().itemList.getChildAt(it) }
            .single { !it.containsText(main.getString(R.string.ticket_assignment_state_transmitting)) }
        unsent.findViewById<View>(R.id.btn_ticket_item_delete).performClick()
        awaitUntil("the removed ticket gone") { pending() == 1 }

        awaitSyncEnd(main)
        sync(main)
        awaitUntil("the quick report at the server") { received("quickReport").isNotEmpty() }
        // `single` requires exactly one quick report at the server, so the deleted draft must not
        // have been sent.
        val sent = received("quickReport").single()
        assertEquals("Installed a second monitor", sent["ticket"].asJsonObject["interventions"].asJsonArray[0].asJsonObject["reporting"].asJsonObject["workNote"].asString)
        // the pending ticket leaves the list only once the server's TicketReference came back
        awaitUntil("the pending ticket replaced by the server's") { pending() == 0 }
    }
}
