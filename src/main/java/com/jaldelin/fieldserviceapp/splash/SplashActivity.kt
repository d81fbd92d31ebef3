package com.jaldelin.fieldserviceapp.splash

import android.os.Bundle
import com.jaldelin.fieldserviceapp.R
import com.jaldelin.fieldserviceapp.databinding.SplashBinding
import com.jaldelin.fieldserviceapp.home.MainActivity
import com.jaldelin.fieldserviceapp.mvvm.activity.ActivityComponent
import com.jaldelin.fieldserviceapp.mvvm.activity.DefaultDaggerActivity
import com.jaldelin.fieldserviceapp.signin.SignInActivity

/**
 * Launcher screen, also opened by the ticket and part reminder notifications. It shows the splash
 * while the view model prepares the bitmap disk cache, then opens the main screen when a session
 * is stored, otherwise the sign-in. The notification extras reach the main screen through the
 * view model's arguments.
 */
class SplashActivity : DefaultDaggerActivity<SplashBinding, SplashViewModel>() {

    override fun inject(component: ActivityComponent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Notification intents carry their extras directly, not in the launch bundle the base
        // class reads.
        viewModel.initialize(intent.extras)

        viewModel.loading.observe(this) { loaded ->
            if (loaded == true) {
                openNextScreen()
            }
        }
        viewModel.load(applicationContext)
    }

    private fun openNextScreen() {
        if (viewModel.isLoggedIn) {
            launchActivity(MainActivity::class.java)
        } else {
            launchActivity(SignInActivity::class.java)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun getVariableId(): Int = 72

    override fun getViewModelClass(): Class<SplashViewModel> = SplashViewModel::class.java
}
