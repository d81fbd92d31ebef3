/*
 * Report element whose fallback is the empty string from MiscUtilsKt. When no usable output value
 * is stored, it returns the input's value or that string, and a stored empty string counts as
 * unset.
 */
package com.jaldelin.applicationservice.domain.reporting.calculation;

import app.core.util.MiscUtilsKt;
import com.jaldelin.applicationservice.domain.reporting.attachment.FileReference;
import com.jaldelin.applicationservice.domain.reporting.input.CompositeValueSource;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.List;

public final class StringElement extends ReportElement {
   public StringElement(CompositeValueSource input, List<? extends FileReference> outputs, long dataProviderId) {
      super(input, outputs, MiscUtilsKt.empty(StringCompanionObject.INSTANCE), dataProviderId, null, null, null, 112, null);
   }
}
