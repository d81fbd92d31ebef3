/*
 * Holds an immutable pair of a signed amount and a DateUnit, which ZonedDateHelper's plus and
 * minus apply to a ZonedDateTime. Equality and hashing depend on both fields, so equal modifiers
 * can serve as the same map key.
 */
package app.date;

import kotlin.jvm.internal.Intrinsics;

import app.calendar2.DateUnit;

public final /* data */ class DateModifier {
   private final int amount;

   private final DateUnit unit;

   public DateModifier(int amount, DateUnit unit) {
      this.amount = amount;
      this.unit = unit;
   }

   public final int getAmount() {
      return this.amount;
   }

   public final DateUnit getUnit() {
      return this.unit;
   }

   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof DateModifier) {
            DateModifier that = (DateModifier)other;
            if(this.amount == that.amount && Intrinsics.areEqual(this.unit, that.unit)) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   public int hashCode() {
      // The amount is scaled by 31 before the unit's hash is added, or 0 when unit is null; for
      // example, amount 3 gives 93 plus the unit hash.
      int amountHash = this.amount * 31;
      DateUnit unit = this.unit;
      int unitHash;
      if(unit != null) {
         unitHash = unit.hashCode();
      } else {
         unitHash = 0;
      }

      return amountHash + unitHash;
   }

   public String toString() {
      return "DateModifier(amount=" + this.amount + ", unit=" + this.unit + ")";
   }
}
