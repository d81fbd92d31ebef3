/*
 * Holds a view's settings as read from JSON: css, label, description, render condition, an active
 * flag and a nested ObjectCreationConfig that hashCode allows to be null. The class is
 * Serializable, and so is the nested ObjectCreationConfig, which is written along with it.
 */
package com.jaldelin.applicationservice.domain.reporting.config;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final  class ViewConfig implements Serializable {

    /**
     * The id has no getter; it only shapes equals, hashCode and toString.
     */
    @SerializedName("id")
    private long id;
    @SerializedName("css")
    private String css;
    @SerializedName("label")
    private String label;
    @SerializedName("description")
    private String description;
    @SerializedName("renderCondition")
    private String renderCondition;
    @SerializedName("active")
    private boolean active;
    @SerializedName("objectCreationConfig")
    private ObjectCreationConfig objectCreationConfig;

    public final boolean isActive() {
        return this.active;
    }

    public final String getCss() {
        return this.css;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getLabel() {
        return this.label;
    }

    public final ObjectCreationConfig getObjectCreationConfig() {
        return this.objectCreationConfig;
    }

    public final String getRenderCondition() {
        return this.renderCondition;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ViewConfig))
            return false;
        ViewConfig otherViewConfig = (ViewConfig) other;
        // The primitives id and active are compared with !=, and the strings and nested config
        // with null-safe Intrinsics.areEqual, so equality includes the nested config's mutable
        // destination, condition and ident.
        if (this.id != otherViewConfig.id) return false;
        if (!Intrinsics.areEqual(this.css, otherViewConfig.css)) return false;
        if (!Intrinsics.areEqual(this.label, otherViewConfig.label)) return false;
        if (!Intrinsics.areEqual(this.description, otherViewConfig.description)) return false;
        if (!Intrinsics.areEqual(this.renderCondition, otherViewConfig.renderCondition)) return false;
        if (this.active != otherViewConfig.active) return false;
        if (!Intrinsics.areEqual(this.objectCreationConfig, otherViewConfig.objectCreationConfig)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes in declaration order with factor 31: css, description, renderCondition and
        // objectCreationConfig add 0 when null, label is hashed directly, and active adds 1 or 0.
        int result = (Long.hashCode(this.id) * 31) + (this.css == null ? 0 : (this.css).hashCode());
        result = (((((((result * 31) + (this.label).hashCode()) * 31) + (this.description == null ? 0 : (this.description).hashCode())) * 31) + (this.renderCondition == null ? 0 : (this.renderCondition).hashCode())) * 31) + (this.active ? 1 : 0);
        return (result * 31) + (this.objectCreationConfig != null ? this.objectCreationConfig.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "" + "ViewConfig(" + "id=" + this.id + ", " + "css=" + this.css + ", " + "label=" + this.label + ", " + "description=" + this.description + ", " + "renderCondition=" + this.renderCondition + ", " + "active=" + this.active + ", " + "objectCreationConfig=" + this.objectCreationConfig + ")";
    }
}
