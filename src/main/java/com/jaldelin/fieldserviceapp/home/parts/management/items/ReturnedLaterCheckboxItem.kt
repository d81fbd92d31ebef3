package com.jaldelin.fieldserviceapp.home.parts.management.items

import android.view.View
import app.part.model.Part2
import com.jaldelin.fieldserviceapp.R
import com.jaldelin.fieldserviceapp.databinding.PartLeftBindingBase
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

/**
 * Check box of the report's parts group: the engineer confirms that a part ready to return is
 * returned later. The answer is kept as the part's userConfirmed and reported through
 * onPartUpdate; a read-only report shows the answer without letting it change. Until an answer
 * is given the error text asks for one.
 */
class ReturnedLaterCheckboxItem(
    private val part: Part2,
    private val readOnly: Boolean,
    private val onPartUpdate: (Part2) -> Unit,
) : BindableItem<PartLeftBindingBase>() {

    override fun getLayout(): Int = R.layout.item_group_checkbox_returned_later

    override fun bind(viewBinding: PartLeftBindingBase, position: Int) {
        viewBinding.setPart(part)
        viewBinding.partLeftOnSite.setOnCheckedChangeListener(null)
        viewBinding.partLeftOnSite.isChecked = part.userConfirmed == true
        viewBinding.partLeftOnSite.isEnabled = !readOnly
        viewBinding.errorMessage.visibility = if (part.userConfirmed == null && !readOnly) View.VISIBLE else View.GONE
        viewBinding.partLeftOnSite.setOnCheckedChangeListener { _, checked ->
            part.userConfirmed = checked
            viewBinding.errorMessage.visibility = View.GONE
            onPartUpdate(part)
        }
    }

    override fun isSameAs(other: Item<*>): Boolean =
        other is ReturnedLaterCheckboxItem && other.part.isSamePart(part)
}
