/*
 * Holds one group node of a report template: fields keyed for Gson through SerializedName, a
 * mutable list of ReportRow children and an optional parent node. The generic DuplicableReportNode
 * accessors map onto this class's own fields: level reads id, text reads label, name reads
 * renderedExpression, editable reads the hidden flag and uuid reads configKey. The main
 * constructor derives configKey from the creation config's object ident and only then calls
 * setDynamicDest$default, so that call sees every field assigned. equals, hashCode and toString
 * cover the ten constructor fields and leave configKey out.
 */
package com.jaldelin.applicationservice.domain.reporting;

import com.google.gson.annotations.SerializedName;
import com.jaldelin.applicationservice.domain.reporting.config.ObjectCreationConfig;
import com.jaldelin.applicationservice.domain.reporting.node.DuplicableReportNode;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ReportGroup extends DuplicableReportNode {
   // Default-argument constructor: bit 0x200 of the mask leaves the parent unset
   public ReportGroup(Integer id, Integer position, boolean active, String description, String label, String renderedExpression, boolean hidden, ObjectCreationConfig objectCreationConfig, List children, DuplicableReportNode parent, int mask, DefaultConstructorMarker marker) {
      // Only the parent slot is checked against the mask. Every other argument passes straight
      // through, so callers must still supply all of them.
      this(id, position, active, description, label, renderedExpression, hidden, objectCreationConfig, children, (mask & 512) != 0 ? null : parent);
   }

   /**
    * Carries no Override, unlike the other accessors. The parent is fixed at construction because
    * the field is final and has no setter.
    */
   public DuplicableReportNode getParent() {
      return this.parent;
   }

   @Override
   public List<ReportRow> getChildren() {
      return this.children;
   }

   @Override
   public boolean isEditable() {
      return this.hidden;
   }

   @Override
   public Integer getLevel() {
      return this.id;
   }

   @Override
   public String getText() {
      return this.label;
   }

   @Override
   public ObjectCreationConfig getConfig() {
      return this.objectCreationConfig;
   }

   @Override
   public Integer getPosition() {
      return this.position;
   }

   @Override
   public String getName() {
      return this.renderedExpression;
   }

   @Override
   public String getUuid() {
      return this.configKey;
   }

   @Override
   public void setLevel(Integer level) {
      this.id = level;
   }

   @Override
   public void setText(String text) {
      this.label = text;
   }

   @Override
   public void setConfig(ObjectCreationConfig config) {
      this.objectCreationConfig = config;
   }

   @Override
   public void setPosition(Integer position) {
      this.position = position;
   }

   @Override
   public void setUuid(String uuid) {
      this.configKey = uuid;
   }

   /**
    * children must be non-null and is stored without copying. A null id, position, config or
    * parent is accepted.
    */
   public ReportGroup(Integer id, Integer position, boolean active, String description, String label, String renderedExpression, boolean hidden, ObjectCreationConfig objectCreationConfig, List<ReportRow> children, DuplicableReportNode parent) {
      Intrinsics.checkNotNullParameter(children, "children");
      this.id = id;
      this.position = position;
      this.active = active;
      this.description = description;
      this.label = label;
      this.renderedExpression = renderedExpression;
      this.hidden = hidden;
      this.objectCreationConfig = objectCreationConfig;
      this.children = children;
      this.parent = parent;
      // configKey takes the config's object ident, or null when there is no config; for example, a
      // group built with a null config reports a null uuid.
      ObjectCreationConfig config = this.getConfig();
      String objectIdent;
      if (config == null) {
         objectIdent = null;
      } else {
         objectIdent = config.getObjectIdent();
      }

      this.configKey = objectIdent;
      // Runs only after every field, configKey included, is assigned. Mask 3 selects the default
      // values for both of its leading parameters.
      DuplicableReportNode.setDynamicDest$default(this, (String)null, false, 3, (Object)null);
   }

   @SerializedName("id")
   private Integer id;
   @SerializedName("label")
   private String label;
   @SerializedName("position")
   private Integer position;
   @SerializedName("active")
   private final boolean active;
   @SerializedName("description")
   private final String description;
   @SerializedName("renderedExpression")
   private final String renderedExpression;
   @SerializedName("objectCreationConfig")
   private ObjectCreationConfig objectCreationConfig;
   @SerializedName("children")
   private final List<ReportRow> children;
   @SerializedName("hidden")
   private boolean hidden;
   /**
    * Has no SerializedName and is left out of equals, hashCode and toString, so two groups that
    * differ only in uuid compare equal.
    */
   private String configKey;
   /**
    * Takes part in equals and hashCode, so comparing two groups also compares their parents.
    */
   private final DuplicableReportNode parent;

   @Override
   public boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else if (!(other instanceof ReportGroup)) {
         result = false;
      } else {
         ReportGroup group = (ReportGroup)other;
         // Fields are compared through the accessors in declaration order, and the first mismatch
         // decides the result.
         if (!Intrinsics.areEqual(this.getLevel(), group.getLevel())) {
            result = false;
         } else if (!Intrinsics.areEqual(this.getPosition(), group.getPosition())) {
            result = false;
         } else if (this.active != group.active) {
            result = false;
         } else if (!Intrinsics.areEqual(this.description, group.description)) {
            result = false;
         } else if (!Intrinsics.areEqual(this.getText(), group.getText())) {
            result = false;
         } else if (!Intrinsics.areEqual(this.getName(), group.getName())) {
            result = false;
         } else if (this.isEditable() != group.isEditable()) {
            result = false;
         } else if (!Intrinsics.areEqual(this.getConfig(), group.getConfig())) {
            result = false;
         } else if (!Intrinsics.areEqual(this.getChildren(), group.getChildren())) {
            result = false;
         } else if (!Intrinsics.areEqual(this.getParent(), group.getParent())) {
            result = false;
         } else {
            result = true;
         }
      }

      return result;
   }

   @Override
   public int hashCode() {
      int part;
      // Folds the same fields equals uses with the multiplier 31 and uses 0 for each null.
      // setLevel, setText, setPosition and setConfig all change inputs to this hash, so a group's
      // hash moves if it is mutated while held in a hash set or map.
      if (this.getLevel() == null) {
         part = 0;
      } else {
         part = this.getLevel().hashCode();
      }

      int hash = part * 31;
      if (this.getPosition() == null) {
         part = 0;
      } else {
         part = this.getPosition().hashCode();
      }

      hash = (hash + part) * 31;
      int flag = this.active ? 1 : 0;

      hash = (hash + flag) * 31;
      if (this.description == null) {
         part = 0;
      } else {
         part = this.description.hashCode();
      }

      hash = (hash + part) * 31;
      if (this.getText() == null) {
         part = 0;
      } else {
         part = this.getText().hashCode();
      }

      hash = (hash + part) * 31;
      if (this.getName() == null) {
         part = 0;
      } else {
         part = this.getName().hashCode();
      }

      part = (hash + part) * 31;
      flag = this.isEditable() ? 1 : 0;

      hash = (part + flag) * 31;
      if (this.getConfig() == null) {
         part = 0;
      } else {
         part = this.getConfig().hashCode();
      }

      part = (hash + part) * 31 + this.getChildren().hashCode();
      hash = part * 31;
      if (this.getParent() == null) {
         part = 0;
      } else {
         part = this.getParent().hashCode();
      }

      return hash + part;
   }

   @Override
   public String toString() {
      // The labels use the JSON field names, so id, label, renderedExpression and hidden print the
      // values behind level, text, name and editable.
      Integer level = this.getLevel();
      Integer position = this.getPosition();
      boolean active = this.active;
      String description = this.description;
      String text = this.getText();
      String name = this.getName();
      boolean editable = this.isEditable();
      ObjectCreationConfig config = this.getConfig();
      List<ReportRow> children = this.getChildren();
      DuplicableReportNode parent = this.getParent();
      StringBuilder builder = new StringBuilder();
      builder.append("Group(id=");
      builder.append(level);
      builder.append(", position=");
      builder.append(position);
      builder.append(", active=");
      builder.append(active);
      builder.append(", description=");
      builder.append(description);
      builder.append(", label=");
      builder.append(text);
      builder.append(", renderedExpression=");
      builder.append(name);
      builder.append(", hidden=");
      builder.append(editable);
      builder.append(", objectCreationConfig=");
      builder.append(config);
      builder.append(", children=");
      builder.append(children);
      builder.append(", parent=");
      builder.append(parent);
      builder.append(')');
      return builder.toString();
   }

}
