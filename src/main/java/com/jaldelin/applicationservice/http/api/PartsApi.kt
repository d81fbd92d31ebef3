/*
 * Retrofit endpoints for an engineer's parts: reading part status and van stock, and reporting
 * received parts, returned parts, van stock transfers and used spares. The engineer-scoped calls
 * put the engineer id into the path. The van stock calls take their whole target from the @Url
 * argument.
 */
package com.jaldelin.applicationservice.http.api

import com.jaldelin.applicationservice.http.responses.vanstock.VanStockResponse

import com.google.gson.JsonObject
import com.jaldelin.applicationservice.http.outbound.part.OutboundPartConfirmation
import com.jaldelin.applicationservice.http.outbound.part.OutboundPartReturn
import com.jaldelin.applicationservice.http.outbound.vanstock.OutboundUsedSpare
import com.jaldelin.applicationservice.http.outbound.vanstock.OutboundVanStockPart

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

interface PartsApi {
    /**
     * Each part status comes back as a raw Gson JsonObject, and the caller maps it further.
     */
    @GET("/parts/{engineerId}/getPartStatus")
    suspend fun getParts(
            @Path("engineerId") testingEngineerId: String
    ): Response<Array<JsonObject>>

    /**
     * The caller passes the full van stock URL, so different calls can read from different
     * locations.
     */
    @GET
    suspend fun getVanStock(
            @Url vanStockUrl: String
    ): Response<VanStockResponse>

    @POST("/parts/{engineerId}/submitPartReceived")
    suspend fun postPartSyncConfirmation(
            @Path("engineerId") testingEngineerId: String,
            @Body outboundPartConfirmation: OutboundPartConfirmation
    ): Response<Unit>

    @POST("/parts/{engineerId}/submitPartReturned")
    suspend fun postPartSyncReturn(
            @Path("engineerId") testingEngineerId: String,
            @Body outboundPartReturns: OutboundPartReturn
    ): Response<Unit>

    @POST
    suspend fun postVanStockPart(
            @Url vanStockUrl: String,
            @Body partsTransfer: OutboundVanStockPart
    ): Response<Unit>

    @POST
    suspend fun postVanstockUsedSpare(
            @Url vanStockUrl: String,
            @Body usedSpare: OutboundUsedSpare
    ): Response<Unit>
}
