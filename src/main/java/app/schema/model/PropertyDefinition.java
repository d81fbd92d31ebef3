/*
 * Final-field description of one property: four nullable strings, an untyped default value and two
 * flags. Values go in through the seven-argument constructor; the mask variant supplies defaults,
 * and the no-arg constructor asks for every default. equals and hashCode cover all seven fields,
 * while only the default value and the full path have getters.
 */
package app.schema.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PropertyDefinition {
    private final String type;
    private final String fullPath;
    private final String name;
    private final String description;
    private final Object defaultValue;
    private final boolean nullable;
    private final boolean array;

    public PropertyDefinition(String type, String fullPath, String name, String description, Object defaultValue, boolean nullable, boolean array) {
        this.type = type;
        this.fullPath = fullPath;
        this.name = name;
        this.description = description;
        this.defaultValue = defaultValue;
        this.nullable = nullable;
        this.array = array;
    }

    public final Object getDefaultValue() {
        return defaultValue;
    }

    public final String getFullPath() {
        return fullPath;
    }

    // Default-arguments constructor: each set bit in mask replaces that argument with its default.
    public PropertyDefinition(String type, String fullPath, String name, String description, Object defaultValue, boolean nullable, boolean array, int mask, DefaultConstructorMarker marker) {
        // Bit 32 makes nullable default to true and bit 64 makes array default to false; every
        // other omitted field becomes null.
        this((mask & 1) != 0 ? null : type,
                (mask & 2) != 0 ? null : fullPath,
                (mask & 4) != 0 ? null : name,
                (mask & 8) != 0 ? null : description,
                (mask & 16) != 0 ? null : defaultValue,
                (mask & 32) != 0 ? true : nullable,
                (mask & 64) != 0 ? false : array);
    }

    /**
     * Mask 127 sets all seven bits, so the false passed for nullable is overridden. The result has
     * nullable true, array false and every reference null.
     */
    public PropertyDefinition() {
        this(null, null, null, null, null, false, false, 127, null);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof PropertyDefinition) {
            PropertyDefinition other2 = (PropertyDefinition) other;
            // defaultValue is compared with its own equals, so its runtime type decides equality;
            // for example, Integer 1 and Long 1 differ.
            return Intrinsics.areEqual(this.type, other2.type)
                    && Intrinsics.areEqual(this.fullPath, other2.fullPath)
                    && Intrinsics.areEqual(this.name, other2.name)
                    && Intrinsics.areEqual(this.description, other2.description)
                    && Intrinsics.areEqual(this.defaultValue, other2.defaultValue)
                    && this.nullable == other2.nullable
                    && this.array == other2.array;
        }
        return false;
    }

    public int hashCode() {
        String type = this.type;
        int result = (type != null ? type.hashCode() : 0) * 31;
        String fullPath = this.fullPath;
        int result2 = (result + (fullPath != null ? fullPath.hashCode() : 0)) * 31;
        String name = this.name;
        int result3 = (result2 + (name != null ? name.hashCode() : 0)) * 31;
        String description = this.description;
        int result4 = (result3 + (description != null ? description.hashCode() : 0)) * 31;
        Object defaultValue = this.defaultValue;
        int result5 = (result4 + (defaultValue != null ? defaultValue.hashCode() : 0)) * 31;
        // Booleans fold in as 1 or 0. For the no-arg instance the five nulls give 0, nullable adds
        // 1 and is then multiplied by 31, and array adds 0, giving 31.
        int nullable = this.nullable ? 1 : 0;
        int result6 = (result5 + nullable) * 31;
        int array = this.array ? 1 : 0;
        return result6 + array;
    }

    public String toString() {
        return "PropertyDefinition(type=" + this.type + ", fullPath=" + this.fullPath + ", name=" + this.name + ", description=" + this.description + ", defaultValue=" + this.defaultValue + ", nullable=" + this.nullable + ", array=" + this.array + ")";
    }
}
