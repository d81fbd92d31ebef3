/*
 * Holds a template's uri, optional content and translations, plus a separately assigned list of
 * report groups. The groups start as an empty list and are replaced whole through setGroups;
 * flattenRows later reads them and mutates them in place. Identity rests on uri, content and
 * translations only, so equals, hashCode and toString ignore the groups.
 */
package com.jaldelin.applicationservice.domain.reporting;

import app.update.AppInfoModel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class Template implements AppInfoModel {
   private String uri;
   private String content;
   private List<Translation> translations;
   private List<ReportGroup> groups;

   /**
    * uri and translations must be non-null, while content may be null.
    */
   public Template(String uri, String content, List<Translation> translations) {
      Intrinsics.checkNotNullParameter(uri, "uri");
      Intrinsics.checkNotNullParameter(translations, "translations");
      this.uri = uri;
      this.content = content;
      this.translations = translations;
      // Starts empty so getGroups returns a list before setGroups is ever called. That initial
      // list is read-only, so assigning a new list is the way to supply groups.
      this.groups = CollectionsKt.emptyList();
   }

   public final String getContent() {
      return this.content;
   }

   public final List<ReportGroup> getGroups() {
      return this.groups;
   }

   public final List<Translation> getTranslations() {
      return this.translations;
   }

   public final String getUri() {
      return this.uri;
   }

   /**
    * Rejects null and stores the list as given, without copying.
    */
   public final void setGroups(List<ReportGroup> groups) {
      Intrinsics.checkNotNullParameter(groups, "<set-?>");
      this.groups = groups;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else if (!(other instanceof Template)) {
         result = false;
      } else {
         Template template = (Template)other;
         if (!Intrinsics.areEqual(this.uri, template.uri)) {
            result = false;
         } else if (!Intrinsics.areEqual(this.content, template.content)) {
            result = false;
         } else if (!Intrinsics.areEqual(this.translations, template.translations)) {
            result = false;
         } else {
            result = true;
         }
      }

      return result;
   }

   @Override
   public int hashCode() {
      // uri is dereferenced directly because the constructor guarantees it is non-null; a null
      // content contributes 0.
      int hash = this.uri.hashCode() * 31;
      int part;
      if (this.content == null) {
         part = 0;
      } else {
         part = this.content.hashCode();
      }

      return (hash + part) * 31 + this.translations.hashCode();
   }

   @Override
   public String toString() {
      String uri = this.uri;
      String content = this.content;
      List<Translation> translations = this.translations;
      StringBuilder builder = new StringBuilder();
      builder.append("Template(uri=");
      builder.append(uri);
      builder.append(", content=");
      builder.append(content);
      builder.append(", translations=");
      builder.append(translations);
      builder.append(')');
      return builder.toString();
   }

   /**
    * Declares the two template kinds; no field of this class stores one.
    */
   public static enum TemplateType {
      TICKET_CREATION,
      REPORT
   }
}
