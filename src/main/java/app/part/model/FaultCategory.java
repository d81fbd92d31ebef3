/*
 * Lists the fault categories a received part can be given, each with a fixed description string.
 * The companion turns a description back into its category and pairs every category with a numeric
 * code constant from ReceivedPart.
 */
package app.part.model;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ReceivedPart;

import java.util.Map;

public enum FaultCategory {
   PartNotComplete("Part not complete"),
   FunctionalProblem("Functional Problem"),
   UsedBadCondition("Used / Bad condition"),
   PackingProblem("Packing problem"),
   DamageThroughTransport("Damage through transport");

   public static final FaultCategoryLookup Companion = new FaultCategoryLookup(null);
   /**
    * Human-readable text for the category; fromDescription matches against this exact string.
    */
   private final String description;

   public final String getDescription() {
      return this.description;
   }

   private FaultCategory(String description) {
      this.description = description;
   }

   public static final class FaultCategoryLookup {
      private FaultCategoryLookup() {
      }

      public FaultCategoryLookup(DefaultConstructorMarker constructorMarker) {
         this();
      }

      /**
       * Builds a new map on each call and covers all five categories, so callers can look up the
       * ReceivedPart code for any category.
       */
      public final Map<FaultCategory, Integer> getCodesByCategory() {
         return MapsKt.mapOf(TuplesKt.to(FaultCategory.PartNotComplete, ReceivedPart.partNotComplete), TuplesKt.to(FaultCategory.FunctionalProblem, ReceivedPart.functionalProblem), TuplesKt.to(FaultCategory.UsedBadCondition, ReceivedPart.usedBadCondition), TuplesKt.to(FaultCategory.PackingProblem, ReceivedPart.packingProblem), TuplesKt.to(FaultCategory.DamageThroughTransport, ReceivedPart.damageThroughTransport));
      }

      /**
       * Exact, case-sensitive comparison: "Packing problem" gives PackingProblem, but "packing
       * problem" gives null. A null argument fails checkNotNullParameter before the scan.
       */
      public final FaultCategory fromDescription(String value) {
         Intrinsics.checkNotNullParameter(value, "value");
         for(FaultCategory category : FaultCategory.values()) {
            if(Intrinsics.areEqual(category.getDescription(), value)) {
               return category;
            }
         }

         return null;
      }
   }
}
