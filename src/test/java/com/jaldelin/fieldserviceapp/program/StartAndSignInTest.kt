/*
 * Runs the app from its launcher under Robolectric. It builds the splash activity and waits until
 * the splash starts another activity, then signs in on the sign-in screen that the splash started,
 * which is expected to lead to the main screen.
 */
package com.jaldelin.fieldserviceapp.program

import com.jaldelin.fieldserviceapp.signin.SignInActivity
import com.jaldelin.fieldserviceapp.splash.SplashActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = StandInApplication::class)
class StartAndSignInTest {

    @After
    fun end() = endProgram()

    @Test
    fun launcherOpensSignInAndSigningInOpensTheMainScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // peekNextStartedActivity reads the started intent without taking it off the queue, so
        // startedBy below can still find it.
        awaitUntil("the splash to move on") { shadowOf(splash).peekNextStartedActivity() != null }
        signInOn(startedBy(splash, SignInActivity::class.java))
    }
}
