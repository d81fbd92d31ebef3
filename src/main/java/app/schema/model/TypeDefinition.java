/*
 * Final-field holder of a title, a full path and a map from string keys to PropertyDefinition,
 * compared by value. The mask constructor replaces an omitted map with a new empty HashMap, so the
 * no-arg form never holds a null map. The main constructor stores whatever map it is given, null
 * included.
 */
package app.schema.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class TypeDefinition {
    private final String title;
    private final String fullPath;
    private final Map<String, PropertyDefinition> properties;

    public TypeDefinition(String title, String fullPath, Map<String, PropertyDefinition> properties) {
        this.title = title;
        this.fullPath = fullPath;
        this.properties = properties;
    }

    public final String getFullPath() {
        return fullPath;
    }

    /**
     * Returns the stored map itself; adding properties through it changes this object's equality
     * and hash.
     */
    public final Map<String, PropertyDefinition> getProperties() {
        return properties;
    }

    // Default-arguments constructor: each set bit in mask replaces that argument with its default.
    public TypeDefinition(String title, String fullPath, Map map, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : title,
                (mask & 2) != 0 ? null : fullPath,
                (mask & 4) != 0 ? new HashMap() : map);
    }

    /**
     * Mask 7 makes title and fullPath null and properties an empty HashMap, whose hash is 0, so
     * the whole hash is 0.
     */
    public TypeDefinition() {
        this(null, null, null, 7, null);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof TypeDefinition) {
            TypeDefinition other2 = (TypeDefinition) other;
            // Map equality ignores insertion order and compares entries, so nested
            // PropertyDefinition values are compared field by field.
            return Intrinsics.areEqual(this.title, other2.title)
                    && Intrinsics.areEqual(this.fullPath, other2.fullPath)
                    && Intrinsics.areEqual(this.properties, other2.properties);
        }
        return false;
    }

    public int hashCode() {
        String title = this.title;
        int result = (title != null ? title.hashCode() : 0) * 31;
        String fullPath = this.fullPath;
        int result2 = (result + (fullPath != null ? fullPath.hashCode() : 0)) * 31;
        Map<String, PropertyDefinition> properties = this.properties;
        return result2 + (properties != null ? properties.hashCode() : 0);
    }

    public String toString() {
        return "TypeDefinition(title=" + this.title + ", fullPath=" + this.fullPath + ", properties=" + this.properties + ")";
    }
}
