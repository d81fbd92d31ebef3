/*
 * Declares suspending calls to clear the billing constants, read the constants for billing
 * exceptions, and save one billing exception.
 */
package app.http.client

import com.jaldelin.applicationservice.database.rawjson.ticket.Constant

import app.ticket.billing.BillingException

interface BillingConstantsApi {
    suspend fun clearBillingConstants()

    suspend fun getBillingExceptionConstants(): List<Constant>

    suspend fun saveBillingException(billingException: BillingException)
}
