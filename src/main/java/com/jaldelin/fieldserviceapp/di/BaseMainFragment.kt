/*
 * A base for fragments hosted in the main activity. Each time it resumes or is shown again, it
 * pushes its toolbar title, subtitle and navigation item id into MainActivity. Subclasses override
 * the three open getters, which default to null, null and 0. After the view is created it passes
 * itself to Injector.inject. It offers two ways to open screens: starting an activity for a result
 * with a keep-in-stack flag, or posting a NavigationRequest on the default EventBus.
 */
package com.jaldelin.fieldserviceapp.di

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.jaldelin.fieldserviceapp.injection2.BaseCoroutineViewModel
import com.jaldelin.fieldserviceapp.home.MainActivity
import com.jaldelin.fieldserviceapp.mvvm.application.AppComponent
import com.jaldelin.fieldserviceapp.mvvm.application.FSAJaldelinApplication
import com.jaldelin.presentation.base.BackPressHandler
import com.jaldelin.presentation.base.ComponentHost
import com.jaldelin.presentation.component.LifecycleComponent
import com.jaldelin.presentation.navigation.NavigationRequest
import com.jaldelin.presentation.navigation.NavigationTarget
import org.greenrobot.eventbus.EventBus

abstract class BaseMainFragment<B : ViewDataBinding, VM : BaseCoroutineViewModel, IC : LifecycleComponent> :
    BackPressHandler<B, VM, IC>() {
    companion object {
    }

    val viewCache = mutableMapOf<Int, View>()

    /**
     * Fragments shown or hidden through a transaction do not get onResume again, so the header is
     * refreshed here as well. Hiding leaves the header as it is.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            updateMainActivityTitle()
        }
    }

    override fun onResume() {
        super.onResume()
        updateMainActivityTitle()
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // Injection runs after super.onViewCreated returns, so injected members are not yet set
        // while the superclass prepares the view.
        Injector.inject(this)
    }

    /**
     * Null when the fragment is detached or the application has another type, because both casts
     * are safe casts.
     */
    protected val appComponent: AppComponent?
        get() = (activity?.application as? FSAJaldelinApplication)?.component

    /**
     * Method to start an activity and keep it in the stack when the activity is opened
     * @param clazz activity class to start
     * @param requestCode request code for the result
     * @param bundle extras passed to the activity, or null
     */
    fun <T> launchActivityKeepInStack(clazz: Class<T>, requestCode: Int, bundle: Bundle?) {
        val mBundle = bundle ?: Bundle()
        // A non-null caller bundle is changed in place, so the caller's bundle keeps this flag
        // afterwards.
        mBundle.putBoolean("keep_in_stack_key", true)
        val intent = Intent(activity, clazz)
        // The extras travel nested under one key rather than merged into the intent's own extras.
        intent.putExtra("activity_bundle_extra_key", mBundle)
        startActivityForResult(intent, requestCode)
    }

    /**
     * Opens the screen in the hosting activity, which takes the request from the EventBus
     * (BaseActivity.onNavigationEvent).
     */
    fun <T : ComponentHost<*, *>> navigateTo(clazz: Class<T>, bundle: Bundle?) {
        EventBus.getDefault().post(NavigationRequest(clazz, bundle, NavigationTarget.FRAGMENT))
    }

    protected open fun getToolbarTitle(): String? = null

    protected open fun getToolbarSubtitle(): String? = null

    protected open fun getNavigationItemId(): Int = 0

    protected fun updateMainActivityTitle() {
        val mainActivity = activity
        // Does nothing when the fragment is detached (activity is null) or is hosted by any other
        // activity.
        if (mainActivity is MainActivity) {
            mainActivity.updateHeader(title = getToolbarTitle(), subtitle = getToolbarSubtitle())
            mainActivity.setCheckedNavItem(getNavigationItemId())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        clearViewCache()
    }

    /**
     * An override that skips super leaves viewCache filled after onDestroy.
     */
    protected open fun clearViewCache() {
        viewCache.clear()
    }
}
