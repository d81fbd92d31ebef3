/*
 * Ties one view element's id and position to its ViewConfig, ViewCompositeConfig and
 * DataProviderConfig, as read from JSON under Gson field names. equals and hashCode cover the
 * whole nested tree, so two elements match only when every nested config matches field by field.
 */
package com.jaldelin.applicationservice.domain.reporting.config;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final  class ViewElement {

    @SerializedName("id")
    private int id;
    @SerializedName("position")
    private int position;
    @SerializedName("viewConfig")
    private ViewConfig viewConfig;
    @SerializedName("viewCompositeConfig")
    private ViewCompositeConfig viewCompositeConfig;
    @SerializedName("dataProviderConfig")
    private DataProviderConfig dataProviderConfig;

    public final DataProviderConfig getDataProviderConfig() {
        return this.dataProviderConfig;
    }

    public final int getId() {
        return this.id;
    }

    public final int getPosition() {
        return this.position;
    }

    public final ViewCompositeConfig getViewCompositeConfig() {
        return this.viewCompositeConfig;
    }

    public final ViewConfig getViewConfig() {
        return this.viewConfig;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ViewElement))
            return false;
        ViewElement otherViewElement = (ViewElement) other;
        // The int id and position are compared before the nested configs, so a differing id or
        // position returns false without walking those objects.
        if (this.id != otherViewElement.id) return false;
        if (this.position != otherViewElement.position) return false;
        if (!Intrinsics.areEqual(this.viewConfig, otherViewElement.viewConfig)) return false;
        if (!Intrinsics.areEqual(this.viewCompositeConfig, otherViewElement.viewCompositeConfig)) return false;
        if (!Intrinsics.areEqual(this.dataProviderConfig, otherViewElement.dataProviderConfig)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds id, position and the three nested hashes with factor 31. For example, id 2 and
        // position 3 give 2*31 + 3 = 65 before the nested hashes are mixed in. The nested
        // hashCodes are computed in full on each call.
        return (((((((this.id * 31) + this.position) * 31) + (this.viewConfig).hashCode()) * 31) + (this.viewCompositeConfig).hashCode()) * 31) + (this.dataProviderConfig).hashCode();
    }

    @Override
    public String toString() {
        return "" + "ViewElement(" + "id=" + this.id + ", " + "position=" + this.position + ", " + "viewConfig=" + this.viewConfig + ", " + "viewCompositeConfig=" + this.viewCompositeConfig + ", " + "dataProviderConfig=" + this.dataProviderConfig + ")";
    }
}
