/*
 * Value holder of three nullable strings in final fields; equals, hashCode and toString all use
 * the same three fields. The main constructor stores its arguments as given, and the mask and
 * no-arg constructors pass it nulls for omitted arguments, with no other default.
 */
package app.schema.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CreationConfigValue {
    private final String destination;
    private final String valueSource;
    private final String value;

    public CreationConfigValue(String destination, String valueSource, String value) {
        this.destination = destination;
        this.valueSource = valueSource;
        this.value = value;
    }

    public final String getDestination() {
        return destination;
    }

    public final String getValue() {
        return value;
    }

    public final String getValueSource() {
        return valueSource;
    }

    // Default-arguments constructor: each set bit in mask replaces that argument with its default.
    public CreationConfigValue(String destination, String valueSource, String value, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : destination,
                (mask & 2) != 0 ? null : valueSource,
                (mask & 4) != 0 ? null : value);
    }

    /**
     * Mask 7 sets bits 1, 2 and 4, so all three fields are null.
     */
    public CreationConfigValue() {
        this(null, null, null, 7, null);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof CreationConfigValue) {
            CreationConfigValue other2 = (CreationConfigValue) other;
            // Fields are compared in the same order hashCode uses; a null on one side equals only
            // a null on the other.
            return Intrinsics.areEqual(this.destination, other2.destination)
                    && Intrinsics.areEqual(this.valueSource, other2.valueSource)
                    && Intrinsics.areEqual(this.value, other2.value);
        }
        return false;
    }

    /**
     * Folds the fields with multiplier 31, counting null as 0. An all-null instance hashes to 0,
     * and equals treats all-null instances as equal, so the two agree.
     */
    public int hashCode() {
        String destination = this.destination;
        int result = (destination != null ? destination.hashCode() : 0) * 31;
        String valueSource = this.valueSource;
        int result2 = (result + (valueSource != null ? valueSource.hashCode() : 0)) * 31;
        String value = this.value;
        return result2 + (value != null ? value.hashCode() : 0);
    }

    public String toString() {
        return "CreationConfigValue(destination=" + this.destination + ", valueSource=" + this.valueSource + ", value=" + this.value + ")";
    }
}
