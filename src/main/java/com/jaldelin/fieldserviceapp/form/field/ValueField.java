/*
 * Base for fields with options, exposing the model's options and its value with any Number widened
 * to a long.
 */
package com.jaldelin.fieldserviceapp.form.field;

import com.jaldelin.applicationservice.domain.reporting.calculation.OptionsElement;
import com.jaldelin.applicationservice.domain.reporting.calculation.SelectOption;

import java.util.List;

public class ValueField<T extends OptionsElement> extends FormField<T> {
    /**
     * Holds the same model that getModel returns, typed as T.
     */
    private final T model2;

    public ValueField(T choice) {
        super(choice);

        this.model2 = choice;
    }

    public final Object getValue2() {
        Object value = ((OptionsElement) this.getModel()).getValue();
        // An Integer 5 comes back as 5L and a Double 2.7 as 2L; values that are not numbers pass
        // through unchanged.
        return value instanceof Number ? ((Number) value).longValue() : value;
    }

    public final List<SelectOption> getOptions() {
        return ((OptionsElement) this.getModel()).getOptions();
    }
}
