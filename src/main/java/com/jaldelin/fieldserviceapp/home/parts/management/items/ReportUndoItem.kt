package com.jaldelin.fieldserviceapp.home.parts.management.items

import android.view.View
import com.jaldelin.fieldserviceapp.R
import com.jaldelin.fieldserviceapp.databinding.ActionBindingBase
import com.xwray.groupie.databinding.BindableItem

/**
 * Last row of a returned part's report: takes the return back (onUndo); the button is disabled
 * once pressed, so the undo is sent once.
 */
class ReportUndoItem(
    private val onUndo: () -> Unit,
) : BindableItem<ActionBindingBase>() {

    override fun getLayout(): Int = R.layout.item_part_returned_button

    override fun bind(viewBinding: ActionBindingBase, position: Int) {
        viewBinding.statusText.visibility = View.GONE
        viewBinding.confirmButton.setText(R.string.action_undo)
        viewBinding.confirmButton.isEnabled = true
        viewBinding.confirmButton.setOnClickListener {
            it.isEnabled = false
            onUndo()
        }
    }
}
