/*
 * Groups a ViewComposite with two lists read from JSON: ViewValidationConfig entries, and
 * ElementValidation entries stored under the viewAttributeConfigs key. It has no constructor or
 * setters. The getters return the stored list references themselves, so equality and hashing
 * follow whatever those lists hold.
 */
package com.jaldelin.applicationservice.domain.reporting.config;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final  class ViewCompositeConfig {

    @SerializedName("viewValidationConfigs")
    private List<ViewValidationConfig> viewValidationConfigs;
    @SerializedName("viewAttributeConfigs")
    private List<ElementValidation> viewAttributeConfigs;
    @SerializedName("viewComposite")
    private ViewComposite viewComposite;

    public final List<ElementValidation> getViewAttributeConfigs() {
        return this.viewAttributeConfigs;
    }

    public final ViewComposite getViewComposite() {
        return this.viewComposite;
    }

    public final List<ViewValidationConfig> getViewValidationConfigs() {
        return this.viewValidationConfigs;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ViewCompositeConfig))
            return false;
        ViewCompositeConfig otherViewCompositeConfig = (ViewCompositeConfig) other;
        // Lists compare element by element and in order, following the List equals contract.
        if (!Intrinsics.areEqual(this.viewValidationConfigs, otherViewCompositeConfig.viewValidationConfigs)) return false;
        if (!Intrinsics.areEqual(this.viewAttributeConfigs, otherViewCompositeConfig.viewAttributeConfigs)) return false;
        if (!Intrinsics.areEqual(this.viewComposite, otherViewCompositeConfig.viewComposite)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the three hashes as (h(validations)*31 + h(attributeConfigs))*31 +
        // h(viewComposite); list hashes depend on element order, so reordering entries changes the
        // result.
        return ((((this.viewValidationConfigs).hashCode() * 31) + (this.viewAttributeConfigs).hashCode()) * 31) + (this.viewComposite).hashCode();
    }

    @Override
    public String toString() {
        return "" + "ViewCompositeConfig(" + "viewValidationConfigs=" + this.viewValidationConfigs + ", " + "viewAttributeConfigs=" + this.viewAttributeConfigs + ", " + "viewComposite=" + this.viewComposite + ")";
    }
}
