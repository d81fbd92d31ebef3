package com.jaldelin.fieldserviceapp.program

import android.widget.Button
import android.widget.EditText
import com.jaldelin.fieldserviceapp.R
import com.jaldelin.fieldserviceapp.home.MainActivity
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
        awaitUntil("the splash to move on") { shadowOf(splash).peekNextStartedActivity() != null }
        val signIn = startedBy(splash, SignInActivity::class.java)

        signIn.findViewById<EditText>(R.id.et_sign_in_username).setText("engineer01")
        signIn.findViewById<EditText>(R.id.et_sign_in_password).setText("standin-pass-01")
        signIn.findViewById<Button>(R.id.login_button).performClick()
        awaitUntil("sign-in to open the main screen") { shadowOf(signIn).peekNextStartedActivity() != null }
        startedBy(signIn, MainActivity::class.java)
    }
}
