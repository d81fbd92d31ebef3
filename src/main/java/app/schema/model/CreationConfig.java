/*
 * Value holder of three nullable strings and a list of CreationConfigValue entries, all in final
 * fields and compared by value. Every instance comes from the four-argument constructor, directly
 * or through the mask and no-arg constructors, which pass nulls and a fresh empty list for omitted
 * arguments. equals, hashCode and toString all cover the same four fields in the same order, so
 * instances built from equal parts can stand in for each other as map keys.
 */
package app.schema.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class CreationConfig {
    private final String type;
    private final String destination;
    private final String objectCondition;
    private final List<CreationConfigValue> defaultValues;

    public CreationConfig(String type, String destination, String objectCondition, List<CreationConfigValue> defaultValues) {
        this.type = type;
        this.destination = destination;
        this.objectCondition = objectCondition;
        this.defaultValues = defaultValues;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object's equality and
     * hash.
     */
    public final List<CreationConfigValue> getDefaultValues() {
        return defaultValues;
    }

    public final String getDestination() {
        return destination;
    }

    public final String getObjectCondition() {
        return objectCondition;
    }

    public final String getType() {
        return type;
    }

    // Default-arguments constructor: each set bit in mask replaces that argument with its default.
    public CreationConfig(String type, String destination, String objectCondition, List defaultValues, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : type,
                (mask & 2) != 0 ? null : destination,
                (mask & 4) != 0 ? null : objectCondition,
                (mask & 8) != 0 ? new ArrayList() : defaultValues);
    }

    /**
     * Mask 15 sets all four bits: the three strings become null and defaultValues becomes a new
     * empty ArrayList, not null.
     */
    public CreationConfig() {
        this(null, null, null, null, 15, null);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof CreationConfig) {
            CreationConfig other2 = (CreationConfig) other;
            // Intrinsics.areEqual treats two nulls as equal and otherwise uses equals, so the
            // lists are compared element by element.
            return Intrinsics.areEqual(this.type, other2.type)
                    && Intrinsics.areEqual(this.destination, other2.destination)
                    && Intrinsics.areEqual(this.objectCondition, other2.objectCondition)
                    && Intrinsics.areEqual(this.defaultValues, other2.defaultValues);
        }
        return false;
    }

    /**
     * A fold with multiplier 31 that counts null as 0. For the no-arg instance the three nulls
     * give 0 and the empty list adds 1, so the hash is 1.
     */
    public int hashCode() {
        String type = this.type;
        int result = (type != null ? type.hashCode() : 0) * 31;
        String destination = this.destination;
        int result2 = (result + (destination != null ? destination.hashCode() : 0)) * 31;
        String objectCondition = this.objectCondition;
        int result3 = (result2 + (objectCondition != null ? objectCondition.hashCode() : 0)) * 31;
        List<CreationConfigValue> defaultValues = this.defaultValues;
        return result3 + (defaultValues != null ? defaultValues.hashCode() : 0);
    }

    public String toString() {
        return "CreationConfig(type=" + this.type + ", destination=" + this.destination + ", objectCondition=" + this.objectCondition + ", defaultValues=" + this.defaultValues + ")";
    }
}
