/*
 * Report element whose value is either a Constant or null. The constructor passes the input,
 * outputs and id to ReportElement with fixed arguments, and getValue filters what ReportElement
 * returns.
 */
package com.jaldelin.applicationservice.domain.reporting.calculation;

import com.jaldelin.applicationservice.database.rawjson.ticket.Constant;
import com.jaldelin.applicationservice.domain.reporting.attachment.FileReference;
import com.jaldelin.applicationservice.domain.reporting.input.CompositeValueSource;

import java.util.List;

public final class ConstantItem extends ReportElement {

    public ConstantItem(
            CompositeValueSource input,
            List<? extends FileReference> outputs,
            long id
    ) {
        super(input, outputs, null, id, null, null, null, 112, null);
    }

    @Override
    public Object getValue() {
        Object value = super.getValue();
        // Any other value, null included, comes back as null, so callers only ever see a Constant
        // or nothing.
        return value instanceof Constant ? (Constant) value : null;
    }
}
