/*
 * Declares suspending calls to clear signatures and to queue one signature model.
 */
package app.http.client

import com.jaldelin.applicationservice.http.outbound.signature.SignatureModel

interface SignatureApi {
    suspend fun clearSignatures()

    suspend fun enqueueSignature(signatureModel: SignatureModel)
}
