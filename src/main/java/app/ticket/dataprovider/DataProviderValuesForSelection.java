/*
 * Ties an href to the list of DataProviderItem choices offered for selection. The list can be
 * replaced through the setter, while the href is only set in the constructor. Equality and hashing
 * use both fields.
 */
package app.ticket.dataprovider;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.update.AppInfoModel;

import java.util.List;

public final class DataProviderValuesForSelection implements AppInfoModel {
   private String href;
   /**
    * Must never be null: both the constructor and the setter check it.
    */
   private List<DataProviderItem> valuesForSelection;

   public final String getHref() {
      return this.href;
   }

   public final List<DataProviderItem> getValuesForSelection() {
      return this.valuesForSelection;
   }

   /**
    * Stores the given list itself, so later changes to that list show through this object.
    */
   public final void setValuesForSelection(List<DataProviderItem> valuesForSelection) {
      Intrinsics.checkNotNullParameter(valuesForSelection, "<set-?>");
      this.valuesForSelection = valuesForSelection;
   }


   public DataProviderValuesForSelection(String href, List<DataProviderItem> valuesForSelection) {

      // Both arguments are required; a null one throws before assignment.
      Intrinsics.checkNotNullParameter(href, "href");
      Intrinsics.checkNotNullParameter(valuesForSelection, "valuesForSelection");
      this.href = href;
      this.valuesForSelection = valuesForSelection;
   }

   // Uses an empty list when bit 1 of the mask is set
   public DataProviderValuesForSelection(String href, List valuesForSelection, int mask, DefaultConstructorMarker marker){
      // With mask 2 an empty list replaces the argument, so a null list is tolerated. With the bit
      // clear, a null list reaches the main constructor and fails its check.
      this(href, (mask & 2) != 0 ? CollectionsKt.emptyList() : valuesForSelection);
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof DataProviderValuesForSelection)) {
         return false;
      } else {
         DataProviderValuesForSelection that = (DataProviderValuesForSelection)other;
         if(!Intrinsics.areEqual(this.href, that.href)) {
            return false;
         } else if(!Intrinsics.areEqual(this.valuesForSelection, that.valuesForSelection)) {
            return false;
         } else {
            return true;
         }
      }
   }



   public int hashCode() {
      // Combines the href hash and the list hash with multiplier 31, matching the fields equals
      // compares.
      int hrefHash = this.href.hashCode();
      return hrefHash * 31 + this.valuesForSelection.hashCode();
   }

   @Override
   public String toString() {
      return "DataProviderValuesForSelection(href=" + this.href + ", " + "valuesForSelection=" + this.valuesForSelection + ")";
   }
}
