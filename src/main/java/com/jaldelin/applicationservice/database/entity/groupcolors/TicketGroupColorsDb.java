/*
 * Holds one group color row, a group name and an int color. Equality and hashing use the group
 * only, matching the DAO's queries that key on the group.
 */
package com.jaldelin.applicationservice.database.entity.groupcolors;

import com.jaldelin.applicationservice.database.mapping.DbEntity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class TicketGroupColorsDb implements DbEntity {

  private int color;
  private String group;

  public TicketGroupColorsDb(String group, int color) {
    // Both constructors pass through here, so a null group is rejected with an exception.
    Intrinsics.checkNotNullParameter(group, "group");
    this.group = group;
    this.color = color;
  }

  public int getColor() {
    return this.color;
  }

  public String getGroup() {
    return this.group;
  }

  @Override
  public boolean equals(Object obj) {
    TicketGroupColorsDb other = obj instanceof TicketGroupColorsDb ? (TicketGroupColorsDb) obj : null;
    if (other == null) {
      return false;
    } else {
      // Color is ignored, so ("Red", 1) and ("Red", 2) are equal and hash alike.
      return Intrinsics.areEqual(this.group, ((TicketGroupColorsDb) obj).group);
    }
  }

  @Override
  public int hashCode() {
    return Objects.hash(new Object[]{this.group});
  }

  public TicketGroupColorsDb() {
    this("", 0);
  }

  @Override
  public String toString() {
    return "TicketGroupColorsDb(group=" + this.group + ", color=" + this.color + ")";
  }
}
