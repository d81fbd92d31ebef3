/*
 * Pairs an optional display label with a required value of any type. Gson reads both under the
 * keys displayText and value. Equality and hashing cover both fields.
 */
package app.ticket.dataprovider;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DataProviderItem {
   @SerializedName("displayText")
   private final String displayText;
   @SerializedName("value")
   private final Object value;

   public final String getDisplayText() {
      return this.displayText;
   }

   public final Object getValue() {
      return this.value;
   }

   /**
    * Only value is checked; a null displayText is allowed.
    */
   public DataProviderItem(String displayText, Object value) {
      Intrinsics.checkNotNullParameter(value, "value");
      this.displayText = displayText;
      this.value = value;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof DataProviderItem)) {
         return false;
      } else {
         DataProviderItem that = (DataProviderItem)other;
         if(!Intrinsics.areEqual(this.displayText, that.displayText)) {
            return false;
         } else if(!Intrinsics.areEqual(this.value, that.value)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public int hashCode() {
      String text = this.displayText;
      int displayTextHash;
      // A null label hashes as 0, which keeps hashing consistent with the null-tolerant equals.
      if(text != null) {
         displayTextHash = text.hashCode();
      } else {
         displayTextHash = 0;
      }

      return displayTextHash * 31 + this.value.hashCode();
   }

   public String toString() {
      return "DataProviderItem(displayText=" + this.displayText + ", value=" + this.value + ")";
   }
}
