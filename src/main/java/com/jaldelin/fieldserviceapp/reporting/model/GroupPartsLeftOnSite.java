/*
 * Immutable value pairing an int text with a read-only flag and a nullable decision flag. Equality
 * and hashing use all three fields in declaration order, with a null decision treated as its own
 * value distinct from true and false.
 */
package com.jaldelin.fieldserviceapp.reporting.model;

import kotlin.jvm.internal.Intrinsics;

public final class GroupPartsLeftOnSite {
    private final int text;
    private final boolean isReadOnly;
    /**
     * Nullable Boolean: null, true and false are three separate states for equality and hashing.
     */
    private final Boolean isDecisionMade;

    public final int getText() {
        return this.text;
    }

    public final Boolean isDecisionMade() {
        return this.isDecisionMade;
    }

    public final boolean isReadOnly() {
        return this.isReadOnly;
    }

    public GroupPartsLeftOnSite(int text, boolean isReadOnly, Boolean isDecisionMade) {
        super();
        this.text = text;
        this.isReadOnly = isReadOnly;
        this.isDecisionMade = isDecisionMade;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GroupPartsLeftOnSite)) {
            return false;
        } else if (this.text != ((GroupPartsLeftOnSite) other).text) {
            return false;
        } else if (this.isReadOnly != ((GroupPartsLeftOnSite) other).isReadOnly) {
            return false;
        } else {
            // Null-safe comparison, so a null decision equals only another null decision.
            return Intrinsics.areEqual(this.isDecisionMade, ((GroupPartsLeftOnSite) other).isDecisionMade);
        }
    }

    public int hashCode() {
        int result = Integer.hashCode(this.text);
        result = result * 31 + (this.isReadOnly ? 1 : 0);
        // Example: text 5, isReadOnly false, decision TRUE (hash 1231) gives 5*31+0 = 155, then
        // 155*31+1231 = 6036.
        result = result * 31 + (this.isDecisionMade == null ? 0 : this.isDecisionMade.hashCode());
        return result;
    }

    public String toString() {
        return "GroupPartsLeftOnSite(text=" + this.text + ", isReadOnly=" + this.isReadOnly + ", isDecisionMade=" + this.isDecisionMade + ')';
    }
}
