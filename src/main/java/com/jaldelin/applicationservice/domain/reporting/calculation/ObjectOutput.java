/*
 * Reduces the base element's value to a String or null. A ZonedDateTime is formatted as ISO-8601
 * with its offset, and a String is returned unchanged. Every other value, numbers included, gives
 * null.
 */
package com.jaldelin.applicationservice.domain.reporting.calculation;

import com.jaldelin.applicationservice.domain.reporting.attachment.FileReference;
import com.jaldelin.applicationservice.domain.reporting.input.CompositeValueSource;

import java.util.List;

public final class ObjectOutput extends ReportElement {
    public ObjectOutput(CompositeValueSource input, List<? extends FileReference> outputs, long position) {
        // Passes null as the third base argument, unlike the empty string or 0L of the other
        // outputs.
        super(input, outputs, null, position, null, null, null, 112, null);
    }

    @Override
    public Object getValue() {
        Object anyValue = super.getValue();
        Object value;
        if (anyValue instanceof org.threeten.bp.ZonedDateTime) {
            // Unlike DateTimeOutput, no null check follows this format call.
            value = ((org.threeten.bp.ZonedDateTime)anyValue).format(org.threeten.bp.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME);
        } else if (anyValue instanceof String) {
            value = (String)anyValue;
        } else {
            value = null;
        }

        return value;
    }
}
