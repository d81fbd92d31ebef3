package com.jaldelin.fieldserviceapp.program

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.jaldelin.fieldserviceapp.databinding.TicketDetailsFragmentBinding
import com.jaldelin.fieldserviceapp.home.ticketdetails.TicketDetailsFragment
import com.jaldelin.presentation.base.BaseFragment
import org.robolectric.shadows.ShadowDialog
import android.provider.Settings
import android.widget.Button
import android.widget.EditText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.InitializationProvider
import androidx.work.WorkManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkManagerImpl
import androidx.startup.AppInitializer
import app.environment.LocalEnvironment
import com.gun0912.tedpermission.provider.TedPermissionProvider
import com.jaldelin.applicationservice.database.BufferDatabase
import com.jaldelin.fieldserviceapp.R
import com.jaldelin.fieldserviceapp.home.MainActivity
import com.jaldelin.fieldserviceapp.home.overview.HomeBaseFragment
import com.jaldelin.fieldserviceapp.home.parts.management.base.BaseManagementFragment
import com.jaldelin.fieldserviceapp.home.ticketdetails.TicketDetailsBaseFragment
import com.jaldelin.fieldserviceapp.mvvm.application.FSAJaldelinApplication
import com.jaldelin.fieldserviceapp.signin.SignInActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendServer

/**
 * The program as a device starts it, for tests of the jobs: the manifest's Application, with
 * the manifest's providers (androidx.startup, the permission library), a device id and the
 * process name (WorkManager runs work only in the main process) set up first as the system would (Robolectric does neither), and its backend pointed at the stand-in
 * server on this machine (fsa.backend.url).
 */
class StandInApplication : FSAJaldelinApplication() {
    override fun onCreate() {
        System.setProperty(LocalEnvironment.BASE_URL_SETTING, BackendServer.start(0))
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "standin-device")
        ShadowApplication.setProcessName(applicationInfo.processName)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.jaldelin.fieldserviceapp.androidx-startup")
        Robolectric.setupContentProvider(TedPermissionProvider::class.java, "com.jaldelin.fieldserviceapp.tedpermissionprovider")
        super.onCreate()
    }
}

/**
 * Leaves the process as the next test finds it on a device's first start: the log database and
 * WorkManager are process-wide here and outlive the test's Application.
 */
fun endProgram() {
    val app = RuntimeEnvironment.getApplication() as FSAJaldelinApplication
    FSAJaldelinApplication.tracker.removeObserver(app)
    // process-wide components of the home, details and parts-management screens, which their
    // onDestroy drops on a device
    HomeBaseFragment.setComponent(null)
    TicketDetailsBaseFragment.setListener(null)
    BaseManagementFragment.setComponent(null)
    // The process lifecycle is process-wide too: the next Application finds it created, not started.
    (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.CREATED
    for ((field, value) in listOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true)) {
        ProcessLifecycleOwner::class.java.getDeclaredField(field).apply { isAccessible = true }.set(ProcessLifecycleOwner.get(), value)
    }
    WorkManager.getInstance(app).cancelAllWork().result.get()
    // the banner queue is process-wide as well: a banner or dialog still up counts as shown
    com.jaldelin.fieldserviceapp.util.notifications.NotificationQueue.setBusy(false)
    ShadowLooper.idleMainLooper()
    Thread.sleep(200)
    runBlocking(Dispatchers.IO) { BufferDatabase.factory.get(app).clearAllTables() }
    // WorkManager and androidx.startup keep the first Application they met (its workers would
    // run on that Application's graph and server): the next Application initializes them anew.
    WorkManagerImpl.setDelegate(null)
    for ((type, field) in listOf(WorkManagerImpl::class.java to "sDefaultInstance", AppInitializer::class.java to "sInstance")) {
        type.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
    }
    // This test's activities stay registered with the default event bus and would take the next
    // test's navigation requests as well.
    org.greenrobot.eventbus.EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    // FileProvider keeps the files directory it first met for its authority; each test's Application has another
    (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
}

/** Lets the program run for about a second, for checks that something did not happen. */
fun runAWhile() = repeat(10) { ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); Thread.sleep(50) }

/** Runs the main looper (and its delayed tasks) until the condition holds, for at most ten seconds. */
fun awaitUntil(what: String, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        Thread.sleep(20)
    }
}

/** The activity that the given one started last, created and resumed. */
fun <T : Activity> startedBy(activity: Activity, type: Class<T>): T {
    val intent = shadowOf(activity).nextStartedActivity
    check(intent != null && intent.component?.className == type.name) { "${activity.javaClass.simpleName} started $intent, not ${type.simpleName}" }
    return Robolectric.buildActivity(type, intent).setup().get()
}

