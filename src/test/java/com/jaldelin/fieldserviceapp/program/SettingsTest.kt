package com.jaldelin.fieldserviceapp.program

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import com.jaldelin.applicationservice.http.outbound.event.OutboundEventLog
import com.jaldelin.fieldserviceapp.R
import com.jaldelin.fieldserviceapp.home.MainActivity
import com.jaldelin.fieldserviceapp.mvvm.application.FSAJaldelinApplication
import com.jaldelin.fieldserviceapp.settings2.SettingsFragment
import com.jaldelin.fieldserviceapp.signin.SignInActivity
import com.jaldelin.applicationservice.database.buffering.BufferingRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer

/** Opens a drawer item of the main screen and returns the screen it shows once resumed. */
inline fun <reified T : Fragment> MainActivity.openFromDrawer(item: Int): T {
    findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)
    awaitUntil("${T::class.java.simpleName} to open") { supportFragmentManager.fragments.any { it is T && it.isResumed } }
    return supportFragmentManager.fragments.first { it is T } as T
}

/** The first view under this one showing the given text. */
fun View.withText(text: String): View? = when {
    this is TextView && this.text.toString() == text -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
    else -> null
}

/** Waits for a new dialog with the given message and taps its positive button. */
fun confirmDialog(message: Int) {
    val text = RuntimeEnvironment.getApplication().getString(message)
    awaitUntil("the dialog '$text'") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.let { it.isShowing && shadowOf(it).message == text } == true }
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
}

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class SettingsTest {

    @After
    fun end() = endProgram()

    @Test
    fun logOutWarnsOfUnsentItemsAndGoesBackToSignIn() {
        val main = signedIn()
        val app = RuntimeEnvironment.getApplication() as FSAJaldelinApplication
        runBlocking {
            BufferingRepository(app, Gson(), app.component.ticketRepository())
                .enqueue(OutboundEventLog(11, 1, 1L, "ONSITE", "2026-12-16T08:00:00", 0.0, 0.0))
        }
        val settings = main.openFromDrawer<SettingsFragment>(R.id.nav_settings)

        settings.requireView().withText(main.getString(R.string.settings_main_logout))!!.performClick()
        confirmDialog(R.string.alert_logout_warning)

        awaitUntil("logout to open sign-in") {
            generateSequence { shadowOf(main).nextStartedActivity }.any { it.component?.className == SignInActivity::class.java.name }
        }
    }

    @Test
    fun resetPasswordPostsTheEngineersNameToTheResetPage() {
        val main = signedIn()
        val settings = main.openFromDrawer<SettingsFragment>(R.id.nav_settings)

        settings.requireView().findViewById<Button>(R.id.button_settingsMainFragment_resetPassword).performClick()
        confirmDialog(R.string.settings_main_reset_password_dialog_text)
        confirmDialog(R.string.settings_main_reset_password_dialog_success_text)

        val reset = BackendServer.running().received("passwordReset").single().asJsonObject
        assertTrue(reset.get("known").asBoolean)
    }
}
