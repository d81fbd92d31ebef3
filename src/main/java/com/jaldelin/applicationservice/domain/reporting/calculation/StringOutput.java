/*
 * Adds no behaviour of its own. It only fixes the third base argument to the empty string from
 * MiscUtilsKt and does not override getValue, so the base value is returned without conversion.
 */
package com.jaldelin.applicationservice.domain.reporting.calculation;

import app.core.util.MiscUtilsKt;
import com.jaldelin.applicationservice.domain.reporting.attachment.FileReference;
import com.jaldelin.applicationservice.domain.reporting.input.CompositeValueSource;

import kotlin.jvm.internal.StringCompanionObject;

import java.util.List;

public final class StringOutput extends ReportElement {
    public StringOutput(CompositeValueSource input, List<? extends FileReference> outputs, long position) {
        super(input, outputs, MiscUtilsKt.empty(StringCompanionObject.INSTANCE), position, null, null, null, 112, null);
    }
}
