/*
 * Shows received parts grouped by container in an expandable list. When the view model publishes a
 * selected id, it opens ticket details for that id. A part-return dialog opens for the largest
 * carrier group when the title is tapped, or for a single part from its row. The dialog is created
 * through a fragment factory installed in onCreate, which passes the reported parts and report
 * data to the view model.
 */
package com.jaldelin.fieldserviceapp.home.parts.management

import android.os.Bundle
import android.view.View
import com.jaldelin.applicationservice.domain.part.configuration.Carrier
import com.jaldelin.fieldserviceapp.R
import com.jaldelin.fieldserviceapp.base.LinearLayoutManagerWithSmoothScroller
import com.jaldelin.fieldserviceapp.databinding.PartsManagementBinding2
import com.jaldelin.fieldserviceapp.home.parts.management.base.ManagementFragment
import com.jaldelin.fieldserviceapp.home.parts.management.items.ConfirmedPartItem
import com.jaldelin.fieldserviceapp.home.parts.management.items.PartContainerHeaderItem
import com.jaldelin.fieldserviceapp.home.parts.management.di.PartsComponent
import com.jaldelin.fieldserviceapp.home.parts.management.model.PartContainer
import com.jaldelin.fieldserviceapp.home.parts.management.partreturn.PartReturnDialog
import com.jaldelin.fieldserviceapp.home.parts.management.partreturn.ReturnFragmentFactory
import com.jaldelin.fieldserviceapp.home.ticketdetails.TicketDetailsFragment
import com.jaldelin.fieldserviceapp.injection.BaseDialogFragment
import com.jaldelin.fieldserviceapp.util.openDetailFragment

class ReceivedPartsFragment : ManagementFragment<PartsManagementBinding2, ReceivedPartsViewModel>() {

    private fun navigateTo(ticketId: Long) {
        val args = Bundle()
        args.putLong("TicketId", ticketId)
        navigateTo(TicketDetailsFragment::class.java, args)
    }

    private fun onPartsChanged(partList: List<PartContainer>) {
        bindParts(partList)
    }

    private fun onTicketIdChanged(ticketId: Long) {
        navigateTo(ticketId)
    }

    private fun onReturnClicked(view: View) {
        // A null group means there is nothing to return, so the tap is ignored; otherwise first
        // holds the carriers and second holds the return info.
        val group = viewModel.largestCarrierGroup ?: return
        showReturnDialog(group.first, group.second)
    }

    private fun showReturnDialog(
        carrierList: List<Carrier>,
        partsReturnInfo: List<PartReturnInfo>,
    ) {
        val activity = activity ?: return
        // Created through the parent manager's factory, which onCreate replaces with
        // ReturnFragmentFactory so the dialog gets the reporting callback; if the result is not a
        // BaseDialogFragment, no dialog is shown.
        val dialog = parentFragmentManager.fragmentFactory.instantiate(
            activity.classLoader,
            PartReturnDialog::class.java.name,
        ) as? BaseDialogFragment<*, *> ?: return
        val args = Bundle()
        args.putParcelableArray(
            "configuration_project",
            carrierList.toTypedArray(),
        )
        // Tells the dialog whether it was opened from the ticket reporting flow, using the view
        // model's flag.
        args.putBoolean(
            "opened_from_ticket_reporting_flow",
            viewModel.isReportEnabled,
        )
        args.putParcelableArray("Parts_return_info", partsReturnInfo.toTypedArray())
        dialog.arguments = args
        dialog.show2(parentFragmentManager)
    }

    private fun bindParts(partList: List<PartContainer>) {
        // Each container becomes a group that starts expanded, headed by the container and holding
        // one row per part. A row's own return action wraps its single info in a one-element list,
        // so the dialog always receives a list.
        subject?.update(partList
            .map { partContainer ->
                com.xwray.groupie.ExpandableGroup(
                    PartContainerHeaderItem(partContainer),
                    true
                ).apply {
                    partContainer.partList
                        .map {
                            ConfirmedPartItem(
                                it,
                                viewModel::setPartSelected,
                                { ticketId, posIdent -> openDetailFragment(ticketId, posIdent) },
                                viewModel::onPartSelected,
                                { carriers, partsReturnInfo ->
                                    showReturnDialog(carriers, listOf(partsReturnInfo))
                                },
                            )
                        }
                        .forEach(::add)
                }
            })
    }

    private fun setupRecyclerView() {
        val recyclerView = binding.list
        recyclerView.layoutManager = LinearLayoutManagerWithSmoothScroller(
            recyclerView.context, null,
        )
        recyclerView.adapter = subject
        // A zero add duration makes new rows appear at once when the list is replaced.
        recyclerView.itemAnimator?.addDuration = 0L
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        setupRecyclerView()
        // Both observers use the view lifecycle, so they stop when the view is destroyed and are
        // registered again on the next onViewCreated.
        viewModel.partsState.observe(viewLifecycleOwner, ::onPartsChanged)
        viewModel.selectedPartId.observe(viewLifecycleOwner, ::onTicketIdChanged)
        binding.titleText.setOnClickListener(::onReturnClicked)
    }

    override fun getViewModelClass() = ReceivedPartsViewModel::class.java

    override fun getLayoutId() = R.layout.fragment_received_parts

    override fun inject(component: PartsComponent?) {
        component?.injectEditPart(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Installed before super.onCreate, so the factory is already in place for any instantiate
        // call made on the parent manager after this point. The lambda reads viewModel only when
        // the dialog reports parts.
        parentFragmentManager.fragmentFactory = ReturnFragmentFactory { partsInfo, reportData ->
            viewModel.reportParts(partsInfo, reportData)
        }
        super.onCreate(savedInstanceState)
    }
}
