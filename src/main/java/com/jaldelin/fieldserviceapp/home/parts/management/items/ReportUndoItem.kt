package com.jaldelin.fieldserviceapp.home.parts.management.items

import android.view.View
import com.jaldelin.fieldserviceapp.R
import com.jaldelin.fieldserviceapp.databinding.ButtonProgressBinding
import com.xwray.groupie.databinding.BindableItem

/**
 * Last row of a returned part's report: takes the return back (onUndo); once pressed the button
 * is disabled and the progress bar shows, so the undo is sent once.
 */
class ReportUndoItem(
    private val onUndo: () -> Unit,
) : BindableItem<ButtonProgressBinding>() {

    override fun getLayout(): Int = R.layout.part_report_undo_item

    override fun bind(viewBinding: ButtonProgressBinding, position: Int) {
        viewBinding.progressBar.visibility = View.GONE
        viewBinding.actionButton.isEnabled = true
        viewBinding.actionButton.setOnClickListener {
            it.isEnabled = false
            viewBinding.progressBar.visibility = View.VISIBLE
            onUndo()
        }
    }
}
