package com.jaldelin.fieldserviceapp.injection

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.jaldelin.fieldserviceapp.di.Injector
import com.jaldelin.fieldserviceapp.injection2.BaseCoroutineViewModel
import com.jaldelin.fieldserviceapp.mvvm.application.FSAJaldelinApplication
import com.jaldelin.fieldserviceapp.util.hideKeyboard
import com.jaldelin.presentation.base.BaseFragment
import com.jaldelin.presentation.component.DependentComponent
import com.jaldelin.fieldserviceapp.injection.dialog.DaggerDialogComponent
import com.jaldelin.fieldserviceapp.injection.dialog.DialogComponent

/**
 * Base for dialog fragments. Dependencies are injected after view setup, and the component is
 * built on top of the application component.
 */
abstract class BaseDialogFragment<B : ViewDataBinding, VM : BaseCoroutineViewModel> :
    BaseFragment<B, VM, DialogComponent>() {
    companion object {
    }

    val viewCache = mutableMapOf<Int, View>()

    override fun onDestroyView() {
        // The keyboard is hidden before super.onDestroyView, while the view still exists.
        view?.hideKeyboard()
        super.onDestroyView()
    }

    override fun setupView(view: View) {
        super.setupView(view)

        // Runs after super.setupView, so injected fields are not yet set during the base setup.
        Injector.inject(this)
    }

    override fun createComponent(baseDialogFragmentComponent: DependentComponent): DialogComponent {
        // Throws if the fragment has no activity or the application is not
        // FSAJaldelinApplication.
        return DaggerDialogComponent.builder().setPresentationComponent(baseDialogFragmentComponent)
            .setApplication((activity?.application as FSAJaldelinApplication).component).build()
    }

    /**
     * Method to start an activity and keep it in the stack when the activity is opened
     * @param clazz activity class to start
     * @param requestCode request code for the result
     * @param bundle extras passed to the activity, or null
     */
    fun <T> launchActivityKeepInStack(clazz: Class<T>, requestCode: Int, bundle: Bundle?) {
        // A bundle passed in by the caller is changed in place by the flag below.
        val mBundle = bundle?: Bundle()
        mBundle.putBoolean("keep_in_stack_key", true)
        val intent = Intent(activity, clazz)
        intent.putExtra("activity_bundle_extra_key", mBundle)
        startActivityForResult(intent, requestCode)
    }

    override fun onDestroy() {
        super.onDestroy()
        clearViewCache()
    }

    protected open fun clearViewCache() {
        viewCache.clear()
    }
}
