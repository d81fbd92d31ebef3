/*
 * Reads a value through ExpressionContext at a path formed by joining a changeable destination and
 * a fixed relative path with a dot. The destination can be replaced after construction, as
 * CompositeValueSource.setDynamicDestinations does. equals and hashCode both include the
 * destination, so replacing it changes how the instance compares and hashes.
 */
package com.jaldelin.applicationservice.domain.reporting.input;

import com.jaldelin.applicationservice.domain.reporting.ExpressionContext;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DynamicTicketProperty implements ValueSource {
    /**
     * Not final, because setDynamicDestination replaces it after construction.
     */
    private String dynamicDestination;
    private final String path;

    public String getFullPath() {
        // For example, destination order and path total give order.total; an empty destination
        // gives .total with a leading dot.
        return this.dynamicDestination + '.' + this.path;
    }

    public String getPath() {
        return this.path;
    }

    public void setDynamicDestination(String dynamicDestination) {
        Intrinsics.checkNotNullParameter(dynamicDestination, "<set-?>");
        this.dynamicDestination = dynamicDestination;
    }


    public DynamicTicketProperty(String dynamicDestination, String path) {
        Intrinsics.checkNotNullParameter(dynamicDestination, "dynamicDestination");
        Intrinsics.checkNotNullParameter(path, "path");

        this.dynamicDestination = dynamicDestination;
        this.path = path;
    }

    // Bit 0 of the mask selects an empty destination as the default.
    public DynamicTicketProperty(String dynamicDestination, String path, int defaultsMask, DefaultConstructorMarker marker) {
        // The marker argument is not used; it only separates this signature from the two-argument
        // constructor.
        this((defaultsMask & 1) != 0 ? "" : dynamicDestination, path);
    }

    @Override
    public Object getValue() {
        // Builds the full path at call time, so it follows any later destination change. Like
        // TicketProperty, it passes false as the second resolve argument.
        return ExpressionContext.INSTANCE.resolve(this.getFullPath(), false);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DynamicTicketProperty)) {
            return false;
        }
        DynamicTicketProperty property = (DynamicTicketProperty) other;
        if (!Intrinsics.areEqual(this.dynamicDestination, property.dynamicDestination)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.path, property.path)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines both field hashes with factor 31, so the result changes whenever the
        // destination is replaced.
        return this.dynamicDestination.hashCode() * 31 + this.path.hashCode();
    }

    @Override
    public String toString() {
        return "DynamicTicketProperty(dynamicDestination=" + this.dynamicDestination + ", path=" + this.path + ")";
    }
}
