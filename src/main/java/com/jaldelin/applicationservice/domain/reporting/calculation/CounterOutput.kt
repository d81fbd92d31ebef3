/*
 * Counter report element whose value is read from a ticket or volatile property source and parsed
 * as Long, falling back to initialValue. The constructor's init step scans the composite input
 * once to pick that source and the clearing count.
 */
package com.jaldelin.applicationservice.domain.reporting.calculation

import app.core.util.MiscUtilsKt
import app.core.util.noOp
import com.jaldelin.applicationservice.domain.reporting.attachment.FileReference
import com.jaldelin.applicationservice.domain.reporting.input.ClearingRule
import com.jaldelin.applicationservice.domain.reporting.input.CompositeValueSource
import com.jaldelin.applicationservice.domain.reporting.input.TicketProperty
import com.jaldelin.applicationservice.domain.reporting.input.ValueSource
import com.jaldelin.applicationservice.domain.reporting.input.VolatileProperty

class CounterOutput(
    input: CompositeValueSource,
    outputs: List<FileReference>,
    default: Long
) : ReportElement(
    input,
    outputs,
    0L,
    default,
    null,
    null,
    emptyList()
) {

    private var valueElement: ValueSource? = null
    /**
     * Parsed from a ClearingRule's value; null when there is no rule or it is not numeric.
     */
    var inputCount: Long? = null
        private set

    val initialValue: Long = super.fallback as Long

    override fun getValue(): Long =
        MiscUtilsKt.toLongOrNull(valueElement?.value) ?: initialValue


    init {
        bindElements()
    }

    private fun bindElements() {
        // When several property sources exist, the last one wins.
        input.valueSources.forEach { element ->
            when (element) {
                is ClearingRule -> inputCount = MiscUtilsKt.toLongOrNull(element.value)
                is TicketProperty, is VolatileProperty -> valueElement = element
            }
        }
    }

    override fun setDefaultValue(value: Any?) {
        // Ignored, so the counter's value comes only from its source or initialValue.
        noOp()
    }
}
