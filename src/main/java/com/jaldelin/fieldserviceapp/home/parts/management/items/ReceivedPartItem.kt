/*
 * Renders one received part as a list row bound through data binding, letting the user pick the
 * part's condition and then, depending on that condition, either a usage or a fault category from
 * dropdowns. bind pushes the model and the editable flag into the binding, then fills the
 * condition dropdown, then the second dropdown whose options follow the parsed defect status, and
 * finally wires tap-to-copy on the text fields. The selection handlers write straight into the
 * shared Part2 instance, report it through partUpdateCallback and re-run bind with the same
 * binding and position, so the second dropdown is rebuilt for the new condition. Diffing uses
 * content equality of the model for equals and hashCode, and part identity for isSameAs.
 */
package com.jaldelin.fieldserviceapp.home.parts.management.items

import android.content.res.Resources
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.jaldelin.fieldserviceapp.R
import com.jaldelin.fieldserviceapp.custom.CustomAutoCompleteTextView
import com.jaldelin.fieldserviceapp.custom.DisplayOption
import com.jaldelin.fieldserviceapp.databinding.ItemReceivedPartBinding
import com.jaldelin.fieldserviceapp.home.parts.PartStatusChecks
import com.jaldelin.fieldserviceapp.util.clearRootFocus
import com.jaldelin.fieldserviceapp.util.copyToClipboard
import com.jaldelin.fieldserviceapp.util.hideKeyboard
import com.jaldelin.fieldserviceapp.util.validation.ListValidator
import app.part.model.FaultCategory
import app.part.model.GsemTypeId
import app.part.model.Part2
import app.part.model.PartUsage
import app.core.util.noOp
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

/**
 * The model is mutated in place by the selection handlers, so the object the caller passed in sees
 * every change before partUpdateCallback is even invoked.
 */
