/*
 * Describes how an object is to be created: a type, a destination, an optional object condition
 * and ident, a list of DefaultValue entries and a duplicatable flag, all mapped to JSON keys by
 * Gson. type, defaultValues and duplicatable are final. destination, objectCondition and
 * objectIdent can be changed in place through setters, which also changes what equals and hashCode
 * return. copy and copy$default produce new instances, and copy$default uses a bitmask to choose
 * which fields to take from an existing instance. Its DefaultValue elements are also Serializable.
 */
package com.jaldelin.applicationservice.domain.reporting.config;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

public final  class ObjectCreationConfig implements Serializable {

    @SerializedName("type")
    private final String type;
    /**
     * Not final, so setDestination can retarget a config after construction; it is required to be
     * non-null both there and in the constructor.
     */
    @SerializedName("destination")
    private String destination;
    /**
     * objectCondition is nullable and replaceable through setObjectCondition, which accepts null
     * without a check; objectIdent below behaves the same way through setObjectIdent.
     */
    @SerializedName("objectCondition")
    private String objectCondition;
    @SerializedName("objectIdent")
    private String objectIdent;
    @SerializedName("defaultValues")
    private final List<DefaultValue> defaultValues;
    @SerializedName("duplicatable")
    private final boolean duplicatable;

    /**
     * type, destination and defaultValues go through Intrinsics.checkNotNullParameter, while objectCondition and objectIdent
     * may be null. The list is stored as given, so later changes by the caller show up here and in
     * equals and hashCode.
     */
    public ObjectCreationConfig(
            String type,
            String destination,
            String objectCondition,
            String objectIdent,
            List<DefaultValue> defaultValues,
            boolean duplicatable) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(destination, "destination");
        Intrinsics.checkNotNullParameter(defaultValues, "defaultValues");
        this.type = type;
        this.destination = destination;
        this.objectCondition = objectCondition;
        this.objectIdent = objectIdent;
        this.defaultValues = defaultValues;
        this.duplicatable = duplicatable;
    }

    public final List<DefaultValue> getDefaultValues() {
        return this.defaultValues;
    }

    public final String getDestination() {
        return this.destination;
    }

    public final boolean isDuplicatable() {
        return this.duplicatable;
    }

    public final String getObjectCondition() {
        return this.objectCondition;
    }

    public final String getObjectIdent() {
        return this.objectIdent;
    }

    public final String getType() {
        return this.type;
    }

    /**
     * Unlike the other two setters, this one passes its value through Intrinsics.checkNotNullParameter, matching the
     * constructor's handling of destination.
     */
    public final void setDestination(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.destination = str;
    }

    public final void setObjectCondition(String str) {
        this.objectCondition = str;
    }

    public final void setObjectIdent(String str) {
        this.objectIdent = str;
    }

    public final ObjectCreationConfig copy(
            String type,
            String destination,
            String objectCondition,
            String objectIdent,
            List<DefaultValue> defaultValues,
            boolean duplicatable) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(destination, "destination");
        Intrinsics.checkNotNullParameter(defaultValues, "defaultValues");
        return new ObjectCreationConfig(type, destination, objectCondition, objectIdent, defaultValues, duplicatable);
    }

    /**
     * Bits of i2 select fields to keep from instance: 1 type, 2 destination, 4 objectCondition, 8
     * objectIdent, 16 defaultValues, 32 duplicatable. With i2 = 18 (2 | 16), the copy reuses
     * instance's destination and the same defaultValues list object, so that list stays shared
     * between both configs, while the other four fields come from the arguments.
     */
    public static ObjectCreationConfig copy$default(
            ObjectCreationConfig instance,
            String str,
            String str2,
            String str3,
            String str4,
            List list,
            boolean z,
            int i2,
            Object obj) {
        if (( i2 &  1) != 0) {
            str = instance.type;
        }
        if (( i2 &  2) != 0) {
            str2 = instance.destination;
        }
        if (( i2 &  4) != 0) {
            str3 = instance.objectCondition;
        }
        if (( i2 &  8) != 0) {
            str4 = instance.objectIdent;
        }
        if (( i2 &  16) != 0) {
            list = instance.defaultValues;
        }
        if (( i2 &  32) != 0) {
            z = instance.duplicatable;
        }
        return instance.copy(str, str2, str3, str4, list, z);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ObjectCreationConfig))
            return false;
        ObjectCreationConfig otherObjectCreationConfig = (ObjectCreationConfig) other;
        // Fields are compared in declaration order with null-safe Intrinsics.areEqual.
        // defaultValues equality relies on the list's equals, so element order and each
        // DefaultValue's equals decide it.
        if (!Intrinsics.areEqual(this.type, otherObjectCreationConfig.type)) return false;
        if (!Intrinsics.areEqual(this.destination, otherObjectCreationConfig.destination)) return false;
        if (!Intrinsics.areEqual(this.objectCondition, otherObjectCreationConfig.objectCondition)) return false;
        if (!Intrinsics.areEqual(this.objectIdent, otherObjectCreationConfig.objectIdent)) return false;
        if (!Intrinsics.areEqual(this.defaultValues, otherObjectCreationConfig.defaultValues)) return false;
        if (this.duplicatable != otherObjectCreationConfig.duplicatable) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Starts with 31*h(type) + h(destination), then folds in objectCondition, objectIdent and
        // the list's hash, multiplying by 31 at each step; a null condition or ident contributes
        // 0.
        int result = (((type).hashCode() * 31) + (destination).hashCode()) * 31;
        result = (result + (this.objectCondition == null ? 0 : (this.objectCondition).hashCode())) * 31;
        result = (((result + (this.objectIdent != null ? (this.objectIdent).hashCode() : 0)) * 31) + (this.defaultValues).hashCode()) * 31;
        boolean z = this.duplicatable;
        // Adds 1 for a duplicatable config and 0 otherwise as the last term, after the line above
        // has already multiplied the running result by 31.
        return result + (z ? 1 : z ? 1 : 0);
    }

    @Override
    public String toString() {
        return "" + "ObjectCreationConfig(" + "type=" + this.type + ", " + "destination=" + this.destination + ", " + "objectCondition=" + this.objectCondition + ", " + "objectIdent=" + this.objectIdent + ", " + "defaultValues=" + this.defaultValues + ", " + "duplicatable=" + this.duplicatable + ")";
    }
}
