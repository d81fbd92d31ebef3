/*
 * Holds static helpers over lists of Part2. collectStatuses gathers each part's confirmation flag,
 * and allTrueOrNull turns such a list into a three-way answer. applyToAll runs a change callback
 * on every part and returns them in a new list.
 */
package app.part.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PartListUtilsKt {
   /**
    * Gives one entry per part, in list order, holding whatever getUserConfirmed returns, so the
    * result can be passed straight to allTrueOrNull.
    */
   public static final List<Boolean> collectStatuses(List<Part2> parts) {
      Intrinsics.checkNotNullParameter(parts, "<this>");
      ArrayList<Boolean> statuses = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
      Iterator<Part2> iterator = parts.iterator();

      while(iterator.hasNext()) {
         statuses.add(iterator.next().getUserConfirmed());
      }

      return statuses;
   }

   // Null when no status is known, otherwise whether every known status is true
   public static final Boolean allTrueOrNull(List<Boolean> statuses) {
      Intrinsics.checkNotNullParameter(statuses, "<this>");
      // Null entries are dropped first: [null, true, false] becomes [true, false] and yields
      // FALSE, while [] or [null, null] leaves nothing and yields null.
      List<Boolean> knownStatuses = CollectionsKt.filterNotNull(statuses);
      Boolean result;
      if(knownStatuses.isEmpty()) {
         result = null;
      } else {
         boolean allTrue;
         check: {
            if(!knownStatuses.isEmpty()) {
               Iterator<Boolean> iterator = knownStatuses.iterator();

               while(iterator.hasNext()) {
                  // The first false ends the scan, and the labelled break skips the allTrue = true
                  // assignment.
                  if(!iterator.next().booleanValue()) {
                     allTrue = false;
                     break check;
                  }
               }
            }

            allTrue = true;
         }

         if(allTrue) {
            result = Boolean.TRUE;
         } else {
            result = Boolean.FALSE;
         }
      }

      return result;
   }

   /**
    * The callback changes each part in place, and the returned list holds those same objects, so
    * the parts seen through the input list are changed as well.
    */
   public static final List<Part2> applyToAll(List<Part2> parts, Function1<? super Part2, Unit> applyChanges) {
      Intrinsics.checkNotNullParameter(parts, "<this>");
      Intrinsics.checkNotNullParameter(applyChanges, "applyChanges");
      ArrayList<Part2> changedParts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
      Iterator<Part2> iterator = parts.iterator();

      while(iterator.hasNext()) {
         Part2 part = iterator.next();
         applyChanges.invoke(part);
         changedParts.add(part);
      }

      return changedParts;
   }
}
