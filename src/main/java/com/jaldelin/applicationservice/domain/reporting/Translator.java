/*
 * Defines a single lookup that turns a translation key into text, along with a shared default
 * implementation and a log tag. TranslatorDefaults.tryFindTranslation filters the entries by key.
 * It then prefers the first entry in the requested language, falls back to the first English
 * entry, and finally returns the caller's missingTranslation text. The $default variant fills in
 * missingTranslation when the fourth bit of its mask is set, then dispatches through the interface
 * method, so the implementing class decides what runs.
 */
package com.jaldelin.applicationservice.domain.reporting;

import android.util.Log;

import app.core.util.MiscUtilsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public interface Translator {
   /**
    * key may be null or blank; the default implementation answers such keys with
    * missingTranslation.
    */
   String tryFindTranslation(String key, List<Translation> translations, String languageCode, String missingTranslation);

   public static final class TranslatorTag {
      static final Translator.TranslatorTag instance;
      private static final String tag;

      private TranslatorTag() {
      }

      public static final String getTag() {
         return tag;
      }

      static {
         TranslatorTag created = new TranslatorTag();
         instance = created;
         // The tag is the interface's fully qualified class name and labels the lookup's warnings.
         tag = Translator.class.getName();
      }
   }

   public static final class TranslatorDefaults {
      /**
       * Fails fast on a null translator, translations, languageCode or missingTranslation; key
       * alone may be null.
       */
      public static String tryFindTranslation(Translator translator, String key, List<Translation> translations, String languageCode, String missingTranslation) {
         Intrinsics.checkNotNullParameter(translator, "this");
         Intrinsics.checkNotNullParameter(translations, "translations");
         Intrinsics.checkNotNullParameter(languageCode, "languageCode");
         Intrinsics.checkNotNullParameter(missingTranslation, "missingTranslation");
         boolean isBlank;
         // Null, empty and whitespace-only keys all return missingTranslation without scanning or
         // logging.
         if (key != null && !StringsKt.isBlank(key)) {
            isBlank = false;
         } else {
            isBlank = true;
         }

         String result;
         if (isBlank) {
            result = missingTranslation;
         } else {
            List<Translation> matching = new ArrayList<>();
            Iterator<Translation> iterator = translations.iterator();

            while(iterator.hasNext()) {
               Translation candidate = iterator.next();
               if (Intrinsics.areEqual(candidate.getKey(), key)) {
                  matching.add(candidate);
               }
            }

            // The first match wins when several entries share a key and language, so list order
            // decides.
            Translation localized = null;
            Iterator<Translation> matchIterator = matching.iterator();

            while(matchIterator.hasNext()) {
               Translation candidate = matchIterator.next();
               if (Intrinsics.areEqual(candidate.getLanguage(), languageCode)) {
                  localized = candidate;
                  break;
               }
            }

            // When languageCode is itself "en", the localized and English picks are the same
            // entry.
            Translation english = null;
            matchIterator = matching.iterator();

            while(matchIterator.hasNext()) {
               Translation candidate = matchIterator.next();
               if (Intrinsics.areEqual(candidate.getLanguage(), "en")) {
                  english = candidate;
                  break;
               }
            }

            // Warns only when neither the requested language nor English has an entry for the key;
            // an entry whose value is null still counts as found.
            if (localized == null && english == null) {
               StringBuilder message = new StringBuilder();
               message.append("Could not find translation for ");
               message.append(key);
               Log.w(TranslatorTag.getTag(), message.toString());
            }

            if (localized == null) {
               String englishValue;
               if (english == null) {
                  englishValue = null;
               } else {
                  englishValue = english.getValue();
               }

               String value = englishValue;
               if (englishValue == null) {
                  value = missingTranslation;
               }

               result = value;
            } else {
               // A localized entry with a null value falls through to English. For example, key
               // "title" with entries (de, null) and (en, "Title"), asked for "de", returns
               // "Title"; without the English entry it returns missingTranslation.
               String value = localized.getValue();
               if (value == null) {
                  String fallback;
                  if (english == null) {
                     fallback = null;
                  } else {
                     fallback = english.getValue();
                  }

                  if (fallback == null) {
                     fallback = missingTranslation;
                  }

                  value = fallback;
               }

               result = value;
            }
         }

         return result;
      }

      public static String tryFindTranslation$default(Translator translator, String key, List translations, String languageCode, String missingTranslation, int mask, Object superMarker) {
         // A non-null marker signals a super call with default arguments, which this bridge
         // refuses.
         if (superMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: tryFindTranslation");
         } else {
            // Bit 8 is the fourth parameter slot, missingTranslation; key, translations and
            // languageCode are always used as passed.
            if ((mask & 8) != 0) {
               missingTranslation = MiscUtilsKt.empty(StringCompanionObject.INSTANCE);
            }

            // Dispatches through the interface, so an override in the implementing class is used
            // rather than the default body.
            return translator.tryFindTranslation(key, translations, languageCode, missingTranslation);
         }
      }
   }
}
