/*
 * Shows a ticket's tags as chips in a chip group, driven by the overview view model's ticket. Each
 * time that ticket emits, inactive tags lose their chip. Every active tag's chip is removed,
 * inflated again and then added. Each chip's view id is set to its tag id, so later updates can
 * find it.
 */
package com.jaldelin.fieldserviceapp.home.ticketdetails.tags

import android.view.View
import androidx.lifecycle.Observer
import app.ticket.TicketAssignment
import com.google.android.material.chip.Chip
import com.jaldelin.applicationservice.database.rawjson.ticket.TagItem
import com.jaldelin.fieldserviceapp.R
import com.jaldelin.fieldserviceapp.databinding.ChipGroupBinding
import com.jaldelin.fieldserviceapp.home.ticketdetails.TicketDetailsBaseFragment
import com.jaldelin.fieldserviceapp.home.ticketdetails.callbacks.TicketDetailsComponent
import com.jaldelin.fieldserviceapp.home.ticketdetails.overview.TicketDetailsOverviewViewModel
import com.jaldelin.fieldserviceapp.util.reobserve

class TagsFragment : TicketDetailsBaseFragment<ChipGroupBinding, TicketDetailsOverviewViewModel>() {

    /**
     * Created once per fragment instance, so the same Observer object is passed to reobserve each
     * time the view is created.
     */
    private val observer by lazy {
        Observer<TicketAssignment?> {
            renderTags(it)
        }
    }

    private fun createChip(tagItem: TagItem) =
            (layoutInflater.inflate(R.layout.item_chip, binding.chipGroup, false) as Chip).apply {
                id = tagItem.id
                text = tagItem.content
            }

    private fun replaceChip(tagItem: TagItem): Chip {
        removeChip(tagItem)
        return createChip(tagItem)
    }

    /**
     * A null ticket leaves the current chips as they are.
     */
    private fun renderTags(ticket: TicketAssignment?) {
        ticket ?: return

        ticket.getTags()?.filter { it.active != true }?.forEach { removeChip(it) }
        // Removing before adding keeps a repeated emission from stacking a second chip for the
        // same tag id. For example, with tag 4 active and tag 7 inactive, one chip with id 4
        // remains and none with id 7.
        ticket.getTags().filter { it.active == true }?.map {
            replaceChip(it)
        }?.forEach {
            binding.chipGroup.addView(it)
        }
    }

    private fun removeChip(tagItem: TagItem) {
        // Finds the chip by the tag id that createChip assigned as its view id.
        binding.chipGroup.removeView(binding.chipGroup.findViewById(tagItem.id))
    }

    override fun inject(component: TicketDetailsComponent?) {
        component?.injectLog(this)
    }

    override fun getLayoutId(): Int = R.layout.fragment_ticket_details_tags

    override fun getViewModelClass(): Class<TicketDetailsOverviewViewModel> =
            TicketDetailsOverviewViewModel::class.java

    override fun getToolbarTitleId(): Int = 0


    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        viewModel.ticket.reobserve(viewLifecycleOwner, observer)
    }
}
