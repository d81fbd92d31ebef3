/*
 * Holds one row of the Constants table: a primitive id and value, plus the display text, the
 * enumeration and the category as JSON text. The DAO fills it from cursor rows and the converter
 * fills it from Constant models. equals and hashCode cover all five fields and accept nulls in the
 * strings.
 */
package com.jaldelin.applicationservice.database.billing.exception.constant;

import com.jaldelin.applicationservice.database.mapping.DbEntity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class BillingExceptionConstantEntity implements DbEntity {
  private long id;

  private int value;

  private String displayText;

  private String enumeration;

  private String category;

  /**
   * The no-argument form gives id 0, value 0 and empty strings.
   */
  public BillingExceptionConstantEntity() {
    this(0L, 0, "", "", "");
  }

  public BillingExceptionConstantEntity(long id, int value, String displayText,
      String enumeration, String category) {
    this.id = id;
    this.value = value;
    this.displayText = displayText;
    this.enumeration = enumeration;
    this.category = category;
  }

  public final String getCategory() {
    return this.category;
  }

  public final String getDisplayText() {
    return this.displayText;
  }

  public final String getEnumeration() {
    return this.enumeration;
  }

  public final long getId() {
    return this.id;
  }

  public final int getValue() {
    return this.value;
  }

  @Override
  public String toString() {
    return "BillingExceptionConstantDb(id=" + this.id + ", value=" + this.value + ", displayText="
        + this.displayText + ", enumeration=" + this.enumeration + ", category=" + this.category
        + ")";
  }

  @Override
  public int hashCode() {
    // Each field is folded in with multiplier 31, and Objects.hashCode maps a null string to 0.
    // For example, id 1, value 2 and all strings null give a result of 31713 here and a final hash
    // of 983103.
    int result = ((Long.hashCode(this.id) * 31 + this.value) * 31
        + Objects.hashCode(this.displayText)) * 31;
    String enumeration = this.enumeration;
    return (result + Objects.hashCode(enumeration)) * 31 + Objects.hashCode(this.category);
  }

  @Override
  public boolean equals(Object o) {
    if (this != o) {
      if (o instanceof BillingExceptionConstantEntity) {
        BillingExceptionConstantEntity other = (BillingExceptionConstantEntity) o;
        // Primitives are compared with !=, and strings with Intrinsics.areEqual, which counts two
        // nulls as equal.
        if (this.id != other.id) {
          return false;
        }

        if (this.value != other.value) {
          return false;
        }

        if (!Intrinsics.areEqual(this.displayText, other.displayText)) {
          return false;
        }

        if (!Intrinsics.areEqual(this.enumeration, other.enumeration)) {
          return false;
        }

        if (!Intrinsics.areEqual(this.category, other.category)) {
          return false;
        }
      } else {
        return false;
      }
    }

    return true;
  }
}
