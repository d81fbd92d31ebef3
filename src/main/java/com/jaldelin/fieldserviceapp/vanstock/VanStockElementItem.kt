package com.jaldelin.fieldserviceapp.vanstock

import android.widget.PopupMenu
import com.jaldelin.fieldserviceapp.R
import com.jaldelin.fieldserviceapp.databinding.TabSearchBinding
import com.jaldelin.fieldserviceapp.stock.VanStockPartViewModel
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

/**
 * Browse row of one van-stock part. The save button confirms the part with the in-car location
 * typed in (onSelect), the cancel button puts the stored location back, and the location button
 * offers the locations used so far (locations, read on each tap). A tap on the description folds
 * or unfolds the part's compatible models.
 */
class VanStockElementItem(
    val item: VanStockPartViewModel,
    private val onSelect: (VanStockPartViewModel) -> Unit,
    private val locations: () -> List<String>,
) : BindableItem<TabSearchBinding>(), ExpandableItem {

    private var expandableGroup: ExpandableGroup? = null

    /**
     * Whether the group of compatible models starts unfolded.
     */
    val expandListener: Boolean
        get() = item.isExpanded

    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        expandableGroup = onToggleListener
    }

    override fun getLayout(): Int = R.layout.item_van_stock_element

    override fun bind(viewBinding: TabSearchBinding, position: Int) {
        viewBinding.setViewModel(item)
        viewBinding.tabsHeader.root.setOnClickListener { expandableGroup?.onToggleExpanded() }
        viewBinding.clearButton.setOnClickListener {
            item.setComment(viewBinding.searchInput.text.toString())
            item.setInStock(true)
            onSelect(item)
        }
        viewBinding.applyButton.setOnClickListener { viewBinding.searchInput.setText(item.location) }
        viewBinding.searchButton.setOnClickListener { button ->
            val menu = PopupMenu(button.context, button)
            locations().forEach { menu.menu.add(it) }
            menu.setOnMenuItemClickListener { chosen ->
                viewBinding.searchInput.setText(chosen.title)
                true
            }
            menu.show()
        }
    }

    override fun isSameAs(other: Item<*>): Boolean =
        other is VanStockElementItem && other.item.partNumber == item.partNumber
}
