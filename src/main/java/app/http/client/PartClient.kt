/*
 * Reads parts from the parts API and queues two kinds of outbound records, part confirmations and
 * part returns, through the inherited load. Later, syncBuffered sends them per class. In
 * deleteConfirmation and deleteParts, syncBuffered posts each buffered item and logs the outcome.
 * Every API call resolves the engineer id the same way. It uses devService.testEngineerId, and if
 * that string is empty it uses the caller's fallback. The mapper turns a Part2 into a
 * confirmation. updateParts builds a return itself from the carrier report, writes it to the log,
 * and then queues it.
 */
package app.http.client

import app.http.holder.FsaApiHolder
import app.network.toResult
import app.part.model.CarrierReportInfo
import app.part.model.Part2
import com.jaldelin.applicationservice.database.buffering.BufferingQueue
import com.jaldelin.applicationservice.database.logmapping.LogEntryType
import com.jaldelin.applicationservice.http.api.PartsApi
import com.jaldelin.applicationservice.http.outbound.ITypeMapper
import com.jaldelin.applicationservice.http.outbound.part.OutboundPartConfirmation
import com.jaldelin.applicationservice.http.outbound.part.OutboundPartReturn
import com.jaldelin.applicationservice.http.outbound.part.PartParameters
import com.jaldelin.applicationservice.http.outbound.part.ReturnChannelInfo
import com.jaldelin.applicationservice.http.outbound.part.PartParametersKt
import com.jaldelin.applicationservice.sync.DevService
import com.jaldelin.applicationservice.sync.LogApplicationService
import com.jaldelin.applicationservice.sync.LogGroup

/**
 * Fetches parts and buffers part confirmations and part returns, syncing them to the parts API.
 */
class PartClient(
    private val mapper: ITypeMapper<Part2, OutboundPartConfirmation>,
    bufferingRepository: BufferingQueue,
    private val logService: LogApplicationService,
    private val apiHolder: FsaApiHolder,
    private val devService: DevService
) : BaseApiClient(bufferingRepository), PartApi {

    /**
     * This is the transform for joinToString in the updateParts log. Each parameter shows only its
     * id, so a parameter with id 7 prints as "id: 7" on its own line.
     */
    private object PartParameterFormatter : (PartParameters) -> CharSequence {
        override fun invoke(parameter: PartParameters): CharSequence {
            return "id: ${parameter.id}"
        }
    }

    /**
     * The carrier's field values are converted through PartParametersKt.toPartParameters. The
     * configValidationDate becomes the return's configDate, which the log prints as
     * projectCfgDate.
     */
    private fun toOutboundPartReturn(posIdentList: List<String>, carrierReportInfo: CarrierReportInfo, dateReturned: String): OutboundPartReturn {
        return OutboundPartReturn(
            posIdentList,
            ReturnChannelInfo (
                carrierReportInfo.carrierId,
                PartParametersKt.toPartParameters(carrierReportInfo.carrierFieldValues),
            ),
            dateReturned,
            carrierReportInfo.configValidationDate
        )
    }


    /**
     * The part is mapped to an OutboundPartConfirmation before it is queued, so the buffer holds
     * the outbound form rather than the Part2.
     */
    override suspend fun enqueueConfirmation(part: Part2, fallbackTestEngineerId: String?) {
        load(mapper.map(part))
    }

    override suspend fun updateParts(posIdentList: List<String>, carrierReportInfo: CarrierReportInfo, dateReturned: String) {
        // The object is built once and used for both the log and load, so the logged values match
        // the queued record.
        val itemToSend = toOutboundPartReturn(posIdentList, carrierReportInfo, dateReturned)

        logService.writeLog(
            logType = LogEntryType.LogLevel.Info,
            logGroup = LogGroup.Data,
            logTag = OutboundPartReturn::class.java.simpleName,
            message = "OutboundPartReturn \n" +
                    "posIdentList: ${itemToSend.posIdentList.joinToString()}" + " \n" +
                    "dateReturned: ${itemToSend.dateReturned}" + " \n" +
                    "projectCfgDate: ${itemToSend.configDate}" + " \n" +
                    "carrier_id: ${itemToSend.channelInfo.id}" + " \n" +
                    "parameters: \n" +
                    itemToSend.channelInfo.paramValues.joinToString(separator = "\n", transform = PartParameterFormatter)
        )
        // The record is queued only after the log line is written.
        load(itemToSend)
    }

    override suspend fun deleteConfirmation(fallbackTestEngineerId: String) {
        // This sends buffered confirmations one by one. On success, only the first posIdent is
        // logged. An empty posIdentList prints as "null".
        syncBuffered<OutboundPartConfirmation>(
            clazz = OutboundPartConfirmation::class.java,
            send = { bufferingItem ->
                apiHolder.partsApi.postPartSyncConfirmation(
                    testingEngineerId = devService.testEngineerId.ifEmpty { fallbackTestEngineerId },
                    outboundPartConfirmation = bufferingItem.content
                )
            },
            onSuccess = { receivedModel, _ ->
                logService.writeLog(
                    logType = LogEntryType.LogLevel.Debug,
                    logGroup = LogGroup.Data,
                    logTag = this::class.java.simpleName,
                    message = "part with postIdent ${receivedModel.posIdentList.firstOrNull()} was confirmed"
                )
            }
        )
    }

    override suspend fun deleteParts(fallbackTestEngineerId: String) {
        // This sends buffered part returns. A success is logged at Info under TAG. A failure is
        // logged to the Health group with the exception and the item.
        syncBuffered<OutboundPartReturn>(
            clazz = OutboundPartReturn::class.java,
            send = { bufferingItem ->
                apiHolder.partsApi.postPartSyncReturn(
                    testingEngineerId = devService.testEngineerId.ifEmpty { fallbackTestEngineerId },
                    outboundPartReturns = bufferingItem.content
                )
            },
            onSuccess = { receivedModel, response ->
                logService.writeLog(
                    logType = LogEntryType.LogLevel.Info,
                    logGroup = LogGroup.Data,
                    logTag = TAG,
                    message = "Part sync successfully: $receivedModel  result: $response"
                )
            },
            onFailure = { item, t ->
                logService.logException(LogGroup.Health, TAG, t, "Part outbound sync process failed $item")
            }
        )
    }

    private fun fetchPartsApi(): PartsApi {
        return apiHolder.partsApi
    }

    /**
     * A failed response is thrown by getOrThrow. Each returned JSON object is wrapped as the raw
     * JSON of a Part2, in the same order.
     */
    override suspend fun getParts(fallbackTestEngineerId: String): List<Part2> {
        return fetchPartsApi().getParts(
            testingEngineerId = devService.testEngineerId.ifEmpty { fallbackTestEngineerId }
        ).toResult().getOrThrow().map { jsonObject -> Part2(rawJson = jsonObject) }
    }

    companion object {
        /**
         * The deleteParts logs use this tag, and deleteConfirmation takes the same simple name
         * from this::class.
         */
        private val TAG: String = PartClient::class.java.simpleName
    }
}
