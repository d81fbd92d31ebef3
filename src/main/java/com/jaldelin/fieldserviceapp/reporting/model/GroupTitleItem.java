/*
 * Immutable value holding an int titleResId and a read-only flag, with equality and hashing over
 * both fields.
 */
package com.jaldelin.fieldserviceapp.reporting.model;

public final class GroupTitleItem {
    private final int titleResId;
    private final boolean isReadOnly;

    public final int getTitleResId() {
        return this.titleResId;
    }

    public final boolean isReadOnly() {
        return this.isReadOnly;
    }

    public GroupTitleItem(int titleResId, boolean isReadOnly) {
        super();
        this.titleResId = titleResId;
        this.isReadOnly = isReadOnly;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof GroupTitleItem)) {
            return false;
        } else if (this.titleResId != ((GroupTitleItem) other).titleResId) {
            return false;
        } else {
            return this.isReadOnly == ((GroupTitleItem) other).isReadOnly;
        }
    }

    public int hashCode() {
        int result = Integer.hashCode(this.titleResId);
        // Example: titleResId 7 and isReadOnly true give 7*31+1 = 218; the same id with false
        // gives 217, so the flag always changes the hash.
        result = result * 31 + (this.isReadOnly ? 1 : 0);
        return result;
    }

    public String toString() {
        return "GroupTitleItem(titleResId=" + this.titleResId + ", isReadOnly=" + this.isReadOnly + ')';
    }
}
