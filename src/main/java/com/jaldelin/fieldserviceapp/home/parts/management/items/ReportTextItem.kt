package com.jaldelin.fieldserviceapp.home.parts.management.items

import android.view.View
import com.jaldelin.applicationservice.domain.part.configuration.CarrierFieldData
import com.jaldelin.fieldserviceapp.R
import com.jaldelin.fieldserviceapp.databinding.PartReturnInfoBinding
import com.xwray.groupie.databinding.BindableItem

/**
 * Row of a returned part's report: a carrier field's label and the text it was sent with.
 */
class ReportTextItem(
    private val field: CarrierFieldData,
) : BindableItem<PartReturnInfoBinding>() {

    override fun getLayout(): Int = R.layout.item_part_returned_detail

    override fun bind(viewBinding: PartReturnInfoBinding, position: Int) {
        viewBinding.firstInfo.text = field.label
        viewBinding.secondInfo.text = field.defaultValue ?: field.url.orEmpty()
        viewBinding.thirdInfo.visibility = View.GONE
    }
}
