/*
 * Holds a validity condition string and the translation key of the error text tied to it, set from
 * JSON under Gson field names and compared by value.
 */
package com.jaldelin.applicationservice.domain.reporting.config;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final  class ViewValidationConfig {

    @SerializedName("validityCondition")
    private String validityCondition;
    @SerializedName("errorTextTranslationKey")
    private String errorTextTranslationKey;

    public final String getErrorTextTranslationKey() {
        return this.errorTextTranslationKey;
    }

    public final String getValidityCondition() {
        return this.validityCondition;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ViewValidationConfig))
            return false;
        ViewValidationConfig otherViewValidationConfig = (ViewValidationConfig) other;
        // Both strings are compared with Intrinsics.areEqual, so null on both sides counts as
        // equal.
        if (!Intrinsics.areEqual(this.validityCondition, otherViewValidationConfig.validityCondition)) return false;
        if (!Intrinsics.areEqual(this.errorTextTranslationKey, otherViewValidationConfig.errorTextTranslationKey)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The result is 31 * validityCondition.hashCode() + errorTextTranslationKey.hashCode().
        // For example, "a" and "b" (String hashes 97 and 98) give 31*97 + 98 = 3105.
        return ((this.validityCondition).hashCode() * 31) + (this.errorTextTranslationKey).hashCode();
    }

    @Override
    public String toString() {
        return "" + "ViewValidationConfig(" + "validityCondition=" + this.validityCondition + ", " + "errorTextTranslationKey=" + this.errorTextTranslationKey + ")";
    }
}
