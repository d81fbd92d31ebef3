/*
 * Wraps a list of van stock part wrappers as a value. Equality, hash code and text all come from
 * the list alone, so two groups holding equal lists compare equal.
 */
package com.jaldelin.fieldserviceapp.reporting.model;

import com.jaldelin.fieldserviceapp.home.ticketdetails.parts.vanstock.VanStockPartWrapper;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Value holder for the van stock parts used on the ticket; the adapter shows one row per part.
 */
public final class VanStockPartsGroup {
    private final List<VanStockPartWrapper> parts;

    public final List<VanStockPartWrapper> getParts() {
        return this.parts;
    }

    public VanStockPartsGroup(List<VanStockPartWrapper> parts) {
        super();
        this.parts = parts;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof VanStockPartsGroup)) {
            return false;
        } else {
            // Intrinsics.areEqual counts two null lists as equal and otherwise uses the list's own
            // equals.
            return Intrinsics.areEqual(this.parts, ((VanStockPartsGroup) other).parts);
        }
    }

    public int hashCode() {
        // Reads parts directly, so a group built with a null list throws here, while equals
        // accepts it.
        return this.parts.hashCode();
    }

    public String toString() {
        return "VanStockPartsGroup(parts=" + this.parts + ')';
    }
}
