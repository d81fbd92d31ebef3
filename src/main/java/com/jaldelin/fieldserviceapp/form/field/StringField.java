/*
 * Field over a date-time output whose readValue substitutes an empty string for null, so activate
 * and sync never snapshot a null value.
 */
package com.jaldelin.fieldserviceapp.form.field;

import app.core.util.MiscUtilsKt;

import com.jaldelin.applicationservice.domain.reporting.calculation.DateTimeOutput;

import kotlin.jvm.internal.StringCompanionObject;

public final class StringField extends FormField<DateTimeOutput> {

    public StringField(DateTimeOutput model) {
        super(model);
    }

    @Override
    public String readValue() {
        String value = getModel().getValue();
        return value != null ? value : MiscUtilsKt.empty(StringCompanionObject.INSTANCE);
    }
}
