/*
 * Holds one value, fixed at construction, for observable data-binding subclasses to read.
 */
package com.jaldelin.fieldserviceapp.base;

public abstract class BoundValue<T> extends androidx.databinding.BaseObservable {

    private T value;

    public BoundValue(T value) {
        this.value = value;
    }

    public final T getValue() {
        return value;
    }
}
