package com.jaldelin.applicationservice.http.api;

import com.jaldelin.applicationservice.domain.part.configuration.Carrier;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Retrofit API interface for all carrier related calls.
 */
public interface CarriersApi
{
    /**
     * Retrieve all carriers.
     *
     * @param continuation Coroutine continuation.
     * @return API response.
     */
    @GET("/parts/getCarrierConfiguration")
    Object getAllCarriersConfiguration(final Continuation<? super Response<List<Carrier>>> continuation);

    /**
     * Retrieve a single carrier identified by its id.
     *
     * @param id           Id of the carrier.
     * @param continuation Coroutine continuation.
     * @return API response.
     */
    @GET("/parts/getCarrierConfiguration/{carrierId}")
    Object getCarrierConfiguration(@Path("carrierId") final long id, final Continuation<? super Response<Carrier>> continuation);

    /**
     * Retrieve a set of carriers identified by their id.
     *
     * @param ids          The ids of the carriers to retrieve.
     * @param continuation Coroutine continuation.
     * @return API response.
     */
    @GET("/parts/getCarrierConfiguration/{query}")
    Object getCarrierConfigurationSet(@Path(value = "query") final List<Long> ids,
                                      final Continuation<? super Response<List<Carrier>>> continuation);
}
