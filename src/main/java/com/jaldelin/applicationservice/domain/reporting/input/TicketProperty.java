/*
 * A value source that resolves one fixed path through ExpressionContext on every getValue call,
 * passing false as the second argument. Equality and hash code use only the path.
 */
package com.jaldelin.applicationservice.domain.reporting.input;

import com.jaldelin.applicationservice.domain.reporting.ExpressionContext;

import kotlin.jvm.internal.Intrinsics;

public final class TicketProperty implements ValueSource {
    private final String path;

    public String getPath() {
        return this.path;
    }


    public TicketProperty(String path) {
        Intrinsics.checkNotNullParameter(path, "path");

        this.path = path;
    }

    @Override
    public Object getValue() {
        // Nothing is cached; each call resolves again, using the path as given with no destination
        // prefix.
        return ExpressionContext.INSTANCE.resolve(this.path, false);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TicketProperty)) {
            return false;
        }
        TicketProperty property = (TicketProperty) other;
        // Only the path is compared, so any two TicketProperty instances with the same path are
        // equal.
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
        return "TicketProperty(path=" + this.path + ")";
    }
}
