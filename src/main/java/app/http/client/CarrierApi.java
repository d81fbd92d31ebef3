package app.http.client;

import com.jaldelin.applicationservice.domain.part.configuration.Carrier;

import kotlin.coroutines.Continuation;

public interface CarrierApi {
    /**
     * Carrier ids are long here, unlike the String carrier_id in ReportingApi.
     */
    Object getCarrier(long carrierId, Continuation<? super Carrier> continuation);
}
