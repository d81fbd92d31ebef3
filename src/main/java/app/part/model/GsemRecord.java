/*
 * Holds one record of a part's failure report as an immutable value: a type id, a failure code,
 * usage, return condition and the time it was sent. Equality and hashing cover all five fields.
 * toString shows only the failure code.
 */
package app.part.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

public final class GsemRecord {
   /**
    * Has no getter and is read only by equals and hashCode.
    */
   private final GsemTypeId typeId;
   private final String gsemFailureCode;
   private final PartUsage gsemPartUsage;
   private final PartCondition returnStatusType;
   private final Calendar gsemSent;

   public final String getGsemFailureCode() {
      return this.gsemFailureCode;
   }

   public final PartUsage getGsemPartUsage() {
      return this.gsemPartUsage;
   }

   public final Calendar getGsemSent() {
      return this.gsemSent;
   }

   public final PartCondition getReturnStatusType() {
      return this.returnStatusType;
   }

   /**
    * Two records that differ only in other fields print the same text.
    */
   public String toString() {
      return this.gsemFailureCode;
   }

   /**
    * Every argument must be non-null; checkNotNullParameter throws on the first null one, before
    * any field is set.
    */
   public GsemRecord(GsemTypeId typeId, String gsemFailureCode, PartUsage gsemPartUsage, PartCondition returnStatusType, Calendar gsemSent) {


      Intrinsics.checkNotNullParameter(typeId, "typeId");
      Intrinsics.checkNotNullParameter(gsemFailureCode, "gsemFailureCode");
      Intrinsics.checkNotNullParameter(gsemPartUsage, "gsemPartUsage");
      Intrinsics.checkNotNullParameter(returnStatusType, "returnStatusType");
      Intrinsics.checkNotNullParameter(gsemSent, "gsemSent");
      this.typeId = typeId;
      this.gsemFailureCode = gsemFailureCode;
      this.gsemPartUsage = gsemPartUsage;
      this.returnStatusType = returnStatusType;
      this.gsemSent = gsemSent;
   }

   // Uses the current time as sent date when bit 4 of the mask is set
   public GsemRecord(GsemTypeId typeId, String gsemFailureCode, PartUsage gsemPartUsage, PartCondition returnStatusType, Calendar gsemSent, int mask, DefaultConstructorMarker defaultConstructorMarker){
      // Calendar.getInstance is read when the record is built, so two defaulted records made at
      // different moments carry different sent times.
      this(typeId, gsemFailureCode, gsemPartUsage, returnStatusType, (mask & 16) != 0 ? Calendar.getInstance() : gsemSent);
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof GsemRecord)) {
         return false;
      } else {
         GsemRecord that = (GsemRecord)other;
         if(this.typeId != that.typeId) {
            return false;
         } else if(!Intrinsics.areEqual(this.gsemFailureCode, that.gsemFailureCode)) {
            return false;
         } else if(this.gsemPartUsage != that.gsemPartUsage) {
            return false;
         } else if(this.returnStatusType != that.returnStatusType) {
            return false;
         } else if(!Intrinsics.areEqual(this.gsemSent, that.gsemSent)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public int hashCode() {
      int typeIdHash = this.typeId.hashCode();
      int failureCodeHash = this.gsemFailureCode.hashCode();
      int partUsageHash = this.gsemPartUsage.hashCode();
      int returnStatusHash = this.returnStatusType.hashCode();
      // Combines the five field hashes with multiplier 31 in the same order equals checks them, so
      // equal records hash alike.
      return (((typeIdHash * 31 + failureCodeHash) * 31 + partUsageHash) * 31 + returnStatusHash) * 31 + this.gsemSent.hashCode();
   }
}
