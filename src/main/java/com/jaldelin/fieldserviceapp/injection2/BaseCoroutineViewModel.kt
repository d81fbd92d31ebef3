/*
 * A ViewModel base that is also a coroutine scope and an Observable for data binding. Its
 * coroutine context joins the injected main dispatcher, a Job of its own and the log service's
 * exception handler, and onCleared cancels that Job. A second scope adds the same handler to the
 * provider's scope. Registered binding callbacks re-read the whole model when notifyChange is
 * called.
 */
package com.jaldelin.fieldserviceapp.injection2

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.ViewModel
import app.core.util.dispatch.DispatcherProvider
import com.jaldelin.applicationservice.sync.LogApplicationService
import com.jaldelin.presentation.viewmodel.BaseViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.plus

open class BaseCoroutineViewModel : ViewModel(), BaseViewModel, CoroutineScope, Observable {

    companion object {
        private val TAG = BaseCoroutineViewModel::class.java.simpleName
    }

    @Inject
    lateinit var contextProvider: DispatcherProvider

    @Inject
    lateinit var logService: LogApplicationService

    /**
     * This is built lazily, so it must not be read before both injected fields are set.
     */
    override val coroutineContext: CoroutineContext by lazy {
        contextProvider.main + Job() + logService.exceptionHandler
    }

    /**
     * This has no Job of its own, so onCleared does not cancel it.
     */
    val scope: CoroutineScope by lazy {
        contextProvider.scope + logService.exceptionHandler
    }

    /**
     * The screens' bindings register the view model itself as an observable variable.
     */
    private val propertyCallbacks = PropertyChangeRegistry()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        propertyCallbacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        propertyCallbacks.remove(callback)
    }

    /** Tells the bindings that hold this view model to read it again. */
    fun notifyChange() = propertyCallbacks.notifyCallbacks(this, 0, null)

    override fun onCleared() {
        // If the context was never read, this first builds it, which needs injection to have
        // finished.
        coroutineContext.cancel()

        super.onCleared()
    }
}
