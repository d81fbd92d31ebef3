package com.jaldelin.fieldserviceapp.vanstock

import com.jaldelin.fieldserviceapp.R
import com.jaldelin.fieldserviceapp.databinding.StringValueBinding
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

/**
 * A device model the part fits; a tap hands the model name to onClick (the search field).
 */
class CompatibleModelItem(
    private val model: String,
    private val onClick: (String) -> Unit,
) : BindableItem<StringValueBinding>() {

    override fun getLayout(): Int = R.layout.item_van_stock_compatible_model

    override fun bind(viewBinding: StringValueBinding, position: Int) {
        viewBinding.setText(model)
        viewBinding.root.setOnClickListener { onClick(model) }
    }

    override fun isSameAs(other: Item<*>): Boolean =
        other is CompatibleModelItem && other.model == model
}
