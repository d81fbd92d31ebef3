/*
 * Concrete options element that adds no behaviour of its own. Its choices come from
 * OptionsElement.addMessages, and only null counts as no selection.
 */
package com.jaldelin.applicationservice.domain.reporting.calculation;

import com.jaldelin.applicationservice.domain.reporting.attachment.FileReference;
import com.jaldelin.applicationservice.domain.reporting.input.CompositeValueSource;

import java.util.List;

public final class SelectElement extends OptionsElement {
   public SelectElement(CompositeValueSource input, List<? extends FileReference> outputs, long dataProviderId) {
      super(input, outputs, dataProviderId);
   }
}
