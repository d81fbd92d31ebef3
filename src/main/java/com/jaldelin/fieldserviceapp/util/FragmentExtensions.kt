package com.jaldelin.fieldserviceapp.util

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.jaldelin.fieldserviceapp.home.parts.PartDetailsDialog

/**
 * Shows the details of the part at posIdent of the ticket assignmentId (PartDetailsViewModel reads
 * both arguments).
 */
fun Fragment.openDetailFragment(assignmentId: Long?, posIdent: Long?) {
    val dialog = PartDetailsDialog()
    dialog.arguments = bundleOf("assignmentId" to assignmentId, "posIdent" to posIdent)
    dialog.show2(parentFragmentManager)
}
