/*
 * Shows a ticket's parts as a list and routes the user's actions on it back to the parts view
 * model, to dialogs or to part management. onViewCreated attaches the adapter, the retry button
 * and an observer of partsLiveData. Each emission of ticket state and parts is turned into list
 * items and handed to bindingHolder in one update. A Part2 becomes a received item plus a returned
 * button, or a delivered item, depending on its received flag and the ticket state; a van stock
 * wrapper gets its own item.
 */
package com.jaldelin.fieldserviceapp.home.ticketdetails.parts

import android.os.Bundle
import android.view.View
import app.part.model.Part2
import app.update.AppInfoModel
import com.jaldelin.applicationservice.database.rawjson.ticket.InfoType
import com.jaldelin.applicationservice.database.repository.ticket.assignment.TicketState
import com.jaldelin.applicationservice.database.repository.ticket.assignment.TicketStates
import com.jaldelin.applicationservice.domain.part.configuration.Carrier
import com.jaldelin.fieldserviceapp.R
import com.jaldelin.fieldserviceapp.databinding.TicketDetailsBinding5
import com.jaldelin.fieldserviceapp.home.parts.NotConfirmedPartDialog
import com.jaldelin.fieldserviceapp.home.parts.management.PartManagementFragment
import com.jaldelin.fieldserviceapp.home.parts.management.items.DeliveredPartItem
import com.jaldelin.fieldserviceapp.home.parts.management.items.PartReturnedButtonItem
import com.jaldelin.fieldserviceapp.home.parts.management.items.ReceivedPartItem
import com.jaldelin.fieldserviceapp.home.ticketdetails.TicketDetailsBaseFragment
import com.jaldelin.fieldserviceapp.home.ticketdetails.callbacks.TicketDetailsComponent
import com.jaldelin.fieldserviceapp.home.ticketdetails.parts.vanstock.VanStockPartItem
import com.jaldelin.fieldserviceapp.home.ticketdetails.parts.vanstock.VanStockPartWrapper
import com.jaldelin.fieldserviceapp.home.ticketdetails.reschedule.RescheduleDialog
import com.jaldelin.fieldserviceapp.util.notifications.NotificationMessage
import com.jaldelin.fieldserviceapp.util.notifications.NotificationType
import com.jaldelin.fieldserviceapp.util.openDetailFragment
import com.xwray.groupie.Item
import org.greenrobot.eventbus.EventBus

class TicketDetailsPartsFragment : TicketDetailsBaseFragment<TicketDetailsBinding5, TicketDetailsPartsViewModel>() {
    companion object {}

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // The list is set up here so that parts submitted by the observer below have an adapter to
        // go to. If bindingHolder is null, update is skipped and nothing is shown.
        binding.detailsList.adapter = bindingHolder
        binding.retryButton.setOnClickListener {
            openInfoDialog(InfoType.PartRequestInfo)
        }
        viewModel.partsLiveData.observe(viewLifecycleOwner) {
            showParts(it.first, it.second)
        }
    }

    private fun showParts(ticketState: TicketState, parts: List<AppInfoModel>) {
        // Rebuilt from scratch on each emission, so the adapter always gets the whole list, not
        // just the changes.
        val list = ArrayList<Item<*>>()
        // Parts keep the order the view model built them in. Any AppInfoModel other than Part2 or
        // VanStockPartWrapper throws.
        parts.forEach {
            when (it) {
                is Part2 -> {
                    addPartItems(
                        list = list,
                        part = it,
                        ticketState = ticketState
                    )
                }
                is VanStockPartWrapper -> {
                    list += VanStockPartItem(
                        it
                    )
                }
                else -> throw UnsupportedOperationException("No View Holder for this type")
            }

        }
        bindingHolder?.update(
            list
        )
    }

    private fun addPartItems(list: MutableList<Item<*>>, part: Part2, ticketState: TicketState) = when {
        // receivedState is nullable: only true takes this branch, and null or false give a
        // delivered item. For example, a received part on a ticket in an on-site state adds two
        // items; once the ticket leaves those states it adds one DeliveredPartItem.
        part.receivedState == true && TicketStates.onSiteStates.contains(ticketState) -> {
            list += ReceivedPartItem(
                model = part,
                enabled = false,
                partUpdateCallback = {
                    viewModel.updatePart(it)
                }
            )

            // Added right after its received item, so the pair stays together in the list.
            list.add(PartReturnedButtonItem(
                part = part,
                forGroup = true,
                showManagementAnyway = false,
                onControlClick = { carriers ->
                    openProjectSelection(carriers)
                }
            ))
        }
        else -> {
            list.add(DeliveredPartItem(
                part = part,
                onAssignedListener = { assigned ->
                    confirmOrAssign(assigned, part.ticketId, part.positionIdent)
                },
                onInfoClickedListener = { assignmentId, posIdent ->
                    openDetailFragment(assignmentId ?: 0L, posIdent)
                }
            ))
        }
    }

    override fun inject(component: TicketDetailsComponent?) {
        // With a null component nothing is injected.
        component?.injectNavigation(this)
    }

    private fun openInfoDialog(
        type: InfoType
    ) {
        // The dialog gets the info type and the current ticket id only through this arguments
        // bundle.
        val bundle = Bundle()

        bundle.putSerializable("DialogType", type)
        bundle.putLong("TicketId", viewModel.ticketId)

        RescheduleDialog()
            .apply {
                // A notification is posted only when the dialog reports sent as true; otherwise
                // nothing is shown.
                setOnConfirmed { sent ->
                    if (sent) {
                        EventBus.getDefault().post(
                            NotificationMessage(
                                R.string.notification_parts_sent,
                                NotificationType.INFO
                            )
                        )
                    }
                }
                // Set before show2, so the arguments are in place when the dialog is shown.
                arguments = bundle
                show2(this@TicketDetailsPartsFragment.parentFragmentManager)
            }
    }

    override fun getViewModelClass(): Class<TicketDetailsPartsViewModel> =
        TicketDetailsPartsViewModel::class.java

    override fun getBindingVariable(): Int = 84

    override fun getLayoutId(): Int = R.layout.fragment_ticket_details_parts

    private fun openProjectSelection(carriers: List<Carrier>) {
        val bundle = Bundle()
        // Carriers go as a Parcelable array, plus a flag marking that part management was opened
        // from the ticket reporting flow.
        bundle.putParcelableArray("configuration_project", carriers.toTypedArray())
        bundle.putBoolean("opened_from_ticket_reporting_flow", true)

        navigateTo(PartManagementFragment::class.java, bundle)
    }

    private fun confirmOrAssign(confirmed: Boolean, assignmentId: Long?, posIdent: Long) {
        // True confirms through the view model at once; false opens NotConfirmedPartDialog with
        // the same ids, a null assignment id becoming 0L.
        if (confirmed) {
            viewModel.confirmPart(assignmentId, posIdent)
        } else {
            NotConfirmedPartDialog().apply {
                arguments = Bundle().apply {
                    putLong("assignmentId", assignmentId ?: 0L)
                    putLong("posIdent", posIdent)
                }
            }.show2(parentFragmentManager)
        }
    }
}
