/*
 * Pairs a ViewCompositeAttribute with a ViewComposite, both read from JSON under Gson field names,
 * and defines equality, hashing and toString over that pair.
 */
package com.jaldelin.applicationservice.domain.reporting.config;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final  class ViewAttributeDefinition {

    @SerializedName("viewCompositeAttribute")
    private ViewCompositeAttribute viewCompositeAttribute;
    @SerializedName("viewComposite")
    private ViewComposite viewComposite;

    public final ViewComposite getViewComposite() {
        return this.viewComposite;
    }

    public final ViewCompositeAttribute getViewCompositeAttribute() {
        return this.viewCompositeAttribute;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ViewAttributeDefinition))
            return false;
        ViewAttributeDefinition otherViewAttributeDefinition = (ViewAttributeDefinition) other;
        // Both fields are compared through Intrinsics.areEqual, so a pair where both sides are
        // null counts as equal; otherwise the comparison delegates to the equals of
        // ViewCompositeAttribute and ViewComposite.
        if (!Intrinsics.areEqual(this.viewCompositeAttribute, otherViewAttributeDefinition.viewCompositeAttribute)) return false;
        if (!Intrinsics.areEqual(this.viewComposite, otherViewAttributeDefinition.viewComposite)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Computes 31 * hash(viewCompositeAttribute) + hash(viewComposite), in the same order that
        // equals checks them.
        return ((this.viewCompositeAttribute).hashCode() * 31) + (this.viewComposite).hashCode();
    }

    @Override
    public String toString() {
        return "" + "ViewAttributeDefinition(" + "viewCompositeAttribute=" + this.viewCompositeAttribute + ", " + "viewComposite=" + this.viewComposite + ")";
    }
}
