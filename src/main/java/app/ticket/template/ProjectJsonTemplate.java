/*
 * Bundles a project name, a ticket href and the ticket's raw JSON as one immutable value. All
 * three are required. Equality and hashing cover all three fields.
 */
package app.ticket.template;

import com.jaldelin.applicationservice.database.rawjson.ticket.TicketRawJson;

import app.update.AppInfoModel;
import kotlin.jvm.internal.Intrinsics;

public final class ProjectJsonTemplate implements AppInfoModel {
   private final String project;
   private final String ticketHref;
   private final TicketRawJson ticketRawJson;

   public final String getProject() {
      return this.project;
   }

   public final String getTicketHref() {
      return this.ticketHref;
   }

   public final TicketRawJson getTicketRawJson() {
      return this.ticketRawJson;
   }

   public ProjectJsonTemplate(String project, String ticketHref, TicketRawJson ticketRawJson) {


      // A null argument throws here before any field is assigned.
      Intrinsics.checkNotNullParameter(project, "project");
      Intrinsics.checkNotNullParameter(ticketHref, "ticketHref");
      Intrinsics.checkNotNullParameter(ticketRawJson, "ticketRawJson");
      this.project = project;
      this.ticketHref = ticketHref;
      this.ticketRawJson = ticketRawJson;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof ProjectJsonTemplate)) {
         return false;
      } else {
         ProjectJsonTemplate that = (ProjectJsonTemplate)other;
         if(!Intrinsics.areEqual(this.project, that.project)) {
            return false;
         } else if(!Intrinsics.areEqual(this.ticketHref, that.ticketHref)) {
            return false;
         } else if(!Intrinsics.areEqual(this.ticketRawJson, that.ticketRawJson)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public int hashCode() {
      int projectHash = this.project.hashCode();
      // Combines the three field hashes with multiplier 31 in the order equals compares them.
      return (projectHash * 31 + this.ticketHref.hashCode()) * 31 + this.ticketRawJson.hashCode();
   }

   @Override
   public String toString() {
      // Includes the full raw JSON's own toString output.
      return "ProjectJsonTemplate(project=" + this.project + ", ticketHref=" + this.ticketHref + ", ticketRawJson=" + this.ticketRawJson + ")";
   }
}
