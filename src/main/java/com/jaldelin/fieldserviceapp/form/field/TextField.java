/*
 * Generic text entry over any report element, carrying the InputType chosen at construction
 * exactly as given, including null.
 */
package com.jaldelin.fieldserviceapp.form.field;

import com.jaldelin.applicationservice.domain.reporting.calculation.ReportElement;

public final class TextField extends FormField<ReportElement> {
    private final InputType inputType;

    public TextField(final ReportElement reportElement, final InputType inputType) {
        super(reportElement);
        this.inputType = inputType;
    }

    public final InputType getInputType() {
        return this.inputType;
    }
}
