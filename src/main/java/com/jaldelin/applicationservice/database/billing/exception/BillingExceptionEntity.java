/*
 * Holds one row of the Exceptions table: a nullable id, the owning ticket id, the constant as a
 * JSON string and a comment. The DAO builds it from cursor rows and the converter builds it from
 * domain models. Equality covers all four fields.
 */
package com.jaldelin.applicationservice.database.billing.exception;

import com.jaldelin.applicationservice.database.mapping.DbEntity;

import kotlin.jvm.internal.Intrinsics;

public final class BillingExceptionEntity implements DbEntity {
  private Long id;

  private long ticketId;

  private String constant;

  private String comment;

  /**
   * The no-argument form starts id at 0, not null, with both strings empty.
   */
  public BillingExceptionEntity() {
    this(0L, 0L, "", "");
  }

  public BillingExceptionEntity(Long id, long ticketId, String constant,
      String comment) {
    this.id = id;
    this.ticketId = ticketId;
    this.constant = constant;
    this.comment = comment;
  }

  public final String getComment() {
    return this.comment;
  }

  public final String getConstant() {
    return this.constant;
  }

  public final Long getId() {
    return this.id;
  }

  public final long getTicketId() {
    return this.ticketId;
  }

  @Override
  public String toString() {
    return "BillingExceptionDb(id=" + this.id + ", ticketId=" + this.ticketId + ", constant="
        + this.constant + ", comment=" + this.comment + ")";
  }

  @Override
  public int hashCode() {
    Long id = this.id;
    // Fields are folded in the order id, ticketId, constant, comment with multiplier 31. A null id
    // counts as 0, so id null and ticketId 2 give 62 before the strings are added.
    int result = ((id == null ? 0 : id.hashCode()) * 31
        + Long.hashCode(this.ticketId)) * 31;
    return (result + this.constant.hashCode()) * 31 + this.comment.hashCode();
  }

  @Override
  public boolean equals(Object o) {
    if (this != o) {
      if (o instanceof BillingExceptionEntity) {
        BillingExceptionEntity other = (BillingExceptionEntity) o;
        // Intrinsics.areEqual treats two nulls as equal, so entities with null ids can still
        // match.
        if (!Intrinsics.areEqual(this.id, other.id)) {
          return false;
        }

        if (this.ticketId != other.ticketId) {
          return false;
        }

        if (!Intrinsics.areEqual(this.constant, other.constant)) {
          return false;
        }

        if (!Intrinsics.areEqual(this.comment, other.comment)) {
          return false;
        }
      } else {
        return false;
      }
    }

    return true;
  }
}
