/*
 * Turns the base element's value into text. A ZonedDateTime becomes an ISO-8601 string with its
 * offset, a String passes through, and a Number uses its toString. Anything else, null included,
 * becomes the empty string from MiscUtilsKt.
 */
package com.jaldelin.applicationservice.domain.reporting.calculation;

import app.core.util.MiscUtilsKt;
import com.jaldelin.applicationservice.domain.reporting.attachment.FileReference;
import com.jaldelin.applicationservice.domain.reporting.input.CompositeValueSource;

import kotlin.jvm.internal.StringCompanionObject;

import java.util.List;

public final class DateTimeOutput extends ReportElement {
    public DateTimeOutput(CompositeValueSource input, List<? extends FileReference> outputs, long position) {
        // The third base argument is the empty string from MiscUtilsKt; the arguments after
        // position are the same as in the other output classes.
        super(input, outputs, MiscUtilsKt.empty(StringCompanionObject.INSTANCE), position, null, null, null, 112, null);
    }

    @Override
    public String getValue() {
        Object anyValue = super.getValue();
        String value;
        // Date-times are checked first, so their text always carries an offset such as +02:00
        // after the time.
        if (anyValue instanceof org.threeten.bp.ZonedDateTime) {
            value = ((org.threeten.bp.ZonedDateTime)anyValue).format(org.threeten.bp.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME);
            // Throws if the formatted result were null, so callers never receive a null string
            // from this branch.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, "anyValue.format(DateTime\u2026ter.ISO_OFFSET_DATE_TIME)");
        } else if (anyValue instanceof String) {
            value = (String)anyValue;
        } else if (anyValue instanceof Number) {
            value = ((Number)anyValue).toString();
        } else {
            value = MiscUtilsKt.empty(StringCompanionObject.INSTANCE);
        }

        return value;
    }
}
