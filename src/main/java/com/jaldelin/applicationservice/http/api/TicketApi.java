package com.jaldelin.applicationservice.http.api;

import app.ticket.dataprovider.DataProviderItem;
import app.ticket.DeviceHistoryEntry;
import app.ticket.TicketHistoryEntry;
import app.ticket.model2.TicketContainer;
import app.ticket.model2.TicketReference;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jaldelin.applicationservice.database.rawjson.ticket.Constant;
import com.jaldelin.applicationservice.domain.reporting.Translation;
import com.jaldelin.applicationservice.http.outbound.billingexceptions.OutboundBillingException;
import com.jaldelin.applicationservice.http.outbound.event.OutboundEventLog;
import com.jaldelin.applicationservice.http.outbound.ticket.OutboundTicket;
import com.jaldelin.applicationservice.http.outbound.ticket.OutboundTicketInfoItem;
import com.jaldelin.applicationservice.http.outbound.ticket.OutboundTicketTimelog;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface TicketApi
{
    /**
     * reportingKind is sent by its enum name; a null start or end is left out of the query by
     * Retrofit.
     */
    @GET("/tickets/api/tickets/engineers/{engineerId}/creation")
    Object getTicketContainer(
            @Path("engineerId") String engineerId,
            @Query("type") ReportingKind reportingKind,
            @Query("start") String start,
            @Query("end") String end,
            Continuation<? super Response<List<TicketContainer>>> continuation
    );

    @GET
    Object getTicketTemplateJson(
            @Url String ticketId,
            Continuation<? super Response<JsonElement>> continuation
    );

    /**
     * The element type of the list is unknown, so callers must cast the entries themselves.
     */
    @GET
    Object getTicketPart(
            @Url String ticketId,
            Continuation<? super Response<List<?>>> continuation
    );

    @GET
    Object getTicketHistory(
            @Url String ticketId,
            Continuation<? super Response<List<TicketHistoryEntry>>> continuation
    );

    @GET
    Object getReportTemplate(
            @Url String ticketId,
            Continuation<? super Response<JsonObject>> continuation
    );

    @GET
    Object getDeviceHistory(
            @Url String ticketId,
            Continuation<? super Response<List<DeviceHistoryEntry>>> continuation
    );

    @GET
    Object getDataProvider(
            @Url String ticketId,
            Continuation<? super Response<List<DataProviderItem>>> continuation
    );

    @GET
    Object getFormTranslation(
            @Url String ticketId,
            Continuation<? super Response<List<Translation>>> continuation
    );

    @GET("/tickets/api/invoicing/billingExceptionReasons")
    Object getBillingExceptionConstants(
            Continuation<? super Response<List<Constant>>> continuation
    );

    @POST
    Object postTicketForm(
            @Url String ticketId,
            @Body OutboundTicket resource,
            Continuation<? super Response<Unit>> continuation
    );

    /**
     * Same request as postTicketForm, but the response body holds a TicketReference.
     */
    @POST
    Object postTicketFormQuickReport(
            @Url String ticketId,
            @Body OutboundTicket resource,
            Continuation<? super Response<TicketReference>> continuation
    );

    /**
     * From here on, the ticket id is a long path segment rather than a URL.
     */
    @POST("/tickets/api/tickets/{ticketId}/infos")
    Object postTicketInfo(
            @Path(value = "ticketId") long ticketId,
            @Body OutboundTicketInfoItem body,
            Continuation<? super Response<Unit>> continuation
    );

    @POST("/tickets/api/resources/tickets/{ticketId}/timelogs")
    Object postTimelog(
            @Path(value = "ticketId") long ticketId,
            @Body OutboundTicketTimelog body,
            Continuation<? super Response<Unit>> continuation
    );

    @POST("/tickets/api/tickets/{ticketId}/appstatus")
    Object postEventLogAppStatus(
            @Path(value = "ticketId") long ticketId,
            @Body OutboundEventLog oap,
            Continuation<? super Response<Unit>> continuation
    );

    @POST("/tickets/api/invoicing/add/{ticketId}")
    Object postBillingException(
            @Path(value = "ticketId") long ticketId,
            @Body OutboundBillingException oap,
            Continuation<? super Response<Unit>> continuation
    );

    /**
     * Default-argument helper: mask bits select parameters by position, with 0x1 standing for
     * engineerId.
     */
    static final class Defaults
    {
        public static Object getTicketContainer(
                TicketApi receiver,
                String engineerId,
                ReportingKind reportingKind,
                String start,
                String end,
                Continuation continuation,
                int mask,
                Object handler
        )
        {
            // 0x4 is the third parameter, start, and 0x8 the fourth, end; both default to null,
            // which drops them from the query.
            if ((mask & 0x4) != 0)
            {
                start = null;
            }

            if ((mask & 0x8) != 0)
            {
                end = null;
            }

            // A non-null handler always throws; otherwise the call goes to
            // receiver.getTicketContainer.
            if (handler != null)
            {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getTicketContainer");
            }
            else
            {
                return receiver.getTicketContainer(engineerId, reportingKind, start, end, continuation);
            }
        }
    }
}
