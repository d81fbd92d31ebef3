/*
 * Dialog that offers the carriers from ReturnPartViewModel in a spinner and shows one input per
 * active field of the selected carrier. On OK it reports the view model's parts with the carrier
 * data the view model builds. The spinner writes the chosen name back to the view model, and the
 * view model's selected carrier then rebuilds the field list. Each input writes its text and its
 * validity to the view model under the field id as the text changes.
 */
package com.jaldelin.fieldserviceapp.home.parts.management.partreturn

import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.LinearLayoutManager
import app.part.model.CarrierReportInfo
import com.jaldelin.applicationservice.domain.part.configuration.Carrier
import com.jaldelin.applicationservice.domain.part.configuration.CarrierFieldData
import com.jaldelin.fieldserviceapp.R
import com.jaldelin.fieldserviceapp.databinding.AbstractReturnPartBinding
import com.jaldelin.fieldserviceapp.databinding.CarrierFieldBaseBinding
import com.jaldelin.fieldserviceapp.injection.BaseDialogFragment
import com.jaldelin.fieldserviceapp.injection.dialog.DialogComponent
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.databinding.BindableItem

/**
 * Returns the received parts through a carrier: the engineer picks one of the carriers offered
 * (arguments "configuration_project", "opened_from_ticket_reporting_flow", "Parts_return_info",
 * read by ReturnPartViewModel), fills in its fields, and confirming hands the parts and the
 * carrier data to reportParts.
 */
class PartReturnDialog(
    private val reportParts: (List<Pair<Long, Long>>, CarrierReportInfo) -> Unit,
) : BaseDialogFragment<AbstractReturnPartBinding, ReturnPartViewModel>() {

    /**
     * Held for the dialog's lifetime; bindFields replaces its whole content on each change of
     * carrier.
     */
    private val fieldAdapter = GroupAdapter<GroupieViewHolder>()

    override fun getLayoutId(): Int = R.layout.dialog_return_part

    override fun getVariableId(): Int = 90

    override fun getViewModelClass(): Class<ReturnPartViewModel> = ReturnPartViewModel::class.java

    override fun inject(component: DialogComponent) {
        component.injectPartsManagementFragment(this)
    }

    override fun setupView(view: View) {
        super.setupView(view)
        // Needed so LiveData in the layout bindings follows the view lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.recyclerViewReturnPartConfig.layoutManager = LinearLayoutManager(view.context)
        binding.recyclerViewReturnPartConfig.adapter = fieldAdapter
        // A null carrier list gives an empty spinner.
        viewModel.getCarriers().observe(viewLifecycleOwner) { bindCarriers(it.orEmpty()) }
        // bindFields also gets null when no carrier is selected, which clears the name and the
        // fields.
        viewModel.getSelectedCarrier().observe(viewLifecycleOwner, ::bindFields)
        binding.buttonPartReturnOk.setOnClickListener { confirmReturn() }
        binding.buttonPartReturnCancel.setOnClickListener { dismiss() }
    }

    private fun bindCarriers(carriers: List<Carrier>) {
        val names = carriers.map { it.name }
        // Each emission of carriers puts a new adapter on the spinner.
        binding.spinnerChannel.adapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, names)
        // Restores the earlier choice by name. A name that is no longer offered gives -1 from
        // indexOf and is skipped. With duplicate names, the first match is restored.
        viewModel.getCarrierName().value?.let { selected ->
            names.indexOf(selected).takeIf { it >= 0 }?.let(binding.spinnerChannel::setSelection)
        }
        binding.spinnerChannel.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Positions index the same names list the adapter shows, so the view model always
                // gets the name that was tapped.
                viewModel.setCarrierName(names[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
    }

    /**
     * One input per active field of the selected carrier, in field order.
     */
    private fun bindFields(carrier: Carrier?) {
        binding.carrierName.text = carrier?.name.orEmpty()
        fieldAdapter.update(
            carrier?.fields.orEmpty()
                .filter { it.active }
                .sortedBy { it.position }
                .map { CarrierFieldItem(it, viewModel) }
        )
    }

    /**
     * Without a selected carrier nothing is reported and the dialog stays open.
     */
    private fun confirmReturn() {
        val carrierInfo = viewModel.buildCarrierInfo() ?: return
        // reportParts runs before dismiss, so the callback runs while the dialog is still showing.
        reportParts(viewModel.partInfoList, carrierInfo)
        dismiss()
    }

    /**
     * Input row for one carrier field. It keeps no value of its own and reads and writes through
     * the view model by field.id, so a rebound row shows the stored text.
     */
    private class CarrierFieldItem(
        private val field: CarrierFieldData,
        private val viewModel: ReturnPartViewModel,
    ) : BindableItem<CarrierFieldBaseBinding>() {

        override fun getLayout(): Int = R.layout.item_return_part_plain_text

        override fun bind(viewBinding: CarrierFieldBaseBinding, position: Int) {
            viewBinding.setCarrierField(field)
            // Fresh flags on every bind, so every field input is enabled and visible.
            viewBinding.setEnabledState(ObservableBoolean(true))
            viewBinding.setVisibleState(ObservableBoolean(true))
            // The value comes from the view model by field id, with the field's default passed as
            // the fallback.
            val value = viewModel.getFieldValueOrDefault(field.id, field.defaultValue)
            (viewBinding.carrierFieldInputField.tag as? TextWatcher)
                ?.let(viewBinding.carrierFieldInputField::removeTextChangedListener)
            viewBinding.carrierFieldInputField.setText(value)
            // Validity is reported on bind as well, so an untouched empty mandatory field is
            // invalid from the start. For example, with validation [0-9]+, "12" is valid and "12a"
            // is not, because Regex.matches needs the whole text to match.
            reportValidity(value)
            // doAfterTextChanged returns the watcher it added; storing it in the tag lets the next
            // bind remove it.
            viewBinding.carrierFieldInputField.tag = viewBinding.carrierFieldInputField.doAfterTextChanged {
                viewModel.putFieldValue(field.id, it?.toString().orEmpty())
                reportValidity(it?.toString().orEmpty())
            }
        }

        /** A value is valid when it matches the field's validation; an empty one when the field is not mandatory. */
        private fun reportValidity(value: String) = viewModel.setFieldValidation(
            field.id,
            if (value.isEmpty()) !field.isMandatory else field.validation.isNullOrEmpty() || Regex(field.validation).matches(value)
        )
    }
}
