package com.jaldelin.fieldserviceapp.home.ticketdetails

import android.view.View
import androidx.databinding.ViewDataBinding
import com.jaldelin.fieldserviceapp.BR
import com.jaldelin.fieldserviceapp.di.BaseMainFragment
import com.jaldelin.fieldserviceapp.home.ticketdetails.callbacks.DaggerTicketDetailsComponent
import com.jaldelin.fieldserviceapp.home.ticketdetails.callbacks.TicketDetailsComponent
import com.jaldelin.fieldserviceapp.injection2.BaseCoroutineViewModel
import com.jaldelin.presentation.component.LifecycleComponent
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

/**
 * Base of the ticket details screen and its tabs. They all take their view models from one
 * TicketDetailsComponent, so they share one TicketDetailsSharedViewModel: the first screen that
 * builds the component keeps it in the companion until it is set back to null (the details
 * screen does so when it is destroyed).
 */
abstract class TicketDetailsBaseFragment<B : ViewDataBinding, VM : BaseCoroutineViewModel> :
    BaseMainFragment<B, VM, TicketDetailsComponent>() {

    companion object {
        private var component: TicketDetailsComponent? = null

        fun setListener(component: TicketDetailsComponent?) {
            this.component = component
        }
    }

    /**
     * The list adapter of the tab, made with the view.
     */
    var bindingHolder: GroupAdapter<GroupieViewHolder>? = null
        private set

    override fun createComponent(lifecycleComponent: LifecycleComponent): TicketDetailsComponent =
        Companion.component ?: DaggerTicketDetailsComponent.builder()
            .applicationComponent(appComponent!!)
            .presentationComponentBuilder(lifecycleComponent)
            .build()
            .also { setListener(it) }

    abstract override fun inject(component: TicketDetailsComponent?)

    abstract override fun getViewModelClass(): Class<VM>

    /**
     * Data binding variable id the view model is bound to; a tab whose layout binds no view model
     * keeps _all.
     */
    override fun getBindingVariable(): Int = BR._all

    /**
     * Title of the toolbar as a string resource; 0 leaves the title to getToolbarTitle.
     */
    protected open fun getToolbarTitleId(): Int = 0

    override fun getToolbarTitle(): String? =
        getToolbarTitleId().takeIf { it != 0 }?.let { getString(it) } ?: super.getToolbarTitle()

    override fun onViewCreated(view: View) {
        bindingHolder = GroupAdapter()
        super.onViewCreated(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bindingHolder = null
    }
}
