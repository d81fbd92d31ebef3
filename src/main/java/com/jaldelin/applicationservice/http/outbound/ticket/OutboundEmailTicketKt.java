/*
 * Builds an email-reporting form that describes one ticket upload. transform collects the project
 * name and ticket id into the form's info block, wraps exactly one reporting item built by
 * getReportItem, and attaches an auth block of type "oauth2". The item records the request as a
 * POST with no headers, whose raw body is the whole OutboundTicket serialized to JSON. Its URL
 * comes from getPostTicketForm, with the error message passed alongside.
 */
package com.jaldelin.applicationservice.http.outbound.ticket;

import com.jaldelin.applicationservice.database.rawjson.ticket.Project;
import com.jaldelin.applicationservice.http.outbound.reporting.email.EmailReportingAuth;
import com.jaldelin.applicationservice.http.outbound.reporting.email.EmailReportingInfo;
import com.jaldelin.applicationservice.http.outbound.reporting.email.EmailReportingOAuth2;
import com.jaldelin.applicationservice.http.outbound.reporting.email.EmailReportingOptions;
import com.jaldelin.applicationservice.http.outbound.reporting.email.EmailReportingRaw;
import com.jaldelin.applicationservice.http.outbound.reporting.email.EmailReportingRequest;
import com.jaldelin.applicationservice.http.outbound.reporting.email.EmailReportingUrl;
import com.jaldelin.applicationservice.http.outbound.reporting.email.EmailRequestBody;
import com.jaldelin.applicationservice.http.outbound.reporting.email.OutboundEmailReportingForm;
import com.jaldelin.applicationservice.http.outbound.reporting.email.ReportingItem;

import app.core.util.MiscUtilsKt;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.List;

public final class OutboundEmailTicketKt {
    public static final OutboundEmailReportingForm transform(OutboundEmailTicket outboundEmailTicket) {
        // A ticket without a project passes a null name to the builders instead of failing.
        Project project = outboundEmailTicket.getTicketData().getTicket().getProject();
        EmailReportingInfo emailReportingInfo = EmailReportingInfo.Companion.buildEmailReportingInfo(
                project == null ? null : project.getName(),
                outboundEmailTicket.getTicketData().getTicketId()
        );
        // The form always carries a single reporting item, for the ticket being reported.
        List<ReportingItem> reportingItems = CollectionsKt.listOf(getReportItem(outboundEmailTicket.getTicketData(), outboundEmailTicket.getError()));
        EmailReportingAuth emailReportingAuth = new EmailReportingAuth("oauth2",
                new EmailReportingOAuth2());
        return new OutboundEmailReportingForm(emailReportingInfo, reportingItems, emailReportingAuth);
    }

    private static ReportingItem getReportItem(OutboundTicket ticket, String errorMessage) {
        Project project = ticket.getTicket().getProject();
        String req2_url = ticket.getPostTicketForm();
        String req2_url_host = StringsKt.removePrefix(req2_url, "https://");
        // The request body is the full ticket as JSON, sent together with "https" as the protocol,
        // so the report shows exactly what was posted.
        return ReportingItem.Companion.buildReportingItem(
                project == null ? null : project.getName(),
                ticket.getTicketId(),
                "report",
                new EmailReportingRequest("POST", CollectionsKt.emptyList(),
                        new EmailRequestBody(
                                "raw",
                                MiscUtilsKt.toJsonString(ticket),
                                new EmailReportingOptions(new EmailReportingRaw())),
                        new EmailReportingUrl(req2_url, "https", CollectionsKt.listOf(req2_url_host))),
                errorMessage
        );

    }
}
