/*
 * Lists the reminder types, each tied to a lowercase type string. The companion maps such a string
 * back to its type.
 */
package app.part.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum ReminderType {
   RETURN("return"),
   UNKNOWN("none");

   public static final ReminderType.ReminderTypeLookup Companion = new ReminderType.ReminderTypeLookup(null);
   /**
    * Lowercase text form that fromType compares against.
    */
   private final String type;

   public final String getType() {
      return this.type;
   }

   private ReminderType(String type) {
      this.type = type;
   }

   public static final class ReminderTypeLookup {
      private ReminderTypeLookup() {
      }

      public ReminderTypeLookup(DefaultConstructorMarker constructorMarker) {
         this();
      }

      // Falls back to UNKNOWN when no type matches
      public final ReminderType fromType(final String type) {
         Intrinsics.checkNotNullParameter(type, "type");
         for(ReminderType reminderType : ReminderType.values()) {
            // The comparison is case-sensitive: "return" gives RETURN, but "RETURN" or "none" both
            // end as UNKNOWN.
            if(Intrinsics.areEqual(reminderType.getType(), type)) {
               return reminderType;
            }
         }

         return ReminderType.UNKNOWN;
      }
   }
}
