/*
 * Report element whose value is read as an int. It passes Integer.MIN_VALUE as its fallback and
 * then narrows whatever ReportElement.getValue yields: numbers are truncated, strings are parsed
 * or become null, and any other type becomes null.
 */
package com.jaldelin.applicationservice.domain.reporting.calculation;

import com.jaldelin.applicationservice.domain.reporting.attachment.FileReference;
import com.jaldelin.applicationservice.domain.reporting.input.CompositeValueSource;
import kotlin.text.StringsKt;

import java.util.List;

public final class IntegerElement extends ReportElement {
   public IntegerElement(CompositeValueSource input, List<? extends FileReference> outputs, long dataProviderId) {
      // Mask 112 is 16+32+64, so the name and parent stay null and the children become an empty
      // list.
      super(input, outputs, Integer.MIN_VALUE, dataProviderId, null, null, null, 112, null);
   }

   @Override
   public Object getValue() {
      Object value = super.getValue();
      if (value instanceof Number) {
         value = ((Number)value).intValue();
      } else if (value instanceof String) {
         // toIntOrNull returns null for text that is not a whole int, such as "12a" or "3.5".
         value = StringsKt.toIntOrNull((String)value);
      } else {
         value = null;
      }
      return value;
   }
}
