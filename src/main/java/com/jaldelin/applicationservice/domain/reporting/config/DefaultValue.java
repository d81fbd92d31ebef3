/*
 * Describes one default value as four strings (destination, valueSource, value and type), mapped
 * to JSON keys by Gson and Serializable. Instances are immutable. copy builds a new one from
 * explicit arguments, and copy$default uses a bitmask to choose which arguments to replace with
 * the current instance's values before calling copy. equals, hashCode and toString cover all four
 * fields in declaration order.
 */
package com.jaldelin.applicationservice.domain.reporting.config;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final  class DefaultValue implements Serializable{

    @SerializedName("destination")
    private final String destination;
    @SerializedName("valueSource")
    private final String valueSource;
    @SerializedName("value")
    private final String value;
    @SerializedName("type")
    private final String type;

    /**
     * Only destination and type go through Intrinsics.checkNotNullParameter. valueSource and value may be null, and hashCode
     * counts a null there as 0.
     */
    public DefaultValue(String destination, String valueSource, String value, String type) {
        Intrinsics.checkNotNullParameter(destination, "destination");
        Intrinsics.checkNotNullParameter(type, "type");
        this.destination = destination;
        this.valueSource = valueSource;
        this.value = value;
        this.type = type;
    }

    public final String getDestination() {
        return this.destination;
    }

    public final String getValue() {
        return this.value;
    }

    public final String getValueSource() {
        return this.valueSource;
    }

    public final DefaultValue copy(String destination, String valueSource, String value, String type) {
        Intrinsics.checkNotNullParameter(destination, "destination");
        Intrinsics.checkNotNullParameter(type, "type");
        return new DefaultValue(destination, valueSource, value, type);
    }

    /**
     * Each set bit in i2 keeps that field from instance instead of the argument passed: 1
     * destination, 2 valueSource, 4 value, 8 type. For example, i2 = 5 (1 | 4) copies destination
     * and value from instance and takes str2 and str4 as passed; copy then checks destination and
     * type for null again.
     */
    public static DefaultValue copy$default(DefaultValue instance, String str, String str2, String str3, String str4, int i2, Object obj) {
        if ((i2 &  1) != 0) {
            str = instance.destination;
        }
        if ((i2 &  2) != 0) {
            str2 = instance.valueSource;
        }
        if ((i2 &  4) != 0) {
            str3 = instance.value;
        }
        if ((i2 &  8) != 0) {
            str4 = instance.type;
        }
        return instance.copy(str, str2, str3, str4);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DefaultValue))
            return false;
        DefaultValue otherDefaultValue = (DefaultValue) other;
        if (!Intrinsics.areEqual(this.destination, otherDefaultValue.destination)) return false;
        if (!Intrinsics.areEqual(this.valueSource, otherDefaultValue.valueSource)) return false;
        if (!Intrinsics.areEqual(this.value, otherDefaultValue.value)) return false;
        if (!Intrinsics.areEqual(this.type, otherDefaultValue.type)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields left to right as ((h(destination)*31 + h(valueSource))*31 +
        // h(value))*31 + h(type), which is the same order equals compares them in.
        return (((((this.destination).hashCode() * 31) + (this.valueSource == null ? 0 : (this.valueSource).hashCode())) * 31) + (this.value != null ? (this.value).hashCode() : 0)) * 31 + (this.type).hashCode();
    }

    @Override
    public String toString() {
        return "" + "DefaultValue(" + "destination=" + this.destination + ", " + "valueSource=" + this.valueSource + ", " + "value=" + this.value + ", " + "type=" + this.type + ")";
    }
}
