/*
 * Queues signature uploads and sends them later. enqueueSignature maps a SignatureModel to an
 * OutboundSignatureUpload and hands it to the inherited load. clearSignatures passes every
 * buffered upload of that class through the inherited syncBuffered, which posts each one to the
 * current environment's photoUploadPost URL. Each upload that succeeds is logged at Debug level
 * under the Data group. Each upload that fails is logged under the Health group, together with the
 * HttpException message.
 */
package app.http.client

import app.http.holder.FsaApiHolder
import app.environment.EnvironmentSource
import com.jaldelin.applicationservice.database.buffering.BufferingQueue
import com.jaldelin.applicationservice.database.logmapping.LogEntryType
import com.jaldelin.applicationservice.http.api.FieldServiceApi
import com.jaldelin.applicationservice.http.outbound.ITypeMapper
import com.jaldelin.applicationservice.http.outbound.reporting.OutboundSignatureUpload
import com.jaldelin.applicationservice.http.outbound.signature.SignatureModel
import com.jaldelin.applicationservice.sync.LogApplicationService
import com.jaldelin.applicationservice.sync.LogGroup
import app.network.HttpException

class SignatureClient(
    private val mapper: ITypeMapper<SignatureModel, OutboundSignatureUpload>,
    bufferingRepository: BufferingQueue,
    private val logService: LogApplicationService,
    private val environmentService: EnvironmentSource,
    private val retrofitHolder: FsaApiHolder,
) : BaseApiClient(bufferingRepository), SignatureApi {
    /**
     * Read anew from the holder each time the property is used.
     */
    private val fieldServiceApi: FieldServiceApi
        get() = retrofitHolder.getFieldServiceApi()

    override suspend fun enqueueSignature(model: SignatureModel) {
        load(mapper.map(model))
    }

    /**
     * The send lambda reads currentEnvironment each time it runs, so the upload URL reflects the
     * environment current when each item is posted. Both log callbacks name the ticket by the
     * upload's projectId.
     */
    override suspend fun clearSignatures() {
        syncBuffered(
            clazz = OutboundSignatureUpload::class.java,
            send = { item ->
                fieldServiceApi.postSignature(
                    environmentService.currentEnvironment.photoUploadPost,
                    item.content
                )
            },
            onSuccess = { uploadTicket, _ ->

                logService.writeLog(
                    LogEntryType.LogLevel.Debug,
                    LogGroup.Data, this::class.java.simpleName,
                    "signature was successfully uploaded " +
                        "for reporting process of a ticket ${uploadTicket.projectId}"
                )
            },
            onFailure = { uploadTicket, error: HttpException ->
                logService.writeLog(
                    LogEntryType.LogLevel.Debug,
                    LogGroup.Health, this::class.java.simpleName,
                    "signature failed to upload " +
                        "for reporting process for ticket ${uploadTicket.projectId}\n" +
                        "with error ${error.message}"
                )
            }
        )
    }
}
