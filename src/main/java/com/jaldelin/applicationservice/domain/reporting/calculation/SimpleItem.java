/*
 * Options element with no behaviour of its own: the constructor hands the input, outputs and id
 * straight to OptionsElement.
 */
package com.jaldelin.applicationservice.domain.reporting.calculation;

import com.jaldelin.applicationservice.domain.reporting.attachment.FileReference;
import com.jaldelin.applicationservice.domain.reporting.input.CompositeValueSource;

import java.util.List;

public final class SimpleItem extends OptionsElement {

    public SimpleItem(
            CompositeValueSource input,
            List<? extends FileReference> outputs,
            long id
    ) {
        super(input, outputs, id);
    }
}
