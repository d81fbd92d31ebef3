package com.jaldelin.fieldserviceapp.program

import android.app.Activity
import android.provider.Settings
import androidx.startup.InitializationProvider
import app.environment.LocalEnvironment
import com.gun0912.tedpermission.provider.TedPermissionProvider
import com.jaldelin.fieldserviceapp.mvvm.application.FSAJaldelinApplication
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendServer

/**
 * The program as a device starts it, for tests of the jobs: the manifest's Application, with
 * the manifest's providers (androidx.startup, the permission library) and a device id set up
 * first as the system would (Robolectric does neither), and its backend pointed at the stand-in
 * server on this machine (fsa.backend.url).
 */
class StandInApplication : FSAJaldelinApplication() {
    override fun onCreate() {
        System.setProperty(LocalEnvironment.BASE_URL_SETTING, BackendServer.start(0))
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "standin-device")
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.jaldelin.fieldserviceapp.androidx-startup")
        Robolectric.setupContentProvider(TedPermissionProvider::class.java, "com.jaldelin.fieldserviceapp.tedpermissionprovider")
        super.onCreate()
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
