/*
 * Immutable value holding a list of Part2 entries together with a decision flag and a read-only
 * flag. Equality and hashing cover all three fields, so two items with equal lists and flags are
 * interchangeable in sets and comparisons.
 */
package com.jaldelin.fieldserviceapp.reporting.model;

import app.part.model.Part2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GroupPartsItem {
    private final List<Part2> parts;
    /**
     * Nullable, so it has three states: true, false, or null when no decision is recorded; equals
     * and hashCode treat null as a distinct value.
     */
    private final Boolean isDecisionMade;
    private final boolean isReadOnly;

    public final List<Part2> getParts() {
        return this.parts;
    }

    public final Boolean isDecisionMade() {
        return this.isDecisionMade;
    }

    public final boolean isReadOnly() {
        return this.isReadOnly;
    }

    public GroupPartsItem(List<Part2> parts, Boolean isDecisionMade, boolean isReadOnly) {
        super();
        this.parts = parts;
        this.isDecisionMade = isDecisionMade;
        this.isReadOnly = isReadOnly;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GroupPartsItem)) {
            return false;
        } else if (!Intrinsics.areEqual(this.parts, ((GroupPartsItem)other).parts)) {
            return false;
        } else if (!Intrinsics.areEqual(this.isDecisionMade, ((GroupPartsItem)other).isDecisionMade)) {
            return false;
        } else {
            return this.isReadOnly == ((GroupPartsItem)other).isReadOnly;
        }
    }

    public int hashCode() {
        int result = this.parts.hashCode();
        // Null contributes 0; for example empty parts (hash 1), a null decision and isReadOnly
        // true give 1*31+0 = 31, then 31*31+1 = 962.
        result = result * 31 + (this.isDecisionMade == null ? 0 : this.isDecisionMade.hashCode());
        result = result * 31 + (this.isReadOnly ? 1 : 0);
        return result;
    }

    public String toString() {
        return "GroupPartsItem(parts=" + this.parts + ", isDecisionMade=" + this.isDecisionMade + ", isReadOnly=" + this.isReadOnly + ')';
    }
}
