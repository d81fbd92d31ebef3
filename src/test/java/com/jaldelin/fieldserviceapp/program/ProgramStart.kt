package com.jaldelin.fieldserviceapp.program

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.content.Context
import android.provider.Settings
import android.widget.Button
import android.widget.EditText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.WorkManager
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendServer

/**
 * The program as a device starts it, for tests of the jobs: the manifest's Application, with
 * the manifest's providers (androidx.startup, the permission library) and a device id set up
 * first as the system would (Robolectric does neither), its process name as the system gives it
 * (Robolectric leaves it unset, so WorkManager took this for a secondary process and ran no work),
 * and the validated connection a device on a network has (Robolectric's lacks it, so work that
 * needs a network waited for ever), and its backend pointed at the stand-in server on this machine
 * (fsa.backend.url). androidx.startup runs once per process here: a later test's Application gets
 * the process lifecycle and WorkManager attached to it as the first one got them.
 */
class StandInApplication : FSAJaldelinApplication() {
    override fun onCreate() {
        System.setProperty(LocalEnvironment.BASE_URL_SETTING, BackendServer.start(0))
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "standin-device")
        applicationInfo.processName = packageName
        val connectivity = getSystemService(ConnectivityManager::class.java)
        val validated = ShadowNetworkCapabilities.newInstance()
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, validated)
        val startedBefore = AppInitializer.getInstance(this).isEagerlyInitialized(ProcessLifecycleInitializer::class.java)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.jaldelin.fieldserviceapp.androidx-startup")
        if (startedBefore) {
            resetProcessLifecycle()
            ProcessLifecycleOwner::class.java.getMethod("init\$lifecycle_process_release", Context::class.java).invoke(null, this)
            for (field in listOf("sDelegatedInstance", "sDefaultInstance")) {
                WorkManagerImpl::class.java.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
            }
            WorkManager.initialize(this, Configuration.Builder().build())
        }
        Robolectric.setupContentProvider(TedPermissionProvider::class.java, "com.jaldelin.fieldserviceapp.tedpermissionprovider")
        super.onCreate()
    }
}

/**
 * The process lifecycle as a process starts: created, not started, with no activity counted and
 * no observer (an earlier test's screens would otherwise still hear the next test's start).
 */
private fun resetProcessLifecycle() {
    val fresh = LifecycleRegistry(ProcessLifecycleOwner.get()).apply { currentState = Lifecycle.State.CREATED }
    for ((field, value) in listOf("registry" to fresh, "startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true)) {
        ProcessLifecycleOwner::class.java.getDeclaredField(field).apply { isAccessible = true }.set(ProcessLifecycleOwner.get(), value)
    }
}

/**
 * Leaves the process as the next test finds it on a device's first start: the log database,
 * WorkManager and the process lifecycle are process-wide here and outlive the test's Application.
 */
fun endProgram() {
    val app = RuntimeEnvironment.getApplication() as FSAJaldelinApplication
    FSAJaldelinApplication.tracker.removeObserver(app)
    resetProcessLifecycle()
    WorkManager.getInstance(app).cancelAllWork().result.get()
    ShadowLooper.idleMainLooper()
    Thread.sleep(200)
    runBlocking(Dispatchers.IO) { BufferDatabase.factory.get(app).clearAllTables() }
}

/** Runs the main looper (and its delayed tasks) until the condition holds, for at most ten seconds (or the given). */
fun awaitUntil(what: String, seconds: Int = 10, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + seconds * 1000L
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
fun signedIn(): MainActivity {
    val signIn = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
    signIn.findViewById<EditText>(R.id.et_sign_in_username).setText("engineer01")
    signIn.findViewById<EditText>(R.id.et_sign_in_password).setText("standin-pass-01")
    signIn.findViewById<Button>(R.id.login_button).performClick()
    awaitUntil("sign-in to open the main screen") { shadowOf(signIn).peekNextStartedActivity() != null }
    return startedBy(signIn, MainActivity::class.java)
}
