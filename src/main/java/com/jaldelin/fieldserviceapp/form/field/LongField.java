/*
 * Counter output field that can switch between the model's input count and its initial value.
 */
package com.jaldelin.fieldserviceapp.form.field;

import com.jaldelin.applicationservice.domain.reporting.calculation.CounterOutput;

import kotlin.jvm.internal.Intrinsics;

public final class LongField extends FormField<CounterOutput> {

    public LongField(CounterOutput model) {
        super(model);
    }

    public final boolean isDefaultValue() {
        // Compares savedValue, so the result reflects the last snapshot, not a change made since.
        return Intrinsics.areEqual(getSavedValue(), getModel().getInputCount());
    }

    public final void setUseDefault(final boolean b) {
        CounterOutput model = getModel();

        // When b is true, the input count is used unless it is null, in which case the initial
        // value is used; when b is false, the initial value is always used.
        FormField.onValueChangedDefaults(this, b ? model.getInputCount() != null ? model.getInputCount() : model.getInitialValue() : model.getInitialValue(), false, false, 6, null);
    }
}
