package com.jaldelin.fieldserviceapp.home.parts.management.items

import android.view.View
import app.part.model.Part2
import com.jaldelin.applicationservice.domain.part.configuration.Carrier
import com.jaldelin.fieldserviceapp.R
import com.jaldelin.fieldserviceapp.databinding.PartManagementItemBinding
import com.jaldelin.fieldserviceapp.home.parts.management.PartReturnInfo
import com.jaldelin.fieldserviceapp.home.parts.management.model.ReceivedPart
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

/**
 * Row of a received part: the check box selects it for a joint return, a tap on the row opens
 * its details, the ticket button opens its ticket and the return button returns this part alone
 * through one of its carriers. The red bar marks a part with a return reminder.
 */
class ConfirmedPartItem(
    private val receivedPart: ReceivedPart,
    private val onSelectionChanged: (Part2, Boolean) -> Unit,
    private val onDetailsClicked: (Long?, Long) -> Unit,
    private val onTicketClicked: (Long) -> Unit,
    private val onReturnClicked: (List<Carrier>, PartReturnInfo) -> Unit,
) : BindableItem<PartManagementItemBinding>() {

    override fun getLayout(): Int = R.layout.item_confirmed_part

    override fun bind(viewBinding: PartManagementItemBinding, position: Int) {
        val part = receivedPart.part
        viewBinding.setPart(receivedPart)
        // The listener is cleared first, so setting the bound state does not report a change.
        viewBinding.selectCheckBox.setOnCheckedChangeListener(null)
        viewBinding.selectCheckBox.isChecked = receivedPart.isReadyToReturn
        viewBinding.selectCheckBox.setOnCheckedChangeListener { _, checked -> onSelectionChanged(part, checked) }
        viewBinding.contentLayout.setOnClickListener { onDetailsClicked(part.ticketId, part.positionIdent) }
        viewBinding.confirmButton.visibility = if (part.ticketId != null) View.VISIBLE else View.GONE
        viewBinding.confirmButton.setOnClickListener { part.ticketId?.let(onTicketClicked) }
        viewBinding.cancelButton.setOnClickListener {
            onReturnClicked(part.availableCarriers, PartReturnInfo.Companion.fromPart(part))
        }
        viewBinding.bottomDivider.visibility = if (part.hasReturnReminder()) View.VISIBLE else View.GONE
    }

    override fun isSameAs(other: Item<*>): Boolean =
        other is ConfirmedPartItem && other.receivedPart.part.isSamePart(receivedPart.part)

    override fun hasSameContentAs(other: Item<*>): Boolean =
        other is ConfirmedPartItem && other.receivedPart == receivedPart
}
