/*
 * Groupie header item for an expandable group of parts, with an arrow showing whether the group is
 * open. setExpandableGroup stores the group and opens it. It must run before bind, because bind
 * reads the lateinit group. Clicking the row toggles the group, then swaps the arrow and animates
 * it.
 */
package com.jaldelin.fieldserviceapp.home.parts.management.partreturn

import android.graphics.drawable.Animatable
import android.view.View
import com.jaldelin.fieldserviceapp.R
import com.jaldelin.fieldserviceapp.databinding.ImageTextBinding
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.databinding.BindableItem

class PartHeaderDelegate : BindableItem<ImageTextBinding>(), ExpandableItem {

    private lateinit var expandableGroup: ExpandableGroup

    override fun setExpandableGroup(onToggleListener: ExpandableGroup) = onToggleListener.run {
        expandableGroup = this
        setExpanded(true)
    }

    override fun bind(viewBinding: ImageTextBinding, position: Int) {
        with(viewBinding) {
            iconView.setImageResource(if (expandableGroup.isExpanded) R.drawable.collapse_animated_arrow else R.drawable.expand_animated_arrow)
            rootLayout.setOnClickListener { onToggleClicked(viewBinding, it) }
        }
    }

    override fun getLayout(): Int = R.layout.item_part_header

    private fun onToggleClicked(viewBinding: ImageTextBinding, view: View) {
        // Toggling first means updateArrow reads the new expanded state.
        expandableGroup.onToggleExpanded()
        updateArrow(viewBinding)
    }

    private fun updateArrow(binding: ImageTextBinding) {
        with(binding.iconView) {
            setImageResource(if (expandableGroup.isExpanded) R.drawable.collapse_animated_arrow else R.drawable.expand_animated_arrow)
            // Both arrow resources must be animatable drawables, or this cast throws.
            val arrowAnim = drawable as Animatable
            arrowAnim.start()
        }
    }
}
