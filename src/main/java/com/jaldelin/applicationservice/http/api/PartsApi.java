package com.jaldelin.applicationservice.http.api;

import app.client.core.network.model.vanstock.VanStockResponse;

import com.google.gson.JsonObject;
import com.jaldelin.applicationservice.http.outbound.part.OutboundPartConfirmation;
import com.jaldelin.applicationservice.http.outbound.part.OutboundPartReturn;
import com.jaldelin.applicationservice.http.outbound.vanstock.OutboundUsedSpare;
import com.jaldelin.applicationservice.http.outbound.vanstock.OutboundVanStockPart;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

/**
 * Part status paths are absolute, so they ignore any path in the base URL; van stock calls take
 * their full URL on each call.
 */
public interface PartsApi
{
    /**
     * The response is raw JSON objects, left to the caller to map.
     */
    @GET("/parts/{engineerId}/getPartStatus")
    Object getParts(
            @Path(value = "engineerId") String engineer,
            Continuation<? super Response<JsonObject[]>> continuation
    );

    @GET
    Object getVanStock(
            @Url String vanStockUrl,
            Continuation<? super Response<VanStockResponse>> continuation
    );

    @POST("/parts/{engineerId}/submitPartReceived")
    Object postPartSyncConfirmation(
            @Path(value = "engineerId") String engineer,
            @Body OutboundPartConfirmation body,
            Continuation<? super Response<Unit>> continuation
    );

    @POST("/parts/{engineerId}/submitPartReturned")
    Object postPartSyncReturn(
            @Path(value = "engineerId") String engineer,
            @Body OutboundPartReturn body,
            Continuation<? super Response<Unit>> continuation
    );

    @POST
    Object postVanStockPart(
            @Url String vanStockUrl,
            @Body OutboundVanStockPart partsTransfer,
            Continuation<? super Response<Unit>> continuation
    );

    /**
     * Uses the same URL style as postVanStockPart; the caller chooses the endpoint for each body
     * type.
     */
    @POST
    Object postVanstockUsedSpare(
            @Url String vanStockUrl,
            @Body OutboundUsedSpare usedSpare,
            Continuation<? super Response<Unit>> continuation
    );
}
