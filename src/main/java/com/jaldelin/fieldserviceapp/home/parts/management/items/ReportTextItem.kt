package com.jaldelin.fieldserviceapp.home.parts.management.items

import com.jaldelin.applicationservice.domain.part.configuration.CarrierFieldData
import com.jaldelin.fieldserviceapp.R
import com.jaldelin.fieldserviceapp.databinding.TwoTextBinding2
import com.xwray.groupie.databinding.BindableItem

/**
 * Row of a returned part's report: a carrier field's label and the text it was sent with.
 */
class ReportTextItem(
    private val field: CarrierFieldData,
) : BindableItem<TwoTextBinding2>() {

    override fun getLayout(): Int = R.layout.part_report_text_item

    override fun bind(viewBinding: TwoTextBinding2, position: Int) {
        viewBinding.firstText.text = field.label
        viewBinding.secondText.text = field.defaultValue ?: field.url.orEmpty()
    }
}
