/*
 * Binds a select element to ValueField's options and number widening, with no further behaviour.
 */
package com.jaldelin.fieldserviceapp.form.field;

import com.jaldelin.applicationservice.domain.reporting.calculation.SelectElement;

public final class NumericField extends ValueField<SelectElement> {

    public NumericField(SelectElement model) {
        super(model);
    }
}
