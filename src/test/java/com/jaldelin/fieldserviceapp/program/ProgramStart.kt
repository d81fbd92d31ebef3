package com.jaldelin.fieldserviceapp.program

import android.app.Activity
import android.provider.Settings
import android.widget.Button
import android.widget.EditText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.InitializationProvider
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.startup.AppInitializer
import app.environment.LocalEnvironment
import com.gun0912.tedpermission.provider.TedPermissionProvider
import com.jaldelin.applicationservice.database.BufferDatabase
import com.jaldelin.fieldserviceapp.R
import com.jaldelin.fieldserviceapp.home.MainActivity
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
    // The process lifecycle is process-wide too: the next Application finds it created, not started.
    (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).currentState = Lifecycle.State.CREATED
    for ((field, value) in listOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true)) {
        ProcessLifecycleOwner::class.java.getDeclaredField(field).apply { isAccessible = true }.set(ProcessLifecycleOwner.get(), value)
    }
    WorkManager.getInstance(app).cancelAllWork().result.get()
    ShadowLooper.idleMainLooper()
    Thread.sleep(200)
    runBlocking(Dispatchers.IO) { BufferDatabase.factory.get(app).clearAllTables() }
    // WorkManager and androidx.startup keep the first Application they met (its workers would
    // run on that Application's graph and server): the next Application initializes them anew.
    WorkManagerImpl.setDelegate(null)
    for ((type, field) in listOf(WorkManagerImpl::class.java to "sDefaultInstance", AppInitializer::class.java to "sInstance")) {
        type.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
    }
}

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
