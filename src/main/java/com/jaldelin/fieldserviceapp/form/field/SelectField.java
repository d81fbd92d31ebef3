/*
 * Single-choice field over a defaulted item that resolves the stored value to the label of the
 * matching option.
 */
package com.jaldelin.fieldserviceapp.form.field;

import app.core.util.MiscUtilsKt;

import com.jaldelin.applicationservice.domain.reporting.calculation.DefaultedItem;
import com.jaldelin.applicationservice.domain.reporting.calculation.SelectOption;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.List;

public final class SelectField extends FormField<DefaultedItem> {

    public SelectField(DefaultedItem model) {
        super(model);
    }

    public final String getDisplayValue() {
        // Both sides are compared as strings, so a stored 2 matches an option value "2"; a null
        // value becomes the text "null".
        String value = String.valueOf(readValue());
        SelectOption currentValue = null;
        // When several options share a value, the first match wins.
        for (SelectOption option : getOptions()) {
            if (Intrinsics.areEqual(String.valueOf(option.getValue()), value)) {
                currentValue = option;
                break;
            }
        }
        String label = currentValue != null ? currentValue.getLabel() : null;

        // No match, or a null label, yields the empty string.
        return label != null ? label : MiscUtilsKt.empty(StringCompanionObject.INSTANCE);
    }

    public final List<SelectOption> getOptions() {
        return getModel().getOptions();
    }
}
