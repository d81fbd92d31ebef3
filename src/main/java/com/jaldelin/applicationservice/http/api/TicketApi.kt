/*
 * Declares the ticket calls as suspend Retrofit functions. Most reads take the whole request URL
 * per call, in a String parameter named ticketId, and return either typed lists or raw Gson JSON
 * for the caller to parse. Ticket forms are posted to a URL the caller gives. Smaller items
 * (infos, timelogs, app status, billing exceptions) go to absolute paths built from the numeric
 * ticket id. Every call returns the Retrofit Response, so callers must check the status and body
 * themselves.
 */
package com.jaldelin.applicationservice.http.api

import app.ticket.dataprovider.DataProviderItem
import app.ticket.DeviceHistoryEntry
import app.ticket.TicketHistoryEntry
import app.ticket.model2.TicketContainer
import app.ticket.model2.TicketReference

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.jaldelin.applicationservice.database.rawjson.ticket.Constant
import com.jaldelin.applicationservice.domain.reporting.Translation
import com.jaldelin.applicationservice.http.outbound.billingexceptions.OutboundBillingException
import com.jaldelin.applicationservice.http.outbound.event.OutboundEventLog
import com.jaldelin.applicationservice.http.outbound.ticket.OutboundTicket
import com.jaldelin.applicationservice.http.outbound.ticket.OutboundTicketInfoItem
import com.jaldelin.applicationservice.http.outbound.ticket.OutboundTicketTimelog

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface TicketApi {
    /**
     * reportingKind is sent by its enum name; a null start or end is left out of the query by
     * Retrofit.
     */
    @GET("/tickets/api/tickets/engineers/{engineerId}/creation")
    suspend fun getTicketContainer(
            @Path("engineerId") engineerId: String,
            @Query("type") reportingKind: ReportingKind,
            @Query("start") start: String? = null,
            @Query("end") end: String? = null
    ): Response<List<TicketContainer>>

    /**
     * The body is kept as a JsonElement, which may be an object, an array or a primitive, and is
     * parsed later by the caller.
     */
    @GET
    suspend fun getTicketTemplateJson(
            @Url ticketId: String
    ): Response<JsonElement>

    /**
     * The element type of the list is unknown, so callers must cast the entries themselves.
     */
    @GET
    suspend fun getTicketPart(
            @Url ticketId: String
    ): Response<List<*>>

    /**
     * The parameter is the full URL, as in the calls around it; Gson maps each array entry to a
     * TicketHistoryEntry.
     */
    @GET
    suspend fun getTicketHistory(
            @Url ticketId: String
    ): Response<List<TicketHistoryEntry>>

    /**
     * Unlike getTicketTemplateJson, the body is declared as a JSON object rather than any JSON
     * element.
     */
    @GET
    suspend fun getReportTemplate(
            @Url ticketId: String
    ): Response<JsonObject>

    /**
     * The caller's full URL again; the entries are read as DeviceHistoryEntry.
     */
    @GET
    suspend fun getDeviceHistory(
            @Url ticketId: String
    ): Response<List<DeviceHistoryEntry>>

    /**
     * The entries are read as DataProviderItem from the caller's full URL.
     */
    @GET
    suspend fun getDataProvider(
            @Url ticketId: String
    ): Response<List<DataProviderItem>>

    /**
     * Returns the list of form translations found at the caller's full URL.
     */
    @GET
    suspend fun getFormTranslation(
            @Url ticketId: String
    ): Response<List<Translation>>

    /**
     * A fixed absolute path with no parameters, so every call asks for the same list of billing
     * exception reasons.
     */
    @GET("/tickets/api/invoicing/billingExceptionReasons")
    suspend fun getBillingExceptionConstants(): Response<List<Constant>>

    /**
     * Posts the OutboundTicket to the caller's URL; a Unit response means any body the server
     * sends back is ignored.
     */
    @POST
    suspend fun postTicketForm(
            @Url ticketId: String,
            @Body resource: OutboundTicket
    ): Response<Unit>

    /**
     * Same request as postTicketForm, but the response body holds a TicketReference.
     */
    @POST
    suspend fun postTicketFormQuickReport(
            @Url ticketId: String,
            @Body resource: OutboundTicket
    ): Response<TicketReference>

    /**
     * From here on, the ticket id is a long path segment rather than a URL.
     */
    @POST("/tickets/api/tickets/{ticketId}/infos")
    suspend fun postTicketInfo(
            @Path("ticketId") ticketId: Long,
            @Body body: OutboundTicketInfoItem
    ): Response<Unit>

    /**
     * This path sits under /tickets/api/resources, unlike the other ticket paths here, which sit
     * directly under /tickets/api.
     */
    @POST("/tickets/api/resources/tickets/{ticketId}/timelogs")
    suspend fun postTimelog(
            @Path("ticketId") ticketId: Long,
            @Body body: OutboundTicketTimelog
    ): Response<Unit>

    /**
     * Posts the event log to the ticket's appstatus path.
     */
    @POST("/tickets/api/tickets/{ticketId}/appstatus")
    suspend fun postEventLogAppStatus(
            @Path("ticketId") ticketId: Long,
            @Body oap: OutboundEventLog
    ): Response<Unit>

    /**
     * Here the ticket id comes after "add" under the invoicing path, rather than after tickets.
     */
    @POST("/tickets/api/invoicing/add/{ticketId}")
    suspend fun postBillingException(
            @Path("ticketId") ticketId: Long,
            @Body oap: OutboundBillingException
    ): Response<Unit>
}
