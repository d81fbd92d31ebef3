package com.jaldelin.applicationservice.domain.reporting.config;

import com.google.gson.annotations.SerializedName;

/**
 * An attribute a composite can carry, such as "required". Set by Gson.
 */
public final class ViewCompositeAttribute {

    @SerializedName("id")
    private Long id;
    @SerializedName("name")
    private String name;

    public final String getName() {
        return this.name;
    }
}
