package com.jaldelin.applicationservice.domain.reporting.input;

/**
 * Fixed input ("fixinput"): the literal value from the element's config, the same on every read.
 * Form fields take it as their default value.
 */
public final class ClearingRule implements ValueSource {
    private final Object value;

    public ClearingRule(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return this.value;
    }
}
