/*
 * Fetches a carrier's configuration by id through the holder's carriers API, returning the Carrier
 * or throwing when the converted result is a failure.
 */
package app.http.client

import app.http.holder.FsaApiHolder
import app.network.toResult
import com.jaldelin.applicationservice.domain.part.configuration.Carrier
import com.jaldelin.applicationservice.http.api.CarriersApi
import javax.inject.Inject

class CarriersClient @Inject constructor(
    private val apiHolder: FsaApiHolder,
) : CarrierApi {

    override suspend fun getCarrier(carrierId: Long): Carrier {
        return carriersApi.getCarrierConfiguration(carrierId).toResult().getOrThrow()
    }

    /**
     * Read anew from the holder on every access.
     */
    private val carriersApi: CarriersApi
        get() = apiHolder.getCarriersApi()
}
