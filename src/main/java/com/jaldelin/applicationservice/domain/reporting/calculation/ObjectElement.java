/*
 * Report element with no fallback that keeps its value only when ReportElement.getValue produces a
 * Part2; any other result, including null, comes back as null.
 */
package com.jaldelin.applicationservice.domain.reporting.calculation;

import app.part.model.Part2;
import com.jaldelin.applicationservice.domain.reporting.attachment.FileReference;
import com.jaldelin.applicationservice.domain.reporting.input.CompositeValueSource;

import java.util.List;

public final class ObjectElement extends ReportElement {
   public ObjectElement(CompositeValueSource input, List<? extends FileReference> outputs, long dataProviderId) {
      // Mask 112 nulls the name and parent and gives the node an empty children list.
      super(input, outputs, null, dataProviderId, null, null, null, 112, null);
   }

   @Override
   public Object getValue() {
      Object value = super.getValue();
      return value instanceof Part2 ? (Part2)value : null;
   }
}
