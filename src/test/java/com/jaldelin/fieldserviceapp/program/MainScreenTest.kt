/*
 * Tests the main screen after sign-in: the user agreement and change log shown on start, update
 * prompts driven by the server's installedVersionExpiresInDays, the change-log settings tab, the
 * Home badge, copying the ticket header, and a removed notification staying removed. Several tests
 * chain starts through nextStart, which runs the splash screen, takes the MainActivity intent it
 * started and builds that activity. What one start stores, such as the accepted agreement, a seen
 * change log or the app version, is therefore what the next start reads. The running
 * BackendServer's appInfo is edited before sign-in, and the requests it received are checked by
 * name.
 */
package com.jaldelin.fieldserviceapp.program

import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import com.jaldelin.fieldserviceapp.R
import com.jaldelin.fieldserviceapp.changelog.ChangeLogDialogFragment
import com.jaldelin.fieldserviceapp.changelog.ChangeLogFragment
import com.jaldelin.fieldserviceapp.home.MainActivity
import com.jaldelin.fieldserviceapp.databinding.ListBindingBase
import com.jaldelin.fieldserviceapp.databinding.PartDetailItemBinding
import com.jaldelin.fieldserviceapp.list.NotificationsFragment
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.jaldelin.fieldserviceapp.home.appinfo.AgreementDialog
import com.jaldelin.fieldserviceapp.mvvm.application.FSAJaldelinApplication
import com.jaldelin.fieldserviceapp.splash.SplashActivity
import kotlinx.coroutines.runBlocking
import java.text.SimpleDateFormat
import java.util.Date
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class MainScreenTest {

    /**
     * endProgram runs after each test.
     */
    @After
    fun end() = endProgram()

    @Test
    fun theAgreementIsAskedUntilAcceptedAndTheChangeLogOncePerVersion() {
        val first = signedIn()
        agreementOn(first)
        // Finishing without answering leaves the agreement unaccepted, so the second start asks
        // again and is accepted there.
        first.finish() // left unanswered

        val second = nextStart()
        accept(second)
        second.finish()

        val third = nextStart()
        // On the third start, with the agreement stored, the change log of 1.4.9 shows and the
        // agreement does not.
        awaitUntil("the change log") { changeLogOn(third)?.view?.containsText("1.4.9") == true }
        ShadowLooper.idleMainLooper()
        assertFalse(third.supportFragmentManager.fragments.any { it is AgreementDialog })
        tap(changeLogOn(third)!!.requireView().findViewById(R.id.change_log_close))
        syncUntil(third, "the app info") { received("appInfo").isNotEmpty() } // which keeps it seen
        third.finish()

        val fourth = nextStart()
        // The fourth start has the same version, so after waiting a while no change log may have
        // appeared.
        runAWhile()
        assertNull(changeLogOn(fourth))
        fourth.finish()

        // an update: its first start asks again, and the syncs send its version
        shadowOf(fourth.packageManager).getInternalMutablePackageInfo(fourth.packageName).versionName = "1.5.0"
        // The versionName set just above is the one the next start reads, so this start counts as
        // the first of an update.
        val fifth = nextStart()
        awaitUntil("the change log of the update") { changeLogOn(fifth) != null }
        syncUntil(fifth, "the new version sent") { received("appInfo").any { it["versionNumber"].asString == "1.5.0" } }
    }

    @Test
    fun anExpiredVersionAsksForTheUpdateWhichOpensTheStorePage() {
        // A negative day count marks the installed version as expired; it is set before sign-in so
        // the first appInfo reply carries it.
        BackendServer.running().appInfo().addProperty("installedVersionExpiresInDays", -1)
        val main = signedIn()
        accept(main)
        val prompt = updatePrompt(main)
        assertEquals("1.4.9", received("deviceRegistration").single()["versionNumber"].asString) // the installed version the agreement stored
        // An expired version gets the mandatory message, a prompt that cannot be cancelled and no
        // shown negative button.
        assertEquals(main.getString(R.string.new_version_mandatory_msg), shadowOf(prompt).message)
        assertFalse(shadowOf(prompt).isCancelable)
        assertFalse(prompt.getButton(DialogInterface.BUTTON_NEGATIVE).isShown)

        // The store intent is registered as resolvable so the positive button can start it. The
        // started intents are then drained until the first ACTION_VIEW, and first throws if there
        // is none.
        val store = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.jaldelin.fieldserviceapp")).setPackage("com.android.vending")
        shadowOf(main.packageManager).addResolveInfoForIntent(store, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.vending"; name = "Store" } })
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        val started = generateSequence { shadowOf(main).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
        assertTrue(started.filterEquals(store))

        // the update, which the server allows: its first start, a new process before any sync, asks for none
        BackendServer.running().appInfo().addProperty("installedVersionExpiresInDays", 120)
        shadowOf(main.packageManager).getInternalMutablePackageInfo(main.packageName).versionName = "2.0.0"
        main.finish()
        (service().getVersionState() as MutableLiveData).value = null // what the old process showed
        nextStart()
        runAWhile()
        // Only a showing AlertDialog other than the old prompt, with the prompt's title, would
        // count as a new prompt.
        assertFalse(ShadowDialog.getShownDialogs().any { it !== prompt && it.isShowing && it is AlertDialog && shadowOf(it).title == shadowOf(prompt).title })
    }

    @Test
    fun aVersionExpiringSoonOffersTheUpdateOnceAndCanBeDismissed() {
        // Three days left gets an optional prompt whose message holds the expiry date: now plus 3
        // × 86,400,000 = 259,200,000 ms, formatted dd/MM/yyyy.
        BackendServer.running().appInfo().addProperty("installedVersionExpiresInDays", 3)
        val main = signedIn()
        accept(main)
        val prompt = updatePrompt(main)
        val expiry = SimpleDateFormat("dd/MM/yyyy").format(Date(System.currentTimeMillis() + 3 * 86_400_000L))
        assertEquals(main.getString(R.string.new_version_msg, expiry), shadowOf(prompt).message)
        assertNotEquals(Color.WHITE, prompt.getButton(DialogInterface.BUTTON_NEGATIVE).currentTextColor) // on the white dialog
        // The negative button dismisses the prompt.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(prompt.isShowing)

        // After the next appInfo reply the latest dialog is still the dismissed prompt, so the
        // update is offered only once.
        val asked = received("appInfo").size
        syncUntil(main, "the next app info") { received("appInfo").size > asked }
        assertTrue(ShadowDialog.getLatestDialog() === prompt)
    }

    @Test
    fun theChangeLogTabListsTheEntryOfTheAppsVersion() {
        val main = signedIn()
        val tab = main.openSettingsTab<ChangeLogFragment>(R.string.settingsMainFragment_changeLogs)
        // The settings tab lists the entry titled with the app's version, 1.4.9.
        awaitUntil("the entry of 1.4.9") { tab.requireView().containsText(main.getString(R.string.change_log_with_version, "1.4.9")) }
    }

    @Test
    fun theHomeBadgeCountsTheNewTicketsOfASync() {
        val main = signedIn()
        sync(main)
        val badge = main.findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.nav_home).actionView!!
        // The sync brings three new tickets, and the badge counts them as "3"; the home list then
        // shows the first one's title.
        awaitUntil("the Home badge to count the sync's three new tickets") { views(badge).filterIsInstance<TextView>().any { it.text == "3" } }
        awaitUntil("the ticket's title in the home list") { views(main.window.decorView).filterIsInstance<RecyclerView>().any { "Repair 100101 CNE-7300101" in it.texts() } }
    }

    @Test
    fun theTicketDetailsHeaderShowsTheCniAndATapCopiesIt() {
        val main = signedIn()
        openTicket(main, 100101)
        val header = main.findViewById<TextView>(R.id.tv_toolbar_title)
        // The header ends with the ticket's CNI, and the item title shows the active-ticket label.
        awaitUntil("the CNI in the header") { header.text.endsWith(".7300101") }
        assertEquals(main.getString(R.string.toolbar_screen_title_active_ticket), main.findViewById<TextView>(R.id.tv_toolbar_item_title).text.toString())

        // Tapping the subtitle copies the header text as the clipboard's first item.
        main.findViewById<View>(R.id.subtitle_container).performClick()
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(header.text.toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun aRemovedNotificationStaysRemovedAfterTheNextSync() {
        val main = signedIn()
        syncAndWait(main)
        // The list of the notifications screen opened from the drawer.
        val list = DataBindingUtil.getBinding<ListBindingBase>(main.openFromDrawer<NotificationsFragment>(R.id.nav_notifications).requireView())!!.list
        // its group opens from the header
        awaitUntil("the notification's group") { "INFO (1)" in list.texts() }
        // a notification without a type is grouped under none
        assertTrue("NONE (1)" in list.texts())
        // The group row opens to list its notification.
        tap(list.rowWith("INFO (1)"))
        awaitUntil("the notification") { "Maintenance window" in list.texts() }
        // The row's icon removes the notification. After the next sync and a wait, it must not
        // come back.
        DataBindingUtil.getBinding<PartDetailItemBinding>(list.rowWith("Maintenance window"))!!.icon.performClick()
        awaitUntil("the notification removed") { "Maintenance window" !in list.texts() }
        syncAndWait(main)
        runAWhile()
        assertFalse("Maintenance window" in list.texts())
    }

    /**
     * Null while no change-log dialog fragment is attached.
     */
    private fun changeLogOn(main: MainActivity) = main.supportFragmentManager.fragments.firstOrNull { it is ChangeLogDialogFragment }

    /** The launcher again, once the session is stored: it goes straight to the main screen. */
    private fun nextStart(): MainActivity {
        // The splash may start other activities first; each check drains the started intents and
        // keeps only the one for MainActivity, which is then built with that same intent.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var main: Intent? = null
        awaitUntil("the splash to open the main screen") {
            main = generateSequence { shadowOf(splash).nextStartedActivity }.firstOrNull { it.component?.className == MainActivity::class.java.name }
            main != null
        }
        return Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
    }

    private fun agreementOn(main: MainActivity): AgreementDialog {
        // Waits until the agreement dialog is resumed, then returns it.
        awaitUntil("the user agreement") { main.supportFragmentManager.fragments.any { it is AgreementDialog && it.isResumed } }
        return main.supportFragmentManager.fragments.first { it is AgreementDialog } as AgreementDialog
    }

    /** Ticks the agreement's box, accepts it and waits until it is stored. */
    private fun accept(main: MainActivity) {
        val dialog = agreementOn(main).requireView()
        dialog.withText(main.getString(R.string.agreement_accept))!!.performClick()
        dialog.withText(main.getString(R.string.action_confirm))!!.performClick()
        // Accepting is only done once the stored flag reads true; the suspending check runs
        // blocking.
        awaitUntil("the agreement to be stored") { runBlocking { service().isAgreementAccepted() } }
    }

    /**
     * The app-info service of the running application's component, which holds the agreement flag
     * and the version state.
     */
    private fun service() = (RuntimeEnvironment.getApplication() as FSAJaldelinApplication).component.appInfoApplicationService()

    /** Syncs twice (the first registers the device, the second fetches its app info) and returns the update prompt. */
    private fun updatePrompt(main: MainActivity): AlertDialog {
        // Device registration comes first; only the second sync's appInfo reply can lead to the
        // prompt.
        syncUntil(main, "the device registration") { received("deviceRegistration").isNotEmpty() }
        syncUntil(main, "the app info") { received("appInfo").isNotEmpty() }
        val title = main.getString(R.string.new_version_title)
        // The prompt is recognised by being the latest dialog, showing and carrying the
        // new-version title.
        awaitUntil("the update prompt") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.let { it.isShowing && shadowOf(it).title == title } == true }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }
}
