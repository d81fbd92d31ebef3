/*
 * Shared helpers for the program tests, followed by Robolectric tests of the screens reached from
 * the settings entry in the drawer. The drawer helpers select a menu item and wait for the
 * fragment it shows to be resumed. The view helpers search the view tree depth first, in child
 * order. Each test signs in, acts on a settings screen, then checks the backend's received
 * requests, mail caught by a local SMTP server, or the next activity started.
 */
package com.jaldelin.fieldserviceapp.program

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import com.jaldelin.applicationservice.http.outbound.ticket.OutboundTicketTimelog
import com.jaldelin.fieldserviceapp.R
import com.jaldelin.fieldserviceapp.home.MainActivity
import com.jaldelin.fieldserviceapp.mvvm.application.FSAJaldelinApplication
import com.jaldelin.fieldserviceapp.settings2.SettingsFragment
import com.jaldelin.fieldserviceapp.signin.SignInActivity
import com.jaldelin.fieldserviceapp.sync.SyncFragment
import com.jaldelin.fieldserviceapp.contactus.ContactUsFragment
import com.jaldelin.fieldserviceapp.systeminfo.SystemInfoFragment
import com.jaldelin.fieldserviceapp.splash.SplashActivity
import com.jaldelin.applicationservice.database.buffering.BufferingRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import app.mail.smtp.SmtpSender
import androidx.databinding.DataBindingUtil
import com.icegreen.greenmail.configuration.GreenMailConfiguration
import com.icegreen.greenmail.util.GreenMail
import com.icegreen.greenmail.util.GreenMailUtil
import com.icegreen.greenmail.util.ServerSetup
import com.jaldelin.fieldserviceapp.databinding.LogViewerBaseBinding
import com.jaldelin.applicationservice.database.logmapping.LogEntryType
import com.jaldelin.applicationservice.sync.LogGroup
import com.jaldelin.fieldserviceapp.settings.logViewer.LogItem
import com.xwray.groupie.GroupAdapter
import com.jaldelin.fieldserviceapp.settings.logViewer.LogViewerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer

/** Opens a drawer item of the main screen and returns the screen it shows once resumed. */
inline fun <reified T : Fragment> MainActivity.openFromDrawer(item: Int): T {
    // Selects the menu item as a tap would, with no flags.
    findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)
    return awaitFragment<T>()
}

/** Opens settings from the drawer, taps the row with the given title and returns that tab once resumed. */
inline fun <reified T : Fragment> MainActivity.openSettingsTab(title: Int): T {
    // `!!` makes a missing row title fail here, at the tap.
    openFromDrawer<SettingsFragment>(R.id.nav_settings).requireView().withText(getString(title))!!.performClick()
    // The tab host is the SettingsFragment of the settings package, a different class from the
    // settings2 one opened from the drawer.
    val tabs = awaitFragment<com.jaldelin.fieldserviceapp.settings.SettingsFragment>()
    // The tabs are child fragments of the host, so they are searched in its own fragment manager.
    awaitUntil("${T::class.java.simpleName} to open") { tabs.childFragmentManager.fragments.any { it is T && it.isResumed } }
    return tabs.childFragmentManager.fragments.first { it is T } as T
}

inline fun <reified T : Fragment> MainActivity.awaitFragment(): T {
    // Only a resumed fragment counts, so a fragment that was added but is not yet shown does not
    // end the wait.
    awaitUntil("${T::class.java.simpleName} to open") { supportFragmentManager.fragments.any { it is T && it.isResumed } }
    return supportFragmentManager.fragments.first { it is T } as T
}

/** The first view under this one showing the given text. */
fun View.withText(text: String): View? = when {
    // The match is on the exact whole text, not on a part of it.
    this is TextView && this.text.toString() == text -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
    else -> null
}

/** The first text field under this one. */
fun View.firstEditText(): EditText? = when (this) {
    is EditText -> this
    is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).firstEditText() }
    else -> null
}

/** Whether a text view under this one shows text containing the given part. */
fun View.containsText(part: String): Boolean = when (this) {
    is TextView -> text.contains(part)
    is ViewGroup -> (0 until childCount).any { getChildAt(it).containsText(part) }
    else -> false
}

/** Waits until the activity starts the given one; other starts (the permission requests) are passed over. */
fun awaitStart(activity: Activity, type: Class<out Activity>) = awaitUntil("${activity.javaClass.simpleName} to open ${type.simpleName}") {
    // Each call pops one recorded start; starts that don't match are consumed, and `any` stops
    // popping at the first match.
    generateSequence { shadowOf(activity).nextStartedActivity }.any { it.component?.className == type.name }
}

