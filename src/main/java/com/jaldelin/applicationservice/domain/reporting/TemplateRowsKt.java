/*
 * Expands a template's groups. Each group and each copy returned by its createDuplicates gets its
 * rows' duplicates appended to its children. The group copies are then appended after the original
 * groups in the returned list. On the way, the originals' positions are renumbered, and
 * duplicatable groups can be left out of the result.
 */
package com.jaldelin.applicationservice.domain.reporting;

import com.jaldelin.applicationservice.domain.reporting.config.ObjectCreationConfig;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TemplateRowsKt {
   /**
    * The template's own group list is not replaced, but the groups in it have their positions and
    * children changed in place.
    */
   public static final List<ReportGroup> flattenRows(Template template, boolean removeDuplicatable) {
      Intrinsics.checkNotNullParameter(template, "<this>");
      ArrayList duplicates = new ArrayList();
      ArrayList toRemove = new ArrayList();
      Iterator groups = template.getGroups().iterator();
      int index = 0;

      int offset;
      for(offset = 0; groups.hasNext(); ++index) {
         Object next = groups.next();
         // index goes negative only on int overflow, and the helper then throws.
         if (index < 0) {
            CollectionsKt.throwIndexOverflow();
         }

         ReportGroup group = (ReportGroup)next;
         ObjectCreationConfig config = group.getConfig();
         boolean duplicatable;
         if (config == null) {
            duplicatable = false;
         } else {
            duplicatable = config.isDuplicatable();
         }

         // A group is dropped only when its config says duplicatable and removal was requested; a
         // null config counts as not duplicatable. The group's copies still go into the result.
         if (duplicatable && removeDuplicatable) {
            toRemove.add(group);
         }

         // offset counts the copies made so far, so later originals skip past them. For example,
         // if the first group yields two copies and the second yields none, the second and third
         // groups get positions 3 and 4.
         group.setPosition(index + offset);
         // Copies are made before any rows are added, so they start from the original's unexpanded
         // children.
         List groupDuplicates = group.createDuplicates();
         // The copies are processed first and the group itself last, each receiving its own row
         // duplicates.
         Iterator copies = CollectionsKt.plus(groupDuplicates, group).iterator();

         while(copies.hasNext()) {
            ReportGroup copy = (ReportGroup)copies.next();
            ArrayList rowDuplicates = new ArrayList();
            Iterator rows = copy.getChildren().iterator();

            while(rows.hasNext()) {
               List rowCopies = ((ReportRow)rows.next()).createDuplicates();
               rowDuplicates.addAll(rowCopies);
            }

            // Row copies are gathered first and added after the inner loop, so the list being
            // iterated is not changed mid-iteration. They go into the children list of the group
            // they were made from, which must accept additions.
            copy.getChildren().addAll(rowDuplicates);
         }

         duplicates.addAll(groupDuplicates);
         offset += groupDuplicates.size();
      }

      // removeAll drops every group equal to a collected one. The copies then follow the remaining
      // originals in the order they were made.
      List<ReportGroup> result = CollectionsKt.toMutableList(template.getGroups());
      result.removeAll(toRemove);
      result.addAll(duplicates);
      return result;
   }
}
