/*
 * Header row of a PartContainer inside a Groupie ExpandableGroup. The group hands itself over
 * through setExpandableGroup, and the click listener set in bind toggles that group. Rows match by
 * container name and are redrawn when the container or its ready flag differs.
 */
package com.jaldelin.fieldserviceapp.home.parts.management.items

import com.jaldelin.fieldserviceapp.R
import com.jaldelin.fieldserviceapp.databinding.PartHeaderBinding
import com.jaldelin.fieldserviceapp.home.parts.management.model.PartContainer
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

/**
 * Header of a group of received parts (name and part count); a tap folds or unfolds the group.
 */
class PartContainerHeaderItem(
    private val container: PartContainer,
) : BindableItem<PartHeaderBinding>(), ExpandableItem {

    /**
     * Null until the owning group calls setExpandableGroup; a tap before then does nothing.
     */
    private var expandableGroup: ExpandableGroup? = null

    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        expandableGroup = onToggleListener
    }

    override fun getLayout(): Int = R.layout.item_part_container_header

    override fun bind(viewBinding: PartHeaderBinding, position: Int) {
        viewBinding.setViewModel(container)
        viewBinding.root.setOnClickListener { expandableGroup?.onToggleExpanded() }
    }

    override fun isSameAs(other: Item<*>): Boolean =
        other is PartContainerHeaderItem && other.container.name == container.name

    /**
     * The content is unchanged only when the containers are equal and their isReady flags also
     * agree.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean =
        other is PartContainerHeaderItem && other.container == container && other.container.isReady == container.isReady
}
