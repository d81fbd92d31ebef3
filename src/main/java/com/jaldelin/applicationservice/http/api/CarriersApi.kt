package com.jaldelin.applicationservice.http.api

import com.jaldelin.applicationservice.domain.part.configuration.Carrier

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Retrofit API interface for all carrier related calls.
 */
interface CarriersApi {
    /**
     * Retrieve all carriers.
     *
     * @param continuation Coroutine continuation.
     * @return API response.
     */
    @GET("/parts/getCarrierConfiguration")
    suspend fun getAllCarriersConfiguration(): Response<List<Carrier>>

    /**
     * Retrieve a single carrier identified by its id.
     *
     * @param id           Id of the carrier.
     * @param continuation Coroutine continuation.
     * @return API response.
     */
    @GET("/parts/getCarrierConfiguration/{carrierId}")
    suspend fun getCarrierConfiguration(@Path("carrierId") id: Long): Response<Carrier>

    /**
     * Retrieve a set of carriers identified by their id.
     *
     * @param ids          The ids of the carriers to retrieve.
     * @param continuation Coroutine continuation.
     * @return API response.
     */
    @GET("/parts/getCarrierConfiguration/{query}")
    suspend fun getCarrierConfigurationSet(
            @Path("query") ids: List<Long>
    ): Response<List<Carrier>>
}
