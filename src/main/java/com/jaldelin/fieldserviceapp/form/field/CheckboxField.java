/*
 * Wraps a simple item as a checkbox whose checked state is the model's Boolean value.
 */
package com.jaldelin.fieldserviceapp.form.field;

import com.jaldelin.applicationservice.domain.reporting.calculation.SimpleItem;

public final class CheckboxField extends FormField<SimpleItem> {

    public CheckboxField(SimpleItem model) {
        super(model);
    }

    public final boolean isChecked() {
        Object rawValue = getModel().getValue();

        // Any value that is not a Boolean, including null, reads as unchecked.
        return (rawValue instanceof Boolean) ? (Boolean) rawValue : false;
    }

    public final void setChecked(final boolean z) {
        // Mask 6 turns notify on and force off, so listeners fire only when the new state differs
        // from the saved value.
        FormField.onValueChangedDefaults(this, z, false, false, 6, null);
    }
}
