/*
 * Holds a data provider's numeric id and configuration string as read from JSON, with value-based
 * equals, hashCode and toString. With no constructor or setters, its fields are filled by Gson's
 * field reflection under the @SerializedName keys.
 */
package com.jaldelin.applicationservice.domain.reporting.config;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final  class DataProviderConfig {

    @SerializedName("id")
    private long id;
    @SerializedName("configuration")
    private String configuration;

    public final String getConfiguration() {
        return configuration;
    }

    public final long getId() {
        return id;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DataProviderConfig))
            return false;
        DataProviderConfig otherDataProviderConfig = (DataProviderConfig) other;
        // The primitive id is checked with != before the null-safe Intrinsics.areEqual string
        // comparison.
        if (this.id != otherDataProviderConfig.id) return false;
        if (!Intrinsics.areEqual(this.configuration, otherDataProviderConfig.configuration)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return (Long.hashCode(this.id) * 31) + (this.configuration).hashCode();
    }

    @Override
    public String toString() {
        return "" + "DataProviderConfig(" + "id=" + this.id + ", " + "configuration=" + this.configuration + ")";
    }
}