/** Waits for a new dialog with the given message and taps its positive button. */
fun confirmDialog(message: Int) {
    val text = RuntimeEnvironment.getApplication().getString(message)
    // The latest dialog may be an earlier one already dismissed, so the wait also requires that it
    // is showing and carries the expected message.
    awaitUntil("the dialog '$text'") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.let { it.isShowing && shadowOf(it).message == text } == true }
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
}

/**
 * Tests for the settings screens, from logout to the log viewer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class SettingsTest {

    @After
    fun end() = endProgram()

    @Test
    fun logOutWarnsOfUnsentItemsAndGoesBackToSignIn() {
        val main = signedIn()
        // An unsent item in the queue is what makes logout warn before it goes ahead.
        queueAnUnsentTimelog()
        val settings = main.openFromDrawer<SettingsFragment>(R.id.nav_settings)

        settings.requireView().withText(main.getString(R.string.settings_main_logout))!!.performClick()
        confirmDialog(R.string.alert_logout_warning)

        awaitStart(main, SignInActivity::class.java)
    }

    @Test
    fun resetPasswordPostsTheEngineersNameToTheResetPage() {
        val main = signedIn()
        val settings = main.openFromDrawer<SettingsFragment>(R.id.nav_settings)

        settings.requireView().findViewById<Button>(R.id.button_settingsMainFragment_resetPassword).performClick()
        confirmDialog(R.string.settings_main_reset_password_dialog_text)
        confirmDialog(R.string.settings_main_reset_password_dialog_success_text)

        // `single` requires exactly one reset request, and its "known" flag must be true.
        val reset = BackendServer.running().received("passwordReset").single().asJsonObject
        assertTrue(reset.get("known").asBoolean)
    }

    @Test
    fun theNextStartSkipsSignInAndSignInRenewsAStoredSession() {
        val main = signedIn()
        // Finishing the main screen leaves the stored session in place for the starts below.
        main.finish()

        // A new start through the splash screen must go straight to the main screen.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        awaitStart(splash, MainActivity::class.java)

        // Opening sign-in with a stored session must also reach the main screen without
        // credentials being entered.
        val signIn = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        awaitStart(signIn, MainActivity::class.java)
    }

    @Test
    @Config(qualifiers = "h2000dp") // a screen tall enough to show the log's rows, which then ask for the next page
    fun logViewerShowsFiltersAndMailsTheLog() = withMailServer { mail ->
        val main = signedIn()
        val viewer = main.openSettingsTab<LogViewerFragment>(R.string.settingsMainFragment_logViewer)
        val binding = DataBindingUtil.getBinding<LogViewerBaseBinding>(viewer.requireView())!!
        // "Loaded N, shown M of T": the list's rows and the entries the filters let through
        val counts = { Regex("Loaded (\\d+), shown (\\d+)").find(binding.textViewLogviewerLogFiles.text)?.groupValues?.drop(1)?.map { it.toInt() } ?: listOf(0, 0) }
        val loaded = { counts()[0] }
        awaitUntil("the start and sign-in entries") { loaded() > 0 }
        val all = loaded()
        // The shown count is at least the rows loaded.
        assertTrue(counts()[1] >= all)

        binding.levelSpinner.setSelection(6) // Fatal: none was logged
        awaitUntil("the filter to hide the entries") { loaded() == 0 }
        assertEquals(0, counts()[1])
        binding.levelSpinner.setSelection(0) // All
        awaitUntil("the entries to come back") { loaded() >= all }

        // pages of 30: today, then all days again, and scrolled to the end lists every entry once
        val log = (RuntimeEnvironment.getApplication() as FSAJaldelinApplication).component.logApplicationService()
        // The 100 extra entries span several pages of 30, so paging is exercised.
        repeat(100) { log.writeLog(LogEntryType.LogLevel.Info, LogGroup.Trace, "SettingsTest", "entry $it") }
        awaitUntil("the entries written") { runBlocking { log.countLogs() } >= all + 100 }
        binding.dateSpinner.setSelection(1)
        awaitUntil("today's entries") { counts()[1] >= all + 100 }
        runAWhile() // the engineer picks again, and scrolls, once the list shows
        binding.dateSpinner.setSelection(0)
        runAWhile()
        val list = binding.contentRecycler
        // Scrolls to the last row on every poll, which makes the list ask for the next page, until
        // every shown entry is loaded.
        awaitUntil("the list scrolled to its end") { list.scrollToPosition(list.adapter!!.itemCount - 1); loaded() >= counts()[1] }
        val ids = (0 until list.adapter!!.itemCount).map { ((list.adapter as GroupAdapter<*>).getItem(it) as LogItem).entry.id }
        // No entry may be listed twice, and the rows must match the shown count.
        assertEquals(ids.distinct(), ids)
        assertEquals(counts()[1], ids.size)

        binding.textViewLogviewerMailto.performClick()
        // Waits up to 10 s for a single mail to arrive.
        assertTrue(mail.waitForIncomingEmail(10_000, 1))
        assertEquals("Maillog [From: user name: Alex Engineer, engineer ID:4711]", mail.receivedMessages.single().subject)
        assertTrue(GreenMailUtil.getBody(mail.receivedMessages.single()).contains("user try to login with credentials"))
    }

    @Test
    @Config(qualifiers = "h2000dp") // a screen tall enough to show every row
    fun systemInfoShowsTheDeviceAndTheSignedInEngineer() {
        val main = signedIn()
        val info = main.openSettingsTab<SystemInfoFragment>(R.string.settingsMainFragment_systemInfo)

        // Each value must appear somewhere in the view. The loop waits on each one in turn, since
        // the rows fill in as they load.
        for (shown in listOf("standin-device", "alex.engineer@mail.example", "4711")) {
            awaitUntil("system info to show $shown") { info.requireView().containsText(shown) }
        }
    }

    @Test
    @Config(qualifiers = "h2000dp") // a screen tall enough to show the last settings row
    fun contactUsMailsTheEngineersMessage() = withMailServer { mail ->
        val main = signedIn()
        val contact = main.openSettingsTab<ContactUsFragment>(R.string.settingsMainFragment_contactUs)
        contact.requireView().firstEditText()!!.setText("The van stock list is empty since the update")
        contact.requireView().findViewById<View>(R.id.contact_us_send_btn).performClick()

        assertTrue(mail.waitForIncomingEmail(10_000, 1))
        val sent = mail.receivedMessages.single()
        // The subject ends with the message category.
        assertTrue(sent.subject.endsWith("GENERAL"))
        assertNotNull("the mail's From", sent.getHeader("From"))
        assertTrue(GreenMailUtil.getBody(sent).contains("The van stock list is empty since the update"))
    }

    /** Runs the block with an SMTP server on loopback that the app's mail settings point at. */
    private fun withMailServer(block: (GreenMail) -> Unit) {
        // SMTP only, bound to loopback, with authentication off, so the app's sender needs no
        // account.
        val mail = GreenMail(ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP))
            .withConfiguration(GreenMailConfiguration.aConfig().withDisabledAuthentication())
        mail.start()
        System.setProperty(SmtpSender.SmtpBuilder.HOST_SETTING, "127.0.0.1")
        // The port is read back from the started server and handed to the sender through system
        // properties.
        System.setProperty(SmtpSender.SmtpBuilder.PORT_SETTING, mail.smtp.port.toString())
        try {
            block(mail)
        } finally {
            System.clearProperty(SmtpSender.SmtpBuilder.HOST_SETTING)
            System.clearProperty(SmtpSender.SmtpBuilder.PORT_SETTING)
            mail.stop()
        }
    }

    @Test
    fun forcedSyncSendsWhatIsQueuedAndTheTabCountsDown() {
        val main = signedIn()
        queueAnUnsentTimelog()
        val sync = main.openSettingsTab<SyncFragment>(R.string.settingsMainFragment_synchronization)
        // The count is shown beside the ticket title, so the row is that title's parent. It is
        // looked up on each poll because the tab redraws it.
        val ticketRow = { sync.requireView().withText(main.getString(R.string.synchronization_settings_ticket))?.parent as? ViewGroup }
        awaitUntil("the queued timelog to be counted") { ticketRow()?.withText("1 pending") != null }

        // Starts the forced sync from the tab.
        sync.requireView().findViewById<View>(R.id.imageButton_synchronization_update).performClick()

        awaitUntil("the timelog to reach the server") { BackendServer.running().received("timelog").isNotEmpty() }
        // After sending, the tab's count for tickets drops from 1 to 0.
        awaitUntil("the count to drop") { ticketRow()?.withText("0 pending") != null }
    }

    private fun queueAnUnsentTimelog() {
        // Enqueues one outbound timelog for ticket 100101 straight into the buffer through a new
        // BufferingRepository, blocking until it is stored, so the test starts with exactly one
        // unsent item.
        val app = RuntimeEnvironment.getApplication() as FSAJaldelinApplication
        runBlocking {
            BufferingRepository(app, Gson(), app.component.ticketRepository())
                .enqueue(OutboundTicketTimelog(100101, "TICKETONMOBILE", "WORKFLOW_TIMELOG", "2026-12-16T08:00:00.000+0000"))
        }
    }
}
