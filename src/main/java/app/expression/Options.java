/*
 * Value holder for the time zone id used when expressions are evaluated. The masked constructor
 * supplies null as the default id, and the no-argument constructor uses it. Equality, hash and
 * string form depend only on the id.
 */
package app.expression;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Options {
   private String timezoneId;

   public Options(String timezoneId) {
      this.timezoneId = timezoneId;
   }

   public final String getTimezoneId() {
      return this.timezoneId;
   }

   // Bit 1 of mask selects the default timezone id.
   public Options(String timezoneId, int mask, DefaultConstructorMarker marker) {
      // For example, mask 1 ignores the given id and stores null, while mask 0 keeps it.
      this((mask & 1) != 0 ? null : timezoneId);
   }

   public Options() {
      this(null, 1, null);
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof Options) {
            Options that = (Options)other;
            if (Intrinsics.areEqual(this.timezoneId, that.timezoneId)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      String timezoneId = this.timezoneId;
      // A null id hashes to 0, so two Options with null ids stay equal and share a hash.
      return timezoneId != null ? timezoneId.hashCode() : 0;
   }

   @Override
   public String toString() {
      return "Options(timezoneId=" + this.timezoneId + ")";
   }
}
