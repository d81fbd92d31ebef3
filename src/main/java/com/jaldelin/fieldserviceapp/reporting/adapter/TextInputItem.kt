/*
 * A Groupie list row that edits one TextField as a text input with an optional scan button. bind
 * sets the hint, the input type and the saved value. Typed text goes back to the field only when
 * the input loses focus. Scanned values come in through accept once the scan listener is handed
 * this row as a TextCallback. Content equality also compares the value captured when the row was
 * built, so a changed field value causes a rebind.
 */
package com.jaldelin.fieldserviceapp.reporting.adapter

import android.text.InputType.TYPE_CLASS_NUMBER as InputType_TYPE_CLASS_NUMBER
import android.text.InputType.TYPE_CLASS_TEXT as InputType_TYPE_CLASS_TEXT
import android.text.InputType.TYPE_TEXT_FLAG_MULTI_LINE as InputType_TYPE_TEXT_FLAG_MULTI_LINE
import android.text.InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS as InputType_TYPE_TEXT_FLAG_NO_SUGGESTIONS
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageButton
import app.core.util.MiscUtilsKt.empty
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jaldelin.fieldserviceapp.R
import com.jaldelin.fieldserviceapp.reporting.TextCallback
import com.xwray.groupie.Item
import com.jaldelin.fieldserviceapp.ui.holder.ContainerViewHolder
import com.jaldelin.fieldserviceapp.form.field.InputType
import com.jaldelin.fieldserviceapp.form.field.TextField
import com.jaldelin.fieldserviceapp.util.enableScrollInScrollView
import com.jaldelin.fieldserviceapp.util.hideKeyboard

class TextInputItem(
    private val viewModel: TextField,
    private var scanListener: ((TextCallback) -> Unit)?
) : BaseItem(viewModel), TextCallback {

    companion object {
    }

    /**
     * The value this row shows; a value set from elsewhere, such as a scan, makes the next row
     * differ, so the field is bound again.
     */
    private val shownValue = viewModel.savedValue

    override fun getLayout(): Int {
        return R.layout.reporting_text_input_item
    }

    /**
     * For example, items built for the same field with saved values "A" and "B" are not equal, so
     * the adapter binds the row again.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean =
        super.hasSameContentAs(other) && (other as? TextInputItem)?.shownValue == shownValue

    override fun accept(data: String) {
        // Values from a scan are written with force, so a repeated scan notifies again, unlike
        // typed text.
        viewModel.onValueChanged(data, true, true)
    }

    override fun bind(holder: ContainerViewHolder, position: Int) {
        super.bind(holder, position)

        (holder.getViewById(R.id.textInputLayout) as TextInputLayout).hint = viewModel.title
        (holder.getViewById(R.id.editText) as TextInputEditText).setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Clearing focus triggers the focus listener below, which saves the text and hides
                // the keyboard. Returning false leaves the default Done handling in place.
                v.clearFocus()
            }
            false
        }

        applyInputType(
            holder.getViewById(R.id.editText) as TextInputEditText,
            holder.getViewById(R.id.buttonScan) as ImageButton,
            viewModel.inputType
        )

        // Rebinding overwrites whatever is in the view with the field's saved value.
        setEditText(
            holder.getViewById(R.id.editText) as TextInputEditText,
            viewModel.savedValue?.toString()
        )

        (holder.getViewById(R.id.editText) as TextInputEditText).setOnFocusChangeListener { v, focused ->
            if (!focused) {
                // Saving only on focus loss means text typed but never blurred is not passed to
                // the field.
                val text = (v as EditText).text.toString()
                viewModel.onValueChanged(text, true, false)
                v.hideKeyboard()
            }
        }
    }

    private fun applyInputType(
        inputEditText: EditText,
        qrScanView: ImageButton,
        inputType: InputType
    ) {
        // Rows are reused, so every case sets the line counts, the input type and the scan
        // button's visibility again instead of relying on an earlier bind.
        when (inputType) {
            InputType.Normal -> {
                inputEditText.minLines = 1
                inputEditText.maxLines = 1
                // A single line with suggestions turned off.
                inputEditText.inputType = InputType_TYPE_CLASS_TEXT or InputType_TYPE_TEXT_FLAG_NO_SUGGESTIONS
                qrScanView.visibility = View.GONE
            }
            InputType.Multiline -> {
                // The box has a fixed height of five lines and allows newlines.
                inputEditText.minLines = 5
                inputEditText.maxLines = 5
                inputEditText.inputType =
                    InputType_TYPE_CLASS_TEXT or InputType_TYPE_TEXT_FLAG_MULTI_LINE or InputType_TYPE_TEXT_FLAG_NO_SUGGESTIONS
                inputEditText.enableScrollInScrollView(linesSufficient = 5)
                qrScanView.visibility = View.GONE
            }
            // Only this case shows the scan button and wires its click; the other cases hide it.
            InputType.Scanner -> {
                inputEditText.minLines = 1
                inputEditText.maxLines = 1
                // Unlike Normal, suggestions are not turned off here.
                inputEditText.inputType = InputType_TYPE_CLASS_TEXT
                qrScanView.visibility = View.VISIBLE
                qrScanView.setOnClickListener { onScanButtonClick(this,it) }
            }
            InputType.Number -> {
                inputEditText.minLines = 1
                inputEditText.maxLines = 1
                inputEditText.inputType = InputType_TYPE_CLASS_NUMBER
                qrScanView.visibility = View.GONE
            }
        }
    }

    private fun setEditText(view: EditText, value: String?) {
        // A null saved value shows an empty field. The cursor is then placed after the last
        // character.
        val text = value ?: empty(String)
        with(view) {
            setText(text)
            setSelection(text.length)
        }
    }

    private fun onScanButtonClick(item: TextInputItem, view: View) {
        // With no scan listener, a click does nothing; the listener receives this row and later
        // calls accept with the result.
        item.scanListener?.invoke(this)
    }
}
