/*
 * Base for the app's activities: it registers each instance with the application's tracker for its
 * lifetime, exposes the app-level injection component, and restores or opens the first fragment
 * screen. Registration happens after super.onCreate and unregistration after super.onDestroy, so
 * the tracker sees the activity only while it exists. ON_START and ON_STOP events delivered to
 * this observer are forwarded to overridable foreground and background hooks.
 */
package com.jaldelin.fieldserviceapp.mvvm.activity

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.jaldelin.fieldserviceapp.injection2.BaseCoroutineViewModel
import com.jaldelin.fieldserviceapp.mvvm.application.AppComponent
import com.jaldelin.fieldserviceapp.mvvm.application.FSAJaldelinApplication
import com.jaldelin.presentation.base.ActiveScreen
import com.jaldelin.presentation.component.AppComponent as BaseComponent

abstract class AbstractActivity<B : ViewDataBinding?,
        VM : BaseCoroutineViewModel,
        IC : BaseComponent> : com.jaldelin.presentation.base.BaseActivity<B, VM, IC>(),
    LifecycleObserver {

    /**
     * Null when the application is not an FSAJaldelinApplication; a non-null component of another
     * type makes the cast throw.
     */
    @Suppress("UNCHECKED_CAST")
    protected val appComponent: AppComponent?
        get() = (application as? FSAJaldelinApplication)?.component as AppComponent?


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        FSAJaldelinApplication.tracker.registerActivity(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        FSAJaldelinApplication.tracker.unregisterActivity(this)
    }

    /**
     * Opens the initial screen when the fragment back stack is empty,
     * otherwise sets the current fragment from the fragment back stack
     */
    fun <V : ActiveScreen<*, *>> openInitialScreen(
        initialScreenClazz: Class<V>,
        bundle: Bundle? = null
    ) {
        // For an empty back stack the count is 0, so lastIndex is -1 and the initial screen is
        // opened.
        val lastIndex = supportFragmentManager.backStackEntryCount - 1
        if (lastIndex < 0) {
            navigateToFragmentWithArgs(initialScreenClazz, bundle)
        } else {
            // active screen restored
            val backStackEntry = supportFragmentManager.getBackStackEntryAt(lastIndex)
            // Relies on the fragment having been added with a tag equal to its back-stack entry
            // name; if none is found, the non-null cast throws.
            currentFragment = supportFragmentManager.findFragmentByTag(backStackEntry.name) as ActiveScreen<*, *>
        }
    }

    /**
     * Empty hook for subclasses; it is called on every ON_START this observer receives.
     */
    open fun onForeground() {
    }

    /**
     * Empty hook for subclasses; it is called on every ON_STOP this observer receives.
     */
    open fun onBackground() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForegroundEvent() {
        onForeground()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onBackgroundEvent() {
        onBackground()
    }
}
