/*
 * Wraps a Class and, once in the constructor, builds a TypeDefinition describing its declared
 * fields by reflection. The canonical name is read first because buildTypeDefinition uses it for
 * both name arguments of the TypeDefinition. Equality and hash code depend only on the wrapped
 * class, so two instances built from the same class are equal.
 */
package com.jaldelin.applicationservice.domain.reporting.expression;

import app.schema.model.PropertyDefinition;
import app.schema.model.TypeDefinition;

import kotlin.ranges.RangesKt;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ClassInfoWithTypeDefinition {
    private final Class<?> clazz;
    private final String canonicalName;
    private final TypeDefinition typeDefinition;

    public String getCanonicalName() {
        return this.canonicalName;
    }

    public TypeDefinition getTypeDefinition() {
        return this.typeDefinition;
    }

    // One property definition per declared field, keyed by field name.
    private final TypeDefinition buildTypeDefinition(Class<?> clazz) {
        Field[] declaredFields = clazz.getDeclaredFields();
        Intrinsics.checkNotNullExpressionValue(declaredFields, "clazz.declaredFields");
        // Sized from the field count with a floor of 16; being a LinkedHashMap, it keeps
        // properties in the order getDeclaredFields returned them.
        Map properties = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(declaredFields.length), 16));

        for (Field field : declaredFields) {
            // Each property records the field type's simple and canonical names plus the field
            // name, e.g. a String[] field gets the simple name String[].
            Pair pair = TuplesKt.to(field.getName(), new PropertyDefinition(field.getType().getSimpleName(), field.getType().getCanonicalName(), field.getName(), null, null, false, false, 120, null));
            properties.put(pair.getFirst(), pair.getSecond());
        }

        // Both name arguments come from the canonicalName field rather than the parameter.
        return new TypeDefinition(canonicalName, canonicalName, properties);
    }

    public ClassInfoWithTypeDefinition(Class<?> clazz) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");

        this.clazz = clazz;
        String canonicalName = clazz.getCanonicalName();
        // Local and anonymous classes have no canonical name, so wrapping one throws here.
        if (canonicalName == null) {
            throw new IllegalStateException("Canonical name cannot be null");
        } else {
            this.canonicalName = canonicalName;
            // Must run after canonicalName is assigned, because buildTypeDefinition reads that
            // field for the type's names.
            this.typeDefinition = this.buildTypeDefinition(clazz);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClassInfoWithTypeDefinition)) {
            return false;
        }
        ClassInfoWithTypeDefinition classInfo = (ClassInfoWithTypeDefinition) other;
        // Only the class is compared; the name and type definition are derived from it.
        if (!Intrinsics.areEqual(this.clazz, classInfo.clazz)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.clazz.hashCode();
    }

    @Override
    public String toString() {
        return "ClassInfoWithTypeDefinition(clazz=" + this.clazz + ")";
    }
}
