/*
 * Shows a piece of text that switches in place between a read-only preview and an editor. Tapping
 * the text copies it into the editor and enters EDIT mode. The IME Done action or the ok button
 * commits the editor's content back to the preview text, reports it to the text listener, then
 * returns to PREVIEW. The preview button returns to PREVIEW without committing, so the next edit
 * starts again from the last committed text. Every mode switch goes through applyMode, which
 * toggles the two layout groups and reports the mode to the state listener.
 */
package com.jaldelin.fieldserviceapp.custom

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.Group
import androidx.core.content.withStyledAttributes
import com.jaldelin.fieldserviceapp.R

class EditableTextView(context: Context, attributes: AttributeSet?) : FrameLayout(context, attributes) {

    init {
        this.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
    }

    enum class EditMode {
        PREVIEW,
        EDIT
    }

    /**
     * Both listeners default to no-op lambdas, so mode and text changes can fire before any caller
     * registers one.
     */
    private var onStateChangeListener: (EditMode) -> Unit = {}
    private var onTextChangeListener: (String) -> Unit = {}
    /**
     * Reads and writes only the preview text; setting it does not call the text listener, and the
     * editor picks it up only when the next edit starts.
     */
    var text: CharSequence
        get() = textView.text
        set(value) { textView.text = value }

    private val rootView: View = LayoutInflater.from(context).inflate(R.layout.view_editable_text_view, this, true)

    private val editTextView = rootView.findViewById<AppCompatEditText>(R.id.edit_text).apply {
        setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE)
                commitText()

            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs after the commit.
            false
        }
    }

    init {
        // Index 1: maximum number of characters, index 0: hint text
        if (attributes != null) {
            context.withStyledAttributes(attributes, R.styleable.EditableTextView) {
                val maxCharacters = getInteger(1, 200)

                // Turning the filters into a set and back keeps any filters already on the editor
                // and adds the length cap; with no attribute given, input is cut at 200
                // characters.
                editTextView.filters = (editTextView.filters
                    .toMutableSet()
                    .also {
                        it.add(InputFilter.LengthFilter(maxCharacters))
                    })
                    .toTypedArray()

                getString(0).also { editTextView.hint = it }
            }
        }
    }

    private val textView = rootView.findViewById<TextView>(R.id.text_view).apply {
        setOnClickListener { onEditClick() }
    }

    private val okayButton = rootView.findViewById<ImageButton>(R.id.ok_button).apply {
        setOnClickListener { onDoneClick() }
    }

    private val previewButton = rootView.findViewById<ImageButton>(R.id.preview_button).apply {
        setOnClickListener { onPreviewClick() }
    }

    private val clearButton = rootView.findViewById<Button>(R.id.clear_button).apply {
        setOnClickListener { onClearClick() }
    }

    private val attributes: AttributeSet? = attributes

    private fun onEditClick() {
        editTextView.setText(textView.text)
        applyMode(EditMode.EDIT)
    }

    private fun onClearClick() {
        // Empties only the editor; the preview text stays as it is until a commit.
        editTextView.text?.clear()
    }

    private fun onDoneClick() {
        commitText()
    }

    private fun onPreviewClick() {
        applyMode(EditMode.PREVIEW)
    }

    private fun applyMode(mode: EditMode) {
        rootView.findViewById<Group>(R.id.preview_group).visibility = if (mode == EditMode.PREVIEW) View.VISIBLE else View.GONE
        rootView.findViewById<Group>(R.id.edit_group).visibility = if (mode == EditMode.PREVIEW) View.GONE else View.VISIBLE
        // Called on every switch, even when the requested mode is already shown.
        onStateChangeListener(mode)
    }

    private fun commitText() {
        // The text listener sees the new text before the view returns to PREVIEW and the state
        // listener fires.
        val text = editTextView.text.toString()
        textView.text = text
        onTextChangeListener(text)

        applyMode(EditMode.PREVIEW)
    }

    fun setOnStateChangeListener(onStateChangeListener: (EditMode) -> Unit) {
        this.onStateChangeListener = onStateChangeListener
    }

    fun setOnTextChangeListener(onTextChangeListener: (String) -> Unit) {
        this.onTextChangeListener = onTextChangeListener
    }
}
