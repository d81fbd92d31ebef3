/*
 * A value source like TicketProperty, except that it passes true as the second resolve argument.
 * The path is fixed at construction and resolved anew on each getValue call.
 */
package com.jaldelin.applicationservice.domain.reporting.input;

import com.jaldelin.applicationservice.domain.reporting.ExpressionContext;

import kotlin.jvm.internal.Intrinsics;

public final class VolatileProperty implements ValueSource {
    private final String path;

    public String getPath() {
        return this.path;
    }


    public VolatileProperty(String path) {
        Intrinsics.checkNotNullParameter(path, "path");

        this.path = path;
    }

    @Override
    public Object getValue() {
        // The true flag is the only difference from TicketProperty's lookup of the same path.
        return ExpressionContext.INSTANCE.resolve(this.path, true);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The exact type is required, so a VolatileProperty never equals a TicketProperty with the
        // same path, even though both hash the same.
        if (!(other instanceof VolatileProperty)) {
            return false;
        }
        VolatileProperty property = (VolatileProperty) other;
        if (!Intrinsics.areEqual(this.path, property.path)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.path.hashCode();
    }

    @Override
    public String toString() {
        return "VolatileProperty(path=" + this.path + ")";
    }
}
