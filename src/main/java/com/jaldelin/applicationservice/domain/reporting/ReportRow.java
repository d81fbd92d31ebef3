/*
 * Holds one row node inside a report group: fields keyed for Gson, a list of ReportElement
 * children and an optional parent node. As in the group node, the DuplicableReportNode accessors
 * map onto this class's own fields: level to id, text to label, name to renderedExpression,
 * editable to hidden and uuid to configKey. The main constructor copies the creation config's
 * object ident into configKey and makes no further setup call. Rows also carry a labeled flag and
 * a public setHidden. Their equals, hashCode and toString cover every constructor field except
 * configKey.
 */
package com.jaldelin.applicationservice.domain.reporting;

import com.google.gson.annotations.SerializedName;
import com.jaldelin.applicationservice.domain.reporting.calculation.ReportElement;
import com.jaldelin.applicationservice.domain.reporting.config.ObjectCreationConfig;
import com.jaldelin.applicationservice.domain.reporting.node.DuplicableReportNode;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ReportRow extends DuplicableReportNode {
   // Default-argument constructor: bit 0x1 leaves the id unset, bit 0x400 the parent
   public ReportRow(Integer id, String label, String description, Integer position, boolean active, boolean labeled, String renderedExpression, boolean hidden, ObjectCreationConfig objectCreationConfig, List children, DuplicableReportNode parent, int mask, DefaultConstructorMarker marker) {
      // Only two mask slots are consulted. For example, mask 1025 sets both bit 1 and bit 1024, so
      // the row gets neither an id nor a parent, whatever was passed for them.
      this((mask & 1) != 0 ? null : id, label, description, position, active, labeled, renderedExpression, hidden, objectCreationConfig, children, (mask & 1024) != 0 ? null : parent);
   }

   /**
    * The parent is final and has no setter, so it cannot change after construction.
    */
   public DuplicableReportNode getParent() {
      return this.parent;
   }

   /**
    * Changes the flag that isEditable reports and that equals and hashCode read.
    */
   public void setHidden(boolean hidden) {
      this.hidden = hidden;
   }

   @Override
   public List<ReportElement> getChildren() {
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
    * children must be non-null. It is cast to List<ReportElement> without copying, so the caller's
    * list, whatever its declared element subtype, becomes this row's list.
    */
   public ReportRow(Integer id, String label, String description, Integer position, boolean active, boolean labeled, String renderedExpression, boolean hidden, ObjectCreationConfig objectCreationConfig, List<? extends ReportElement> children, DuplicableReportNode parent) {
      Intrinsics.checkNotNullParameter(children, "children");
      this.id = id;
      this.label = label;
      this.description = description;
      this.position = position;
      this.active = active;
      this.labeled = labeled;
      this.renderedExpression = renderedExpression;
      this.hidden = hidden;
      this.objectCreationConfig = objectCreationConfig;
      this.children = (List<ReportElement>)children;
      this.parent = parent;
      // configKey becomes the config's object ident, or null when the row has no config.
      ObjectCreationConfig config = this.getConfig();
      String objectIdent;
      if (config == null) {
         objectIdent = null;
      } else {
         objectIdent = config.getObjectIdent();
      }

      // Unlike the group constructor, nothing else runs after configKey is set.
      this.configKey = objectIdent;
   }

   @SerializedName("id")
   private Integer id;
   @SerializedName("label")
   private String label;
   @SerializedName("position")
   private Integer position;
   @SerializedName("active")
   private final boolean active;
   /**
    * Serialized under "labeled" and part of equals, hashCode and toString, though this class gives
    * it no accessor.
    */
   @SerializedName("labeled")
   private final boolean labeled;
   @SerializedName("renderedExpression")
   private final String renderedExpression;
   @SerializedName("objectCreationConfig")
   private ObjectCreationConfig objectCreationConfig;
   @SerializedName("children")
   private final List<ReportElement> children;
   @SerializedName("hidden")
   private boolean hidden;
   @SerializedName("description")
   private final String description;
   /**
    * Has no SerializedName but takes part in equals and hashCode, so comparing rows also compares
    * their parents.
    */
   private final DuplicableReportNode parent;
   /**
    * Left out of equals, hashCode and toString, so rows that differ only in uuid compare equal.
    */
   private String configKey;

   @Override
   public boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else if (!(other instanceof ReportRow)) {
         result = false;
      } else {
         ReportRow row = (ReportRow)other;
         // Fields are compared in declaration order through the accessors, and the first mismatch
         // decides the result.
         if (!Intrinsics.areEqual(this.getLevel(), row.getLevel())) {
            result = false;
         } else if (!Intrinsics.areEqual(this.getText(), row.getText())) {
            result = false;
         } else if (!Intrinsics.areEqual(this.description, row.description)) {
            result = false;
         } else if (!Intrinsics.areEqual(this.getPosition(), row.getPosition())) {
            result = false;
         } else if (this.active != row.active) {
            result = false;
         } else if (this.labeled != row.labeled) {
            result = false;
         } else if (!Intrinsics.areEqual(this.getName(), row.getName())) {
            result = false;
         } else if (this.isEditable() != row.isEditable()) {
            result = false;
         } else if (!Intrinsics.areEqual(this.getConfig(), row.getConfig())) {
            result = false;
         } else if (!Intrinsics.areEqual(this.getChildren(), row.getChildren())) {
            result = false;
         } else if (!Intrinsics.areEqual(this.getParent(), row.getParent())) {
            result = false;
         } else {
            result = true;
         }
      }

      return result;
   }

   @Override
   public int hashCode() {
      // Folds the same fields equals uses with the multiplier 31 and uses 0 for a null. Because
      // setHidden, setLevel, setText, setPosition and setConfig change these inputs, mutating a
      // row moves its hash.
      int part;
      if (this.getLevel() == null) {
         part = 0;
      } else {
         part = this.getLevel().hashCode();
      }

      int hash = part * 31;
      if (this.getText() == null) {
         part = 0;
      } else {
         part = this.getText().hashCode();
      }

      hash = (hash + part) * 31;
      if (this.description == null) {
         part = 0;
      } else {
         part = this.description.hashCode();
      }

      hash = (hash + part) * 31;
      if (this.getPosition() == null) {
         part = 0;
      } else {
         part = this.getPosition().hashCode();
      }

      int flag;
      part = (hash + part) * 31;
      flag = this.active ? 1 : 0;

      hash = (part + flag) * 31;
      flag = this.labeled ? 1 : 0;

      hash = (hash + flag) * 31;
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
      // The labels use the JSON names, so id, label, renderedExpression and hidden print the
      // values behind level, text, name and editable.
      Integer level = this.getLevel();
      String text = this.getText();
      String description = this.description;
      Integer position = this.getPosition();
      boolean active = this.active;
      boolean labeled = this.labeled;
      String name = this.getName();
      boolean editable = this.isEditable();
      ObjectCreationConfig config = this.getConfig();
      List<ReportElement> children = this.getChildren();
      DuplicableReportNode parent = this.getParent();
      StringBuilder builder = new StringBuilder();
      builder.append("Row(id=");
      builder.append(level);
      builder.append(", label=");
      builder.append(text);
      builder.append(", description=");
      builder.append(description);
      builder.append(", position=");
      builder.append(position);
      builder.append(", active=");
      builder.append(active);
      builder.append(", labeled=");
      builder.append(labeled);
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
