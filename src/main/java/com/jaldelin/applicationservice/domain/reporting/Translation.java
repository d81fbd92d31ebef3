/*
 * Holds one localized string entry: key, value and the locale parts language, country and variant,
 * each carrying a Gson JSON key. Nothing in this class assigns them. Only key, language and value
 * are exposed, and those are what the translator's lookup reads. country and variant still count
 * in equals, hashCode and toString, so two entries that differ only there are distinct.
 */
package com.jaldelin.applicationservice.domain.reporting;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Translation {
   @SerializedName("key")
   private String key;
   @SerializedName("value")
   private String value;
   @SerializedName("language")
   private String language;
   @SerializedName("country")
   private String country;
   @SerializedName("variant")
   private String variant;

   /**
    * Lookup matches this against the requested key by exact equality, so keys are case-sensitive.
    */
   public final String getKey() {
      return this.key;
   }

   /**
    * Compared for exact equality with the requested code, so country and variant play no part in
    * the lookup.
    */
   public final String getLanguage() {
      return this.language;
   }

   /**
    * May be null; the translator then falls back to English or to the caller's missing text.
    */
   public final String getValue() {
      return this.value;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else if (!(other instanceof Translation)) {
         result = false;
      } else {
         Translation translation = (Translation)other;
         if (!Intrinsics.areEqual(this.key, translation.key)) {
            result = false;
         } else if (!Intrinsics.areEqual(this.value, translation.value)) {
            result = false;
         } else if (!Intrinsics.areEqual(this.language, translation.language)) {
            result = false;
         } else if (!Intrinsics.areEqual(this.country, translation.country)) {
            result = false;
         } else if (!Intrinsics.areEqual(this.variant, translation.variant)) {
            result = false;
         } else {
            result = true;
         }
      }

      return result;
   }

   @Override
   public int hashCode() {
      // Objects.hashCode gives 0 for null, so an entry whose fields are all null hashes to 0.
      return (((java.util.Objects.hashCode(this.key) * 31 + java.util.Objects.hashCode(this.value)) * 31 + java.util.Objects.hashCode(this.language)) * 31 + java.util.Objects.hashCode(this.country)) * 31 + java.util.Objects.hashCode(this.variant);
   }

   @Override
   public String toString() {
      String key = this.key;
      String value = this.value;
      String language = this.language;
      String country = this.country;
      String variant = this.variant;
      StringBuilder builder = new StringBuilder();
      builder.append("Translation(key=");
      builder.append(key);
      builder.append(", value=");
      builder.append(value);
      builder.append(", language=");
      builder.append(language);
      builder.append(", country=");
      builder.append(country);
      builder.append(", variant=");
      builder.append(variant);
      builder.append(')');
      return builder.toString();
   }
}
