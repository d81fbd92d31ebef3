/*
 * Lists the twelve failure type ids, each with a distinct number from 1 to 12. The companion maps
 * a number back to its type with fromValue and pairs every type with a ReceivedPart code constant
 * with getCodesByType.
 */
package app.part.model;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.ReceivedPart;

import java.util.Map;

public enum GsemTypeId {
   AssemblyIssue(1),
   DOA(2),
   IntermittentFailureNonVerified(3),
   IntermittentFailureVerified(4),
   MissShipment(5),
   NonDefective(6),
   PartMissing(7),
   PhysicallyDamaged(8),
   PredictiveSupport(9),
   SolidFailureNonVerified(10),
   VerifiedFailure(11),
   WrongPartInBox(12);

   public static final GsemTypeIdLookup Companion = new GsemTypeIdLookup(null);
   /**
    * Numeric id for the constant; fromValue searches on this number.
    */
   private final int value;

   public final int getValue() {
      return this.value;
   }

   private GsemTypeId(int value) {
      this.value = value;
   }

   public static final class GsemTypeIdLookup {
      private GsemTypeIdLookup() {
      }

      public GsemTypeIdLookup(DefaultConstructorMarker constructorMarker) {
         this();
      }

      /**
       * Returns a new map on each call with an entry for all twelve types.
       */
      public final Map<GsemTypeId, Integer> getCodesByType() {
         return MapsKt.mapOf(TuplesKt.to(GsemTypeId.AssemblyIssue, ReceivedPart.assemblyIssue), TuplesKt.to(GsemTypeId.DOA, ReceivedPart.doa), TuplesKt.to(GsemTypeId.IntermittentFailureNonVerified, ReceivedPart.intermittentFailureNonVerified), TuplesKt.to(GsemTypeId.IntermittentFailureVerified, ReceivedPart.intermittentFailureVerified), TuplesKt.to(GsemTypeId.MissShipment, ReceivedPart.missShipment), TuplesKt.to(GsemTypeId.NonDefective, ReceivedPart.nonDefective), TuplesKt.to(GsemTypeId.PartMissing, ReceivedPart.partMissing), TuplesKt.to(GsemTypeId.PhysicallyDamaged, ReceivedPart.physicallyDamaged), TuplesKt.to(GsemTypeId.PredictiveSupport, ReceivedPart.predictiveSupport), TuplesKt.to(GsemTypeId.SolidFailureNonVerified, ReceivedPart.solidFailureNonVerified), TuplesKt.to(GsemTypeId.VerifiedFailure, ReceivedPart.verifiedFailure), TuplesKt.to(GsemTypeId.WrongPartInBox, ReceivedPart.wrongPartInBox));
      }

      /**
       * Linear scan over the constants: 2 gives DOA and 12 gives WrongPartInBox, while 0 or 13
       * match nothing and return null.
       */
      public final GsemTypeId fromValue(final int value) {
         for(GsemTypeId typeId : GsemTypeId.values()) {
            if(typeId.getValue() == value) {
               return typeId;
            }
         }

         return null;
      }
   }
}
