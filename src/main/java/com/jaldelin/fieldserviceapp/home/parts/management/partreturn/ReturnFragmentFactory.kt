package com.jaldelin.fieldserviceapp.home.parts.management.partreturn

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.part.model.CarrierReportInfo

/**
 * Builds the part-return dialog with the callback that reports the returned parts (pairs of
 * position ident and assignment id, with the carrier data); every other fragment is built as the
 * default factory builds it.
 */
class ReturnFragmentFactory(
    private val reportParts: (List<Pair<Long, Long>>, CarrierReportInfo) -> Unit,
) : FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
        if (className == PartReturnDialog::class.java.name) {
            PartReturnDialog(reportParts)
        } else {
            super.instantiate(classLoader, className)
        }
}