/** Signs in as the stand-in's engineer through the sign-in screen and returns the main screen. */
fun signedIn(): MainActivity = signInOn(Robolectric.buildActivity(SignInActivity::class.java).setup().get())

/** Signs in as the stand-in's engineer on the given sign-in screen and returns the main screen it opens. */
fun signInOn(signIn: SignInActivity): MainActivity {
    signIn.findViewById<EditText>(R.id.et_sign_in_username).setText("engineer01")
    signIn.findViewById<EditText>(R.id.et_sign_in_password).setText("standin-pass-01")
    signIn.findViewById<Button>(R.id.login_button).performClick()
    awaitUntil("sign-in to open the main screen") { shadowOf(signIn).peekNextStartedActivity() != null }
    return startedBy(signIn, MainActivity::class.java)
}

fun views(v: View, out: MutableList<View> = mutableListOf()): List<View> {
    if (v.visibility == View.VISIBLE) {
        out.add(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) views(v.getChildAt(i), out)
    }
    return out
}

fun textIn(root: View, text: String): TextView? =
    views(root).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }

/** Taps the view, or the nearest ancestor that takes taps. */
fun tap(view: View) {
    var v = view
    while (!v.hasOnClickListeners()) v = v.parent as View
    v.performClick()
}

/** Picks an entry of the selection popup the screen shows last. */
fun pickFromPopup(text: String) {
    val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
    awaitUntil("'$text' in the popup") { textIn(popup.contentView, text) != null }
    tap(textIn(popup.contentView, text)!!)
}

/** Answers the dialog on screen, which must show this message. */
fun answer(message: String, button: Int) {
    awaitUntil("the dialog '$message'") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.let { it.isShowing && textIn(it.window!!.decorView, message) != null } == true }
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
}

fun sync(main: MainActivity) = main.findViewById<View>(R.id.syncLabel).performClick()

fun received(kind: String) = BackendServer.running().received(kind).map { it.asJsonObject }

/**
 * Syncs from the sync bar until the sync has ended and today's tickets are in the home list (a tap
 * during the sync could be overwritten by the tickets it saves), then opens the ticket as a tap on
 * its row does (TicketsFragment.openTicketDetails: the details screen with TicketId).
 */
fun openTicket(main: MainActivity, ticketId: Long): TicketDetailsFragmentBinding {
    syncAndWait(main)
    val today = java.text.SimpleDateFormat("dd/MM/yyyy").format(java.util.Date())
    repeat(3) { if (textIn(main.window.decorView, today) == null) runCatching { awaitUntil("today's tickets in the home list") { textIn(main.window.decorView, today) != null } } }
    main.navigateToFragmentWithArgs(TicketDetailsFragment::class.java, Bundle().apply { putLong("TicketId", ticketId) })
    awaitUntil("the ticket details") { main.supportFragmentManager.fragments.any { it is TicketDetailsFragment } }
    val details = main.supportFragmentManager.fragments.first { it is TicketDetailsFragment }
    val binding = BaseFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(details) as TicketDetailsFragmentBinding
    awaitUntil("the ticket to load") { binding.button3.text.isNotEmpty() }
    return binding
}

fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

/** The shown fragment of this type (the details' first tab is the overview) and its binding. */
inline fun <reified F : Fragment, B> shown(main: MainActivity): B {
    awaitUntil("${F::class.java.simpleName} shown") { fragments(main.supportFragmentManager).any { it is F && it.view != null } }
    @Suppress("UNCHECKED_CAST")
    return BaseFragment::class.java.getDeclaredField("binding").apply { isAccessible = true }.get(fragments(main.supportFragmentManager).first { it is F }) as B
}

/** Taps the sync bar and waits until the sync it starts has ended. */
fun syncAndWait(main: MainActivity) {
    val work = WorkManager.getInstance(main)
    val before = work.getWorkInfosForUniqueWork("ForcedSyncWork").get().map { it.id }
    sync(main)
    awaitUntil("the sync to end") { work.getWorkInfosForUniqueWork("ForcedSyncWork").get().any { it.id !in before && it.state.isFinished } }
}

/**
 * Syncs from the sync bar, one whole sync after another, until the condition holds: what a screen
 * queues off the main thread after it has shown its result may miss the first sync.
 */
fun syncUntil(main: MainActivity, what: String, condition: () -> Boolean) {
    repeat(3) { if (condition()) return; syncAndWait(main) }
    awaitUntil(what, condition)
}

/** The list laid out on a tall screen, and the texts its rows show. */
fun RecyclerView.texts(): List<String> {
    measure(0, 0); layout(0, 0, 1000, 4000)
    return views(this).filterIsInstance<TextView>().map { it.text.toString() }
}

/** The row of the list that shows this text. */
fun RecyclerView.rowWith(text: String): View {
    texts()
    return (0 until childCount).map { getChildAt(it) }.first { textIn(it, text) != null }
}
