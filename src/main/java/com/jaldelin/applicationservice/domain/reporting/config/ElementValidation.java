package com.jaldelin.applicationservice.domain.reporting.config;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of viewAttributeConfigs: which attribute of which composite it sets, and the value
 * (an expression string such as "true"). Set by Gson.
 */
public final class ElementValidation {

    @SerializedName("viewAttributeDefinition")
    private ViewAttributeDefinition definition;
    @SerializedName("value")
    private String value;

    public final ViewAttributeDefinition getDefinition() {
        return this.definition;
    }

    public final String getValue() {
        return this.value;
    }
}
