/*
 * Retrofit endpoints for notifications, ticket documents and text notes, the app info of external
 * devices, signatures and monitoring data. Every method returns a Response wrapper, so an HTTP
 * error status comes back as an unsuccessful Response rather than a thrown exception; where the
 * type is Response<Unit>, the caller gets only the status. Paths that start with a slash resolve
 * from the host root of the base URL, while the note paths without one resolve relative to the
 * base URL's own path.
 */
package com.jaldelin.applicationservice.http.api

import app.update.dto.AppInfo
import app.update.dto.PostAppInfo
import app.update.dto.PutAppInfo
import app.ticket.model2.Attachment
import app.ticket.model2.NoteLocation
import app.ticket.model2.Notification2
import app.ticket.model2.TextNote

import com.jaldelin.applicationservice.http.outbound.monitoring.OutboundMonitoringUpload
import com.jaldelin.applicationservice.http.outbound.reporting.OutboundSignatureUpload

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Suspend Retrofit interface: each call suspends until the response arrives.
 */
interface FieldServiceApi {
    @GET("/notifications/api/resources/systemNotifications/unexpired/unread/FSA")
    suspend fun getNotifications(): Response<List<Notification2>>

    @PUT("/notifications/api/resources/systemNotifications/read/{messageId}")
    suspend fun markNotificationAsRead(
            @Path("messageId") messageId: Long
    ): Response<Unit>

    /**
     * Retrofit appends the ticketId and parentProjectId query parameters after the fixed
     * isInternal=true already in the path.
     */
    @GET("/document/api/documents/?isInternal=true")
    suspend fun getAttachments(
            @Query("ticketId") ticketId: Long,
            @Query("parentProjectId") parentProjectId: String
    ): Response<List<Attachment>>

    /**
     * Same URL as downloadAttachmentText; only the declared body type differs, so the converter
     * the client is built with decides how the media is read.
     */
    @GET("/document/api/documents/{attachmentId}?alt=media")
    suspend fun downloadAttachmentBytes(
            @Path("attachmentId") attachmentId: Long
    ): Response<ByteArray>

    @GET("/document/api/documents/{attachmentId}?alt=media")
    suspend fun downloadAttachmentText(
            @Path("attachmentId") attachmentId: Long
    ): Response<String>

    /**
     * Retrofit URL-encodes deviceId and appName before putting them into the path.
     */
    @PUT("/fsa/api/externaldevices/{deviceId}/applications/{appName}")
    suspend fun putAppInfo(
            @Path("deviceId") deviceId: String,
            @Path("appName") appName: String,
            @Body mPostAppInfo: PutAppInfo
    ): Response<AppInfo>

    @POST
    suspend fun postSignature(
            @Url ticketId: String,
            @Body oap: OutboundSignatureUpload
    ): Response<Unit>

    @POST("/fsa/api/externaldevices/applications")
    suspend fun postAppInfo(
            @Body mPostAppInfo: PostAppInfo
    ): Response<Unit>

    @PUT("/fsa/api/externaldeviceuser/employee/{engineerId}")
    suspend fun putMonitoringData(
            @Path("engineerId") engineerId: String,
            @Body upload: OutboundMonitoringUpload
    ): Response<Unit>

    /*
     * Notes
     */

    @Multipart
    @POST("/document/api/documents")
    suspend fun postMultipartNote(
            @Part resource: MultipartBody.Part,
            @Part("ticketId") ticketId: RequestBody,
            @Part("fileName") filetype: RequestBody
    ): Response<NoteLocation>

    @GET("tickets/api/tickets/{ticketId}/notes")
    suspend fun getNotesForTicket(
            @Path("ticketId") ticketId: Long
    ): Response<List<TextNote>>

    @POST("tickets/api/tickets/{ticketId}/notes")
    suspend fun postTextNote(
            @Path("ticketId") ticketId: Long,
            @Body body: TextNote
    ): Response<Unit>

    /**
     * Deletion is a GET to a path ending in /delete, not an HTTP DELETE, so clients must send GET
     * here.
     */
    @GET("tickets/api/tickets/{ticketId}/notes/{noteId}/delete")
    suspend fun deleteTextNote(
            @Path("ticketId") ticketId: Long,
            @Path("noteId") noteId: Long
    ): Response<Unit>
}
