package com.jaldelin.applicationservice.domain.reporting.calculation

import app.core.util.noOp
import app.core.util.toLongOrNull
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
) : ReportElement<Long>(
    input,
    outputs,
    0L,
    default
) {

    private var valueElement: ValueSource? = null
    var inputCount: Long? = null
        private set

    val initialValue: Long = super.default as Long

    /**
     * Falls back to initialValue when no ticket or volatile source exists or its value is not
     * numeric.
     */
    override val value: Long
        get() = valueElement?.value.toLongOrNull() ?: initialValue


    init {
        bindElements()
    }

    private fun bindElements() {
        // If several ticket or volatile sources exist, the last one wins.
        input.valueSources.forEach { element ->
            when (element) {
                is ClearingRule -> inputCount = element.value.toLongOrNull()
                is TicketProperty, is VolatileProperty -> valueElement = element
            }
        }
    }

    /**
     * Ignored, so the default stays fixed at construction.
     */
    override fun setDefaultValue(value: Any?) {
        noOp()
    }
}
