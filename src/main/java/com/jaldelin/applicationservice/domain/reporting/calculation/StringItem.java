/*
 * Report element that exposes its value as text, turning a ZonedDateTime into a string and keeping
 * a String as it is.
 */
package com.jaldelin.applicationservice.domain.reporting.calculation;

import com.jaldelin.applicationservice.domain.reporting.attachment.FileReference;
import com.jaldelin.applicationservice.domain.reporting.input.CompositeValueSource;

import java.util.List;

public final class StringItem extends ReportElement {

    public StringItem(
            CompositeValueSource input,
            List<? extends FileReference> outputs,
            long id
    ) {
        super(input, outputs, null, id, null, null, null, 112, null);
    }

    @Override
    public String getValue() {
        Object res = super.getValue();
        // Date-times are formatted with the ISO offset pattern, ending in an offset such as
        // "+01:00". A String passes through unchanged, and any other type or null gives null.
        return res instanceof org.threeten.bp.ZonedDateTime ? ((org.threeten.bp.ZonedDateTime) res).format(org.threeten.bp.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                : res instanceof String ? (String) res : null;
    }
}
