/*
 * Binds a translated label output to ValueField's options and numeric value handling, adding no
 * behaviour of its own.
 */
package com.jaldelin.fieldserviceapp.form.field;

import com.jaldelin.applicationservice.domain.reporting.calculation.TranslatedLabelOutput;

public final class DecimalField extends ValueField<TranslatedLabelOutput> {

    public DecimalField(TranslatedLabelOutput model) {
        super(model);
    }
}
