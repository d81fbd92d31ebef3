/*
 * Serializable pair of a label and a value for one choice in an options element. Both fields are
 * fixed at construction and may be null.
 */
package com.jaldelin.applicationservice.domain.reporting.calculation;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;

public final class SelectOption implements Serializable {
   private final String label;
   private final Object value;

   public SelectOption(String label, Object value) {
      this.label = label;
      this.value = value;
   }

   /**
    * Mask bit 1 nulls the label and bit 2 nulls the value, so mask 3 from the no-argument
    * constructor nulls both.
    */
   public SelectOption(String label, Object value, int mask, DefaultConstructorMarker marker) {
      this((String)((mask & 1) != 0 ? null : label), (mask & 2) != 0 ? null : value);
   }

   public SelectOption() {
      this(null, null, 3, null);
   }

   public final String getLabel() {
      return this.label;
   }

   public final Object getValue() {
      return this.value;
   }
}
