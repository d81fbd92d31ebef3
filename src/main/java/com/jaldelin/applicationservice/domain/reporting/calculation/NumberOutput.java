/*
 * Reads the base element's value as a Long. A Number is cut by longValue, so 3.9 gives 3. A String
 * is parsed with toLongOrNull, so "12" gives 12 while "1.5" or "abc" give null. Every other type
 * yields null.
 */
package com.jaldelin.applicationservice.domain.reporting.calculation;

import com.jaldelin.applicationservice.domain.reporting.attachment.FileReference;
import com.jaldelin.applicationservice.domain.reporting.input.CompositeValueSource;

import java.util.List;

public final class NumberOutput extends ReportElement {
    public NumberOutput(CompositeValueSource input, List<? extends FileReference> outputs, long position) {
        // Passes 0L as the third base argument, where the text outputs pass an empty string.
        super(input, outputs, 0L, position, null, null, null, 112, null);
    }

    @Override
    public Object getValue() {
        Object anyValue = super.getValue();
        Object value;
        if (anyValue instanceof Number) {
            value = ((Number)anyValue).longValue();
        } else if (anyValue instanceof String) {
            value = kotlin.text.StringsKt.toLongOrNull((String)anyValue);
        } else {
            value = null;
        }

        return value;
    }
}
