/*
 * Lists the fixed engineer hand-off states and looks one up by its exact constant name through the
 * companion's fromName.
 */
package app.part.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum EngineerStatus {
   UndefinedStatus,
   SentToEngineer,
   ReceivedByEngineer,
   NotReceivedByEngineer,
   ReturnedByEngineer;

   public static final EngineerStatus.EngineerStatusLookup Companion = new EngineerStatus.EngineerStatusLookup(null);

   public static final class EngineerStatusLookup {
      private EngineerStatusLookup() {
      }

      public EngineerStatusLookup(DefaultConstructorMarker constructorMarker) {
         this();
      }

      /**
       * Scans the constants in declaration order, comparing name() with the input. A misspelled,
       * differently cased or null name matches none and returns null.
       */
      public final EngineerStatus fromName(final String value) {
         for(EngineerStatus status : EngineerStatus.values()) {
            if(Intrinsics.areEqual(status.name(), value)) {
               return status;
            }
         }

         return null;
      }
   }
}