class ReceivedPartItem(
    private val model: Part2,
    private val enabled: Boolean,
    private val partUpdateCallback: (Part2) -> Unit,
) : BindableItem<ItemReceivedPartBinding>() {
    companion object {
        /**
         * Reads the shown part number from the binding and hands it to copyToClipboard as the
         * label, with a formatted string built from that same text as the text argument; nothing
         * happens if the view has no application context.
         */
        private fun copyPartNumber(binding: ItemReceivedPartBinding, view: View) {
            val applicationContext = view.context.applicationContext ?: return
            val clipboardData = binding.partNumber.text.toString()
            val notificationText = applicationContext.getString(
                R.string.notification_part_number_copied,
                clipboardData
            )
            applicationContext.copyToClipboard(
                label = clipboardData,
                text = notificationText
            )
        }

        private fun copyPartName(binding: ItemReceivedPartBinding, view: View) {
            val applicationContext = view.context.applicationContext ?: return
            val clipboardData = binding.partName.text.toString()
            val notificationText = applicationContext.getString(
                R.string.notification_part_name_copied,
                clipboardData
            )

            applicationContext.copyToClipboard(
                label = clipboardData,
                text = notificationText
            )
        }

        private fun copyEntryId(binding: ItemReceivedPartBinding, view: View) {
            val applicationContext = view.context.applicationContext ?: return
            val clipboardData = binding.entryId.text.toString()
            val notificationText = applicationContext.getString(
                R.string.notification_part_entryId_copied,
                clipboardData
            )

            applicationContext.copyToClipboard(
                label = clipboardData,
                text = notificationText
            )
        }

        /**
         * Handles a pick in the fault category dropdown, shown only for DOA parts: the empty
         * option marks the view as selected, and the model is written, reported and rebound only
         * when the pick differs from the reason already parsed from the model, so re-picking the
         * current value triggers no callback.
         */
        private fun onStatusSelected(
            view: CustomAutoCompleteTextView,
            item: ReceivedPartItem,
            binding: ItemReceivedPartBinding,
            position: Int,
            parent: AdapterView<*>,
            row: View?,
            it: Int,
            id: Long
        ) {
            val statusItem = parent.getItemAtPosition(it) as DisplayOption<FaultCategory>
            view.isSelected = statusItem.value == null
            if (PartStatusChecks.parseDefectReason(item.model) != statusItem.value) {
                // Choosing an option with no value stores an empty description.
                item.model.feedbackDesc = statusItem.value?.description ?: ""
                item.partUpdateCallback(item.model)
                item.bind(binding, position)
            }
            // Keyboard hiding and focus clearing run on every pick, changed or not.
            view.hideKeyboard()
            view.clearRootFocus()
        }

        /**
         * Handles a pick in the condition dropdown; the options carry GsemTypeId values, and the
         * stored defectCode changes which branch bindDefectSpinner takes on the rebind.
         */
        private fun onConditionSelected(
            item: ReceivedPartItem,
            binding: ItemReceivedPartBinding,
            position: Int,
            view: CustomAutoCompleteTextView,
            parent: AdapterView<*>,
            row: View?,
            it: Int,
            id: Long
        ) {
            val conditionStatus = parent.getItemAtPosition(it) as DisplayOption<*>
            val conditionStatusId = conditionStatus.value
            // The nullable type check also accepts a null value, so picking the empty option
            // passes here and stores defectCode 0.
            if (conditionStatusId is GsemTypeId? && PartStatusChecks.parseDefectStatus(item.model) != conditionStatusId) {
                item.model.defectCode = conditionStatusId?.value ?: 0
                item.partUpdateCallback(item.model)
                item.bind(binding, position)
            }
            view.hideKeyboard()
            view.clearRootFocus()
        }

        /**
         * Handles a pick in the usage dropdown, shown only for NonDefective parts, storing the
         * chosen usage description or an empty string in gsemPartUsage.
         */
        private fun onDefectSelected(
            item: ReceivedPartItem,
            binding: ItemReceivedPartBinding,
            position: Int,
            view: CustomAutoCompleteTextView,
            parent: AdapterView<*>,
            row: View?,
            it: Int,
            id: Long
        ) {
            val partUsage = parent.getItemAtPosition(it) as DisplayOption<PartUsage>
            if (PartStatusChecks.parseDefectSubcategory(item.model) != partUsage.value) {
                item.model.gsemPartUsage = partUsage.value?.description ?: ""
                item.partUpdateCallback(item.model)
                item.bind(binding, position)
            }
            view.hideKeyboard()
            view.clearRootFocus()
        }

        /**
         * Turns a value-to-string-resource map into dropdown options in the map's iteration order
         * and puts the empty option first; a map with two entries yields three options, the empty
         * one at index 0, which is also the index the click handlers receive for it.
         */
        private fun <T> buildSpinnerItems(
            resources: Resources,
            map: Map<T?, Int>
        ): Array<DisplayOption<T?>> {
            val result = ArrayList<DisplayOption<T?>>(map.size)
            map.forEach {
                result.add(DisplayOption(it.key, resources.getString(it.value)))
            }
            result.add(0, DisplayOption.companion.empty())

            return result.toTypedArray()
        }
    }

    /**
     * Compares only the model contents through PartStatusChecks, so two items that differ only in
     * enabled are equal; hashCode derives from PartStatusChecks.toValueArray, and the two must
     * stay in step if either changes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }
        val comparisonModel = (other as? ReceivedPartItem)?.model ?: return false
        return PartStatusChecks.isSameAs(model, comparisonModel)
    }

    override fun hashCode(): Int {
        return PartStatusChecks.toValueArray(model).contentHashCode()
    }

    /**
     * Identity for list diffing: any two items for the same part match, even when their fields
     * differ.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        val item = other as? ReceivedPartItem
        return if (item == null) {
            false
        } else {
            val comparisonModel = item.model
            return model.isSamePart(comparisonModel)
        }
    }

    /**
     * Order matters: the condition dropdown is bound before the dependent one, and both read the
     * model that was just set on the binding.
     */
    override fun bind(viewBinding: ItemReceivedPartBinding, position: Int) {
        (viewBinding::setViewModel)(model)
        (viewBinding::setIsEditable)(enabled)
        bindConditionSpinner(viewBinding, position)
        bindDefectSpinner(viewBinding, position)
        bindClickListeners(viewBinding)
    }

    override fun getLayout(): Int {
        return R.layout.item_received_part
    }

    private fun bindConditionSpinner(binding: ItemReceivedPartBinding, position: Int) {
        // Without a context nothing in the condition dropdown is bound, leaving its previous
        // adapter and listener in place.
        val resources = binding.root.context?.resources ?: return
        val statusItems = buildConditionItems(resources)
        binding.conditionSpinner.apply {
            setAdapter(
                ArrayAdapter(
                    context,
                    android.R.layout.simple_spinner_dropdown_item,
                    statusItems
                )
            )
            // The listener captures this binding and position so the handler can rebind the same
            // row after a change.
            setOnItemClickListener { parent, row, it, id ->
                onConditionSelected(this@ReceivedPartItem, binding, position, this, parent, row, it, id)
            }
            // The validator accepts exactly the listed display texts, including the empty option's
            // text.
            validator = ListValidator(this.context, statusItems.map { it.displayText }.toList())
            // Shows the option whose value equals the status parsed from the model, or blank text
            // if none matches.
            val selected = statusItems.firstOrNull { it.value == PartStatusChecks.parseDefectStatus(model) }

            setText(selected?.displayText ?: "")
        }
    }

    private fun bindDefectSpinner(binding: ItemReceivedPartBinding, position: Int) {
        val view = binding.defectSpinner
        // Text is cleared first so that for any status other than NonDefective or DOA the field is
        // left blank.
        view.text.clear()

        // NonDefective offers PartUsage options that write gsemPartUsage; DOA offers FaultCategory
        // options that write feedbackDesc; every other status binds nothing further.
        when (PartStatusChecks.parseDefectStatus(model)) {
            GsemTypeId.NonDefective -> {
                val resources = binding.root.context?.resources ?: return
                val defectItems = buildDefectItems(resources)
                view.setAdapter(
                    ArrayAdapter(
                        view.context,
                        android.R.layout.simple_spinner_dropdown_item,
                        defectItems
                    )
                )
                view.setOnItemClickListener { parent, row, it, id ->
                    onDefectSelected(
                        this@ReceivedPartItem,
                        binding,
                        position,
                        view,
                        parent,
                        row,
                        it,
                        id
                    )
                }
                view.validator = ListValidator(view.context, defectItems.map { it.displayText }.toList())
                // Preselects the usage parsed from the model, falling back to blank text.
                val selected =
                    defectItems.firstOrNull { it.value == PartStatusChecks.parseDefectSubcategory(model) }

                view.setText(selected?.displayText ?: "")
            }
            GsemTypeId.DOA -> {
                val resources = binding.root.context?.resources ?: return
                val statusItems = buildStatusItems(resources)
                view.setAdapter(
                    ArrayAdapter(
                        view.context,
                        android.R.layout.simple_spinner_dropdown_item,
                        statusItems
                    )
                )
                view.setOnItemClickListener { parent, row, it, id ->
                    onStatusSelected(
                        view,
                        this@ReceivedPartItem,
                        binding,
                        position,
                        parent,
                        row,
                        it,
                        id
                    )
                }

                view.validator = ListValidator(view.context, statusItems.map { it.displayText }.toList())

                // Preselects the fault category parsed from the model, falling back to blank text.
                val selected =
                    statusItems.firstOrNull { it.value == PartStatusChecks.parseDefectReason(model) }
                view.setText(selected?.displayText ?: "")
            }
            else -> noOp()
        }
    }

    /**
     * Each of these three builders passes a companion map from the model package into
     * buildSpinnerItems, and the map's iteration order becomes the dropdown order.
     */
    private fun buildStatusItems(resources: Resources): Array<DisplayOption<FaultCategory?>> =
        buildSpinnerItems(resources, FaultCategory.Companion.codesByCategory)

    private fun buildDefectItems(resources: Resources): Array<DisplayOption<PartUsage?>> =
        buildSpinnerItems(resources, PartUsage.Companion.codesByUsage)

    private fun buildConditionItems(resources: Resources): Array<DisplayOption<GsemTypeId?>> =
        buildSpinnerItems(resources, GsemTypeId.Companion.codesByType)

    /**
     * Tapping the part number, part name or entry ID copies that field's current text to the
     * clipboard.
     */
    private fun bindClickListeners(binding: ItemReceivedPartBinding) {
        binding.partNumber.setOnClickListener { view: View ->
            copyPartNumber(binding, view)
        }

        binding.partName.setOnClickListener { view: View ->
            copyPartName(binding, view)
        }
        binding.entryId.setOnClickListener { view: View ->
            copyEntryId(binding, view)
        }
    }
}
