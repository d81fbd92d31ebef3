package com.jaldelin.applicationservice.http.api;

import app.update.dto.AppInfo;
import app.update.dto.PostAppInfo;
import app.update.dto.PutAppInfo;
import app.ticket.model2.Attachment;
import app.ticket.model2.NoteLocation;
import app.ticket.model2.Notification2;
import app.ticket.model2.TextNote;

import com.jaldelin.applicationservice.http.outbound.monitoring.OutboundMonitoringUpload;
import com.jaldelin.applicationservice.http.outbound.reporting.OutboundSignatureUpload;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Suspend-style Retrofit interface: each call takes a Continuation and returns Object, and the
 * response arrives through the continuation.
 */
public interface FieldServiceApi
{
    @GET("/notifications/api/resources/systemNotifications/unexpired/unread/FSA")
    Object getNotifications(
            Continuation<? super Response<List<Notification2>>> continuation
    );

    @PUT("/notifications/api/resources/systemNotifications/read/{messageId}")
    Object markNotificationAsRead(
            @Path("messageId") long messageId,
            Continuation<? super Response<Unit>> continuation
    );

    /**
     * The fixed isInternal=true is sent together with the ticketId and parentProjectId query
     * parameters.
     */
    @GET("/document/api/documents/?isInternal=true")
    Object getAttachments(
            @Query("ticketId") long ticketId,
            @Query("parentProjectId") String parentProjectId,
            Continuation<? super Response<List<Attachment>>> continuation
    );

    /**
     * Same endpoint as downloadAttachmentText; only the declared body type differs, so the
     * converter decides how the response is read.
     */
    @GET("/document/api/documents/{attachmentId}?alt=media")
    Object downloadAttachmentBytes(
            @Path("attachmentId") long attachmentId,
            Continuation<? super Response<byte[]>> continuation
    );

    @GET("/document/api/documents/{attachmentId}?alt=media")
    Object downloadAttachmentText(
            @Path("attachmentId") long attachmentId,
            Continuation<? super Response<String>> continuation
    );

    @PUT("/fsa/api/externaldevices/{deviceId}/applications/{appName}")
    Object putAppInfo(
            @Path("deviceId") String deviceId,
            @Path("appName") String appName,
            @Body PutAppInfo mPostAppInfo,
            Continuation<? super Response<AppInfo>> continuation
    );

    /**
     * The value passed as ticketId is used as the complete request URL.
     */
    @POST
    Object postSignature(
            @Url String ticketId,
            @Body OutboundSignatureUpload oap,
            Continuation<? super Response<Unit>> continuation
    );

    @POST("/fsa/api/externaldevices/applications")
    Object postAppInfo(
            @Body PostAppInfo mPostAppInfo,
            Continuation<? super Response<Unit>> continuation
    );

    @PUT("/fsa/api/externaldeviceuser/employee/{engineerId}")
    Object putMonitoringData(
            @Path("engineerId") String engineerId,
            @Body OutboundMonitoringUpload mOap,
            Continuation<? super Response<Unit>> continuation
    );

    /*
     * Notes
     */

    @Multipart
    @POST("/document/api/documents")
    Object postMultipartNote(
            @Part MultipartBody.Part mBody,
            @Part("ticketId") RequestBody bTicketId,
            @Part("fileName") RequestBody bFilename,
            Continuation<? super Response<NoteLocation>> continuation
    );

    /**
     * This path has no leading slash, so it resolves relative to the base URL's path, unlike the
     * absolute paths above it.
     */
    @GET("tickets/api/tickets/{ticketId}/notes")
    Object getNotesForTicket(
            @Path("ticketId") long ticketId,
            Continuation<? super Response<List<TextNote>>> continuation
    );

    @POST("tickets/api/tickets/{ticketId}/notes")
    Object postTextNote(
            @Path("ticketId") long ticketId,
            @Body TextNote body,
            Continuation<? super Response<Unit>> continuation
    );

    /**
     * Deletion is requested with a GET on a delete path, not with an HTTP DELETE.
     */
    @GET("tickets/api/tickets/{ticketId}/notes/{noteId}/delete")
    Object deleteTextNote(
            @Path("ticketId") long ticketId,
            @Path("noteId") long noteId,
            Continuation<? super Response<Unit>> continuation
    );
}
