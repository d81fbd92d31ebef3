package com.jaldelin.fieldserviceapp.home.parts.management.items

import android.view.View
import app.part.model.Part2
import com.jaldelin.applicationservice.domain.part.configuration.Carrier
import com.jaldelin.fieldserviceapp.R
import com.jaldelin.fieldserviceapp.databinding.ActionBindingBase
import com.jaldelin.fieldserviceapp.home.parts.PartStatusChecks
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

/**
 * Button that opens the return of a part through one of its carriers (onControlClick gets the
 * part's carriers). Once the part is returned the button gives way to the status text, unless
 * showManagementAnyway keeps it.
 */
class PartReturnedButtonItem(
    private val part: Part2,
    private val forGroup: Boolean,
    private val showManagementAnyway: Boolean,
    private val onControlClick: (List<Carrier>) -> Unit,
) : BindableItem<ActionBindingBase>() {

    override fun getLayout(): Int = R.layout.item_part_returned_button

    override fun bind(viewBinding: ActionBindingBase, position: Int) {
        viewBinding.setPart(part)
        viewBinding.setSelected(forGroup)
        val returned = PartStatusChecks.isReturnedByEngineer(part)
        viewBinding.confirmButton.visibility = if (!returned || showManagementAnyway) View.VISIBLE else View.GONE
        viewBinding.statusText.visibility = if (returned) View.VISIBLE else View.GONE
        viewBinding.confirmButton.setOnClickListener { onControlClick(part.availableCarriers) }
    }

    override fun isSameAs(other: Item<*>): Boolean =
        other is PartReturnedButtonItem && other.part.isSamePart(part)
}
