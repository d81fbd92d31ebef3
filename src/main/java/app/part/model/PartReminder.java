/*
 * Pairs a reminder type with a date as an immutable value. Equality and hashing use both fields.
 */
package app.part.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

public final class PartReminder {
   private final ReminderType reminderType;
   private final Calendar date;

   public final Calendar getDate() {
      return this.date;
   }

   public final ReminderType getReminderType() {
      return this.reminderType;
   }

   /**
    * Both arguments are required; a null one throws before any field is set.
    */
   public PartReminder(ReminderType reminderType, Calendar date) {
      Intrinsics.checkNotNullParameter(reminderType, "reminderType");
      Intrinsics.checkNotNullParameter(date, "date");
      this.reminderType = reminderType;
      this.date = date;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof PartReminder)) {
         return false;
      } else {
         PartReminder that = (PartReminder)other;
         if(this.reminderType != that.reminderType) {
            return false;
         } else if(!Intrinsics.areEqual(this.date, that.date)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public int hashCode() {
      int reminderTypeHash = this.reminderType.hashCode();
      // Hash combines type and date the same way equals compares them.
      return reminderTypeHash * 31 + this.date.hashCode();
   }

   @Override
   public String toString() {
      return "PartReminder(reminderType=" + this.reminderType + ", date=" + this.date + ")";
   }
}
