/*
 * Backs a billing exception form for one ticket: it loads the selectable exception constants,
 * tracks the chosen constant and the description, and saves a new BillingException through the
 * service. Work runs in the caller's parentScope, and observable fields that feed the form are
 * written on the main dispatcher. canSubmit is true only while a constant is selected and the
 * description is non-blank. It is recomputed from the selectedException setter and from a
 * description change listener.
 */
package com.jaldelin.fieldserviceapp.home.ticketdetails.billingexception

import androidx.databinding.ObservableBoolean
import androidx.databinding.Observable
import androidx.databinding.ObservableField

import com.jaldelin.applicationservice.database.rawjson.ticket.Constant
import com.jaldelin.applicationservice.sync.BillingExceptionService
import com.jaldelin.fieldserviceapp.custom.DisplayOption
import com.jaldelin.fieldserviceapp.util.addOnPropertyChanged

import app.core.util.dispatch.DispatcherProvider
import app.core.util.MiscUtilsKt.empty
import app.ticket.billing.BillingException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BillingExceptionFormViewModel(
    val service: BillingExceptionService,
    val ticketId: Long,
    private val readOnly: Boolean,
    private val parentScope: CoroutineScope,
    private val contextProvider: DispatcherProvider
) {
    val exceptionOptions = ObservableField<List<DisplayOption<Constant>>>(emptyList())
    val description = ObservableField<String>(empty(String))
    val canSubmit = ObservableBoolean(false)
    val maxLength = 5

    var selectedOption: Observable.OnPropertyChangedCallback? = null
    var selectedException: Constant? = null
        set(loggedInUser) {
            // Checks the incoming value rather than field, so the result is correct even though
            // field is assigned afterwards. Selecting a constant while the description is "Broken
            // part" makes canSubmit true, and setting null makes it false.
            canSubmit.set(
                loggedInUser != null && !description.get().isNullOrBlank()
            )
            field = loggedInUser
        }
    val isReadOnly: Boolean
        get() {
            return readOnly
        }

    fun submitBillingException() {
        // Uses the same checks as canSubmit, so a call with no constant or a blank description
        // does nothing.
        val selected = selectedException ?: return
        val desc = description.get()
        if (desc.isNullOrBlank()) return

        parentScope.launch {
            val exception = BillingException(
                null,
                ticketId,
                selected,
                desc
            )

            service.saveBillingException(exception)

            // clear UI
            selectedException = null
            // By this point the setter has already set canSubmit to false. Clearing the
            // description on main also fires the description listener, which keeps canSubmit
            // false.
            withContext(contextProvider.main) {
                description.set(empty(String))
            }
        }
    }

    fun refreshExceptions() {
        // exceptionOptions starts as an empty list, so this returns early only if the field was
        // later set to null.
        if (exceptionOptions.get() == null) return

        // notify observers of the current value again
        exceptionOptions.notifyChange()
    }

    init {
        // load the billing exception options
        parentScope.launch {
            // Constants with no display text are dropped. A blank option with a null value is put
            // first, so the form can start with nothing chosen.
            val options = service.getBillingExceptionConstants()
                .mapNotNull { constant ->
                    constant.displayText?.let { DisplayOption(constant, it) }
                }
                .toMutableList()

            // add a blank default option
            options.add(0, DisplayOption(null, empty(String)))

            withContext(contextProvider.main) {
                exceptionOptions.set(options)
            }
        }

        // Re-checks canSubmit on every description edit. The description starts empty, so
        // canSubmit starts false.
        description.addOnPropertyChanged {
            canSubmit.set(!it.get().isNullOrBlank() && selectedException != null)
        }
    }
}
