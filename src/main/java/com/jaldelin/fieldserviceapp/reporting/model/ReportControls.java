/*
 * Immutable pair of two booleans, readOnly and reporting, with value equality over both.
 */
package com.jaldelin.fieldserviceapp.reporting.model;

public final class ReportControls {
    private final boolean readOnly;
    private final boolean reporting;

    public final boolean isReadOnly() {
        return this.readOnly;
    }

    public final boolean isReporting() {
        return this.reporting;
    }

    public ReportControls(boolean readOnly, boolean reporting) {
        super();
        this.readOnly = readOnly;
        this.reporting = reporting;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ReportControls)) {
            return false;
        } else if (this.readOnly != ((ReportControls) other).readOnly) {
            return false;
        } else {
            return this.reporting == ((ReportControls) other).reporting;
        }
    }

    public int hashCode() {
        // The four flag combinations hash to 0, 1, 31 and 32 (readOnly false/false, false/true,
        // true/false, true/true), so no two combinations collide.
        int result = this.readOnly ? 1 : 0;
        result = result * 31 + (this.reporting ? 1 : 0);
        return result;
    }

    public String toString() {
        return "ReportControls(readOnly=" + this.readOnly + ", reporting=" + this.reporting + ')';
    }
}
