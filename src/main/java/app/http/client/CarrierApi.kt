/*
 * Declares one suspending call that reads a single carrier by its id.
 */
package app.http.client

import com.jaldelin.applicationservice.domain.part.configuration.Carrier

interface CarrierApi {
    suspend fun getCarrier(carrierId: Long): Carrier
}
