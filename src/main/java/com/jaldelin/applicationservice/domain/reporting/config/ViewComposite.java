package com.jaldelin.applicationservice.domain.reporting.config;

import com.google.gson.annotations.SerializedName;

/**
 * The composite a view element is built from; its name is the element type ("select",
 * "textarea", ...). Set by Gson.
 */
public final class ViewComposite {

    @SerializedName("id")
    private Long id;
    @SerializedName("name")
    private String name;

    public final String getName() {
        return this.name;
    }
}
