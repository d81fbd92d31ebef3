package com.jaldelin.fieldserviceapp.home.parts.management.items

import app.part.model.Part2
import com.jaldelin.fieldserviceapp.R
import com.jaldelin.fieldserviceapp.databinding.TicketItemBaseBinding
import com.jaldelin.fieldserviceapp.home.parts.PartStatusChecks
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

/**
 * Row of a part on its way to the engineer: a tap on the received mark confirms it (or takes the
 * confirmation back), a tap on the title opens the part's details and a tap on the status opens
 * its ticket.
 */
class DeliveredPartItem @JvmOverloads constructor(
    private val part: Part2,
    private val onAssignedListener: (Boolean) -> Unit,
    private val onTicketClickedListener: (Long) -> Unit = {},
    private val onInfoClickedListener: (Long?, Long) -> Unit,
) : BindableItem<TicketItemBaseBinding>() {

    override fun getLayout(): Int = R.layout.item_delivered_part

    override fun bind(viewBinding: TicketItemBaseBinding, position: Int) {
        viewBinding.setItem(part)
        viewBinding.itemContainer.setOnClickListener { onAssignedListener(part.receivedState != true) }
        viewBinding.textViewItemTitle.setOnClickListener { onInfoClickedListener(part.ticketId, part.positionIdent) }
        viewBinding.textViewTicketStatusData.setOnClickListener { part.ticketId?.let(onTicketClickedListener) }
    }

    override fun isSameAs(other: Item<*>): Boolean =
        other is DeliveredPartItem && other.part.isSamePart(part)

    override fun hasSameContentAs(other: Item<*>): Boolean =
        other is DeliveredPartItem && PartStatusChecks.isSameAs(other.part, part)
}
