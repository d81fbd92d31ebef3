/*
 * Holds one carrier's return report data: a numeric carrier id, a configuration validation date
 * string and a map of field values keyed by Long. The constructor throws on a null date or map, so
 * the getters, equals, hashCode and toString never meet null in those fields. Equality and hashing
 * use all three fields together.
 */
package app.part.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

/**
 * Return details for a carrier. Carrier field values are keyed by Long.
 */
public final class CarrierReportInfo {
   private final long carrierId;
   private final String configValidationDate;
   private final Map<Long, String> carrierFieldValues;

   public final Map<Long, String> getCarrierFieldValues() {
      return this.carrierFieldValues;
   }

   public final long getCarrierId() {
      return this.carrierId;
   }

   public final String getConfigValidationDate() {
      return this.configValidationDate;
   }

   /**
    * The map is stored by reference, so later changes to the caller's map show through here and
    * alter hashCode.
    */
   public CarrierReportInfo(long carrierId, String configValidationDate, Map<Long, String> carrierFieldValues) {
      Intrinsics.checkNotNullParameter(configValidationDate, "configValidationDate");
      Intrinsics.checkNotNullParameter(carrierFieldValues, "carrierFieldValues");
      this.carrierId = carrierId;
      this.configValidationDate = configValidationDate;
      this.carrierFieldValues = carrierFieldValues;
   }

   /**
    * Intrinsics.areEqual hands the date to String.equals and the map to Map.equals, so two maps
    * with the same entries match even when they are different Map classes.
    */
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof CarrierReportInfo)) {
         return false;
      } else {
         CarrierReportInfo that = (CarrierReportInfo)other;
         if(this.carrierId != that.carrierId) {
            return false;
         } else if(!Intrinsics.areEqual(this.configValidationDate, that.configValidationDate)) {
            return false;
         } else if(!Intrinsics.areEqual(this.carrierFieldValues, that.carrierFieldValues)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public int hashCode() {
      // Long.hashCode XORs the id's upper and lower 32 bits, so id 4294967296 (2^32) hashes to 1,
      // the same as id 1.
      int carrierIdHash = Long.hashCode(this.carrierId);
      int dateHash = this.configValidationDate.hashCode();
      // With hashes 1, 2 and 3 the result is (1*31 + 2)*31 + 3 = 1026.
      return (carrierIdHash * 31 + dateHash) * 31 + this.carrierFieldValues.hashCode();
   }

   @Override
   public String toString() {
      return "CarrierReportInfo(carrierId=" + this.carrierId + ", configValidationDate=" + this.configValidationDate + ", carrierFieldValues=" + this.carrierFieldValues + ")";
   }
}
