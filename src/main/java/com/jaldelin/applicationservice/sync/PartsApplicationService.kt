/*
 * Keeps the device's parts and carrier records in step with the server, and applies the engineer's
 * part confirmations, returns and undo actions to them. Inbound sync first merges the server's
 * part list into the local store, keeping device-held fields on parts already known. It then
 * refreshes or removes stored carriers based on the carrier references of the saved parts.
 * Outbound sync makes the two part client delete calls for the signed-in engineer. The public
 * methods look up a part by assignment and position ident, change its status fields and save it;
 * most save locally before calling the part client, while reportPartReturn calls the client first.
 */
package com.jaldelin.applicationservice.sync

import app.core.util.MiscUtilsKt
import androidx.lifecycle.LiveData
import app.auth.SessionManager
import app.http.client.CarrierApi
import app.http.client.PartApi
import app.http.holder.SilentException
import app.core.util.TimeUtils
import app.core.util.DateUtilsKt
import app.core.util.DateUtilsKt.formatCalendar
import app.core.util.DateUtilsKt.getSecondsZoneFormat
import app.log.target.LogTarget
import app.part.model.CarrierReportInfo
import app.part.model.EngineerStatus
import app.part.model.Part2
import app.part.model.PartReminder
import app.part.model.ReminderType
import app.part.model.ServicePriority
import app.ticket.NewTicketsData
import com.jaldelin.applicationservice.database.logmapping.LogEntryType.LogLevel
import com.jaldelin.applicationservice.database.repository.parts.CarrierDao
import com.jaldelin.applicationservice.database.repository.parts.ItemDao
import com.jaldelin.applicationservice.domain.part.configuration.CarrierHelper
import com.jaldelin.applicationservice.domain.part.configuration.CarrierIdentify
import com.jaldelin.applicationservice.sync.PartsApplicationServiceKt.sendParts
import com.jaldelin.applicationservice.sync.synchelper.InboundSyncOrderEnum
import com.jaldelin.applicationservice.sync.synchelper.OutboundSyncOrderEnum
import app.core.data.prefs.SharedPreferencesStore
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import java.util.Calendar
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton, so every injection shares one instance; logService overrides the base class property.
 */
@Singleton
class PartsApplicationService @Inject constructor(
    private val authService: SessionManager,
    private val partsRepository: ItemDao,
    private val partClient: PartApi,
    private val carriersClient: CarrierApi,
    private val carriersRepository: CarrierDao,
    override val logService: LogApplicationService,
    private val sharedPreferences: SharedPreferencesStore
) : SyncServiceBase() {
    private val syncName: String = "Parts Confirmation"
    override val inboundSyncOrder: InboundSyncOrderEnum = InboundSyncOrderEnum.PartSyncService
    override val outboundSyncOrder: OutboundSyncOrderEnum = OutboundSyncOrderEnum.PartSyncService


    /**
     * Returns syncName, so the service reports itself as Parts Confirmation.
     */
    override val serviceName: String
        get() = syncName



    /**
     * Parts are merged before carriers because updateCarriers reads the part store and derives the
     * needed carriers from it, so running it second lets it see the part list just saved. Both
     * parameters go unused here.
     */
    override suspend fun syncInbound(iterationDate: Calendar?, update: ((NewTicketsData) -> Unit)?) {
        this.updateParts()
        this.updateCarriers()
    }

    override suspend fun syncOutbound() {
        // If getEngineerId yields null, nothing is sent and the outbound step ends quietly.
        val engineerId = this.authService.getEngineerId() ?: return

        // The confirmation delete runs before the parts delete for the same engineer id; if the
        // first call throws, the second is not made.
        this.partClient.deleteConfirmation(engineerId)
        this.partClient.deleteParts(engineerId)
    }

    /**
     * Reloads the carriers referenced by the local parts whose stored version is outdated
     * and removes the stored carriers that no part references anymore
     */
    private suspend fun updateCarriers() {
        var carriersInDb = this.carriersRepository.getCarriers()
        val localParts = this.partsRepository.getItems()
        this.logService.writeLog(
            LogLevel.Info,
            LogGroup.Data,
            TAG,
            "Local Carriers: \n ${CarrierHelper.describe(carriersInDb)}"
        )
        // Gathers the carrier references of every part that has a configuration; parts without one
        // add nothing.
        var carriersToCheck = ArrayList<CarrierIdentify>()
        for (part in localParts) {
            part.configuration?.let { carriersToCheck.addAll(it.carriersIdentify) }
        }
        // distinct relies on CarrierIdentify equality, so entries count as duplicates only when
        // equals says so.
        carriersToCheck = ArrayList(carriersToCheck.distinct())
        // Only carriers whose part-side updatedAt counts as newer than the stored one are
        // requested, per CarrierHelper.isDateAfter. A carrier with no stored copy is compared against
        // an empty timestamp.
        val carriersToRequest = carriersToCheck.filter {
            val dbInfo = carriersInDb.firstOrNull { dbInfo -> dbInfo.carrierId == it.carrierId }
            val updatedAt = dbInfo?.validFrom ?: MiscUtilsKt.empty(String)
            val isLatestUpdatedAt = CarrierHelper.isDateAfter(it.carrierCfgDate, updatedAt)
            isLatestUpdatedAt
        }
        // Each fetch is wrapped in its own coroutineScope with an async; awaitAll then yields the
        // carriers in the same order as carriersToRequest.
        val carrierFromPartsCoroutineJobs = carriersToRequest.map {
            coroutineScope { async { this@PartsApplicationService.carriersClient.getCarrier(it.carrierId) } }
        }
        val carriersToUpdate = carrierFromPartsCoroutineJobs.awaitAll()
        // A stored carrier is deleted when no part references its carrierId, whether or not it was
        // refetched; e.g. with stored ids 1 and 2 and parts referencing only 2 and 3, carrier 1 is
        // deleted.
        val carriersToBeDeleted = carriersInDb.filter { carrier ->
            carriersToCheck.all { checkedCarrier ->
                checkedCarrier.carrierId != carrier.carrierId
            }
        }
        this.logService.writeLog(
            LogLevel.Info, LogGroup.Data, TAG, "CarriersToUpdate: \n ${
                CarrierHelper.describe(
                    carriersToUpdate
                )
            }"
        )
        // Fetched carriers are saved first, then the unreferenced ones are deleted.
        this.carriersRepository.saveCarriers(carriersToUpdate)
        this.carriersRepository.deleteCarriers(carriersToBeDeleted)
    }

    private suspend fun updateParts() {
        // Without an engineer id the merge is skipped before the try block, so nothing is logged.
        val engineerId = this.authService.getEngineerId() ?: return;

        try {
            val partsFromServer = partClient.getParts(engineerId)
            val localParts = this.partsRepository.getItems()
            // Computed before the merge loop: a local part is removed when no server part matches
            // it by isSamePart.
            val partsToBeRemoved =
                localParts.filter { part -> !partsFromServer.any { it -> part.isSamePart(it) } }

            // Copies device-held state onto each server part that matches a local one, so the
            // later saveParts keeps the engineer's confirmations, feedback and usage data instead
            // of the server's values; server parts with no local match keep their own values.
            for (partFromServer in partsFromServer) {
                val localPart = localParts.firstOrNull { it.isSamePart(partFromServer) }
                    ?: continue

                // Keep the values already stored on the device for parts known locally
                partFromServer.partId = localPart.partId
                partFromServer.receivedFlag = localPart.receivedFlag
                partFromServer.localStatus = localPart.localStatus
                partFromServer.isReviewed = localPart.isReviewed
                partFromServer.userConfirmed = localPart.userConfirmed
                partFromServer.gsemFailureCode = localPart.gsemFailureCode
                partFromServer.feedbackStatus = localPart.feedbackStatus
                partFromServer.returnPartDescription = localPart.returnPartDescription
                partFromServer.gsemSent = localPart.gsemSent
                partFromServer.partUsage = localPart.partUsage
                partFromServer.defectCode = localPart.defectCode
                partFromServer.feedbackDesc = localPart.feedbackDesc
            }

            // Parts new to the device are the server parts with no local match.
            val newParts = partsFromServer
                .filter { part -> !localParts.any { it -> it.isSamePart(part) } }

            if (newParts.count() > 0) {
                val newPartsRef = "newPartNotification"

                // A missing stored value counts as 0, so with 2 stored and 3 new parts the counter
                // becomes 5; this method only ever adds to it.
                var oldNewPartsValue = this.sharedPreferences.getInt(newPartsRef) ?: 0

                this.sharedPreferences.putInt(newPartsRef, oldNewPartsValue + newParts.count())
            }

            // Built after the merge, so known parts show their local status in the log.
            val partsCombineStatuses = partsFromServer.map { part ->
                run { "(${part.positionIdent},${part.localStatus})" }
            }

            val partRemovedCombineStatuses = partsToBeRemoved.map { part ->
                run { "(${part.positionIdent},${part.localStatus})" }
            }

            val message = """
                Part sync process (Add Or update: ${partsFromServer.size} $partsCombineStatuses; Removed: ${partsToBeRemoved.size}  $partRemovedCombineStatuses)
               """.trimIndent()

            this.logService.writeLog(LogLevel.Info, LogGroup.Data, TAG, message, logDestination = LogTarget.ALL)

            // With nothing to delete and nothing from the server, the store is left untouched.
            if ((partsToBeRemoved.isEmpty()) && (partsFromServer.isEmpty()))
                return

            // Deletion runs before saving.
            if (partsToBeRemoved.isNotEmpty()) {
                this.partsRepository.deleteParts(partsToBeRemoved)
            }

            if (partsFromServer.isNotEmpty()) {
                this.partsRepository.saveParts(partsFromServer)
            }
        } catch (exception: Exception) {
            // A SilentException ends the merge without logging; any other exception is logged
            // under the Health group. In both cases the exception does not leave this method, so
            // syncInbound still goes on to updateCarriers.
            if (exception is SilentException) {
                return
            }

            this.logService.logException(
                LogGroup.Health,
                TAG,
                exception,
                "Part sync process failed"
            )
        }
    }

    suspend fun savePart(part: Part2) {
        this.partsRepository.savePart(part)
    }

    suspend fun savePartList(partList: List<Part2>) {
        this.partsRepository.saveParts(partList)
    }

    /**
     * Returns null when the repository has no part for the pair; assignmentId may itself be null.
     */
    suspend fun findPart(assignmentId: Long?, posIdent: Long) =
        this.partsRepository.getPart(assignmentId, posIdent)

    fun getParts(): LiveData<List<Part2>> {
        return this.partsRepository.observeParts()
    }

    /**
     * Records whether a part arrived. A received part gets the current time in seconds-zone format
     * as both confirmationTimestamp and posErhalten, a missing one gets null for both, and
     * localStatus follows the flag. A part that cannot be found is ignored. The part is saved
     * before the client call, so the local change stays even if enqueueConfirmation throws.
     */
    suspend fun confirmPart(
        partReceived: Boolean,
        assignmentId: Long?,
        posIdent: Long,
        reason: String? = null
    ) {
        val part: Part2 = this.findPart(assignmentId, posIdent) ?: return

        part.receivedFlag = partReceived
        part.confirmationTimestamp =
            if (part.receivedFlag == true) formatCalendar(Calendar.getInstance(), getSecondsZoneFormat()) else null
        part.posErhalten = part.confirmationTimestamp
        part.localStatus =
            if (partReceived) EngineerStatus.ReceivedByEngineer else EngineerStatus.NotReceivedByEngineer

        this.savePart(part)

        if (part.receivedFlag == null) {
            return
        }

        this.partClient.enqueueConfirmation(part, reason)

        this.logService.writeLog(
            LogLevel.Trace,
            LogGroup.Trace,
            TAG,
            "part $posIdent about to be saved to ticket $assignmentId, received: ${part.receivedState ?: "-"}, not received reason: ${reason ?: "-"}"
        )
    }

    /**
     * Get the level of alert depend if there are a reminder to return parts
     */
    suspend fun getPartsReminderType(): ServicePriority {
        // Only the return reminders of parts whose status is ReceivedByEngineer count; a null
        // reminder list adds nothing.
        val allParts = this.partsRepository.getItems()

        val returnParts: ArrayList<PartReminder> = ArrayList<PartReminder>()

        for (part in allParts) {
            if (part.status == EngineerStatus.ReceivedByEngineer) {
                returnParts.addAll(part.reminders ?: emptyList())
            }
        }

        val returnReminders =
            returnParts.filter { reminder -> reminder.reminderType == ReminderType.RETURN }

        val priorityReminders = ArrayList<PartReminder>()
        val friendlyReminders = ArrayList<PartReminder>()

        for (reminder in returnReminders) {
            // A negative compareMillis result for the current time against the reminder date makes
            // the reminder friendly; zero or positive makes it priority.
            if (DateUtilsKt.compareMillis(TimeUtils.currentTimeMillis(), reminder.date.timeInMillis) < 0) {
                friendlyReminders.add(reminder)
            } else {
                priorityReminders.add(reminder)
            }
        }

        // Priority wins over friendly: one friendly and one priority reminder give PRIORITY, and
        // no return reminders give NONE.
        return if (priorityReminders.isNotEmpty())
            ServicePriority.PRIORITY
        else if (friendlyReminders.isNotEmpty())
            ServicePriority.FRIENDLY
        else
            ServicePriority.NONE
    }

    /**
     * Each pair holds positionIdent first and assignmentId second. The client update is sent
     * first; if it throws, no local part changes. Afterwards each part found locally is marked
     * ReturnedByEngineer, gets the same timestamp string that was sent to the server as
     * statusDate, is passed to sendParts and is saved in one batch; pairs with no local part are
     * skipped.
     */
    suspend fun reportPartReturn(
        partsToUpdate: MutableList<Pair<Long, Long>>,
        carrierInfo: CarrierReportInfo
    ) {
        val currentDate =
            formatCalendar(Calendar.getInstance(), DateUtilsKt.getIsoSecondsZoneFormat())

        val positions = partsToUpdate.map { (first, _) -> first.toString() }

        this.partClient.updateParts(positions, carrierInfo, currentDate)

        // All parts were send correctly, update the part value in the database
        val partsToSave = ArrayList<Part2>()

        for ((positionIdent, assignmentId) in partsToUpdate) {
            val part = this.partsRepository.getPart(assignmentId, positionIdent) ?: continue

            part.localStatus = EngineerStatus.ReturnedByEngineer
            // the status date is the return's date, as sent (the sent-out list offers its undo for a day)
            part.statusDate = currentDate
            sendParts(part, carrierInfo)
            partsToSave.add(part)
        }

        this.savePartList(partsToSave)
    }

    /**
     * Resets the part to SentToEngineer and queues the change for the server.
     */
    suspend fun undoPartStatusToSentToEngineer(assignmentId: Long?, positionIdent: Long) {
        // Clears the received flag and both confirmation timestamps so the part reads as
        // unconfirmed again; returnTracking records the time of the undo in date-time format.
        val part: Part2 = this.findPart(assignmentId, positionIdent) ?: return

        part.receivedFlag = null
        part.confirmationTimestamp = null
        part.posErhalten = null
        part.localStatus = EngineerStatus.SentToEngineer
        part.returnTracking = formatCalendar(
            Calendar.getInstance(),
            DateUtilsKt.getDateTimeFormat()
        )

        this.savePart(part)

        this.partClient.enqueueConfirmation(part)

        this.logService.writeLog(LogLevel.Info, LogGroup.Data, TAG,
            "Part posIdent: $positionIdent and assignmentId: $assignmentId" +
                    " is undo from ReceivedByEngineer to SentToEngineer")
    }

    /**
     * Resets the part to ReceivedByEngineer and queues the change for the server.
     */
    suspend fun undoPartStatusToReceivedByEngineer(assignmentId: Long?, positionIdent: Long) {
        val part: Part2 = this.findPart(assignmentId, positionIdent) ?: return

        part.receivedFlag = true
        part.confirmationTimestamp = formatCalendar(Calendar.getInstance(), getSecondsZoneFormat())
        part.posErhalten = part.confirmationTimestamp
        // With its reminders dropped, this part adds nothing to getPartsReminderType.
        part.reminders = null
        part.localStatus = EngineerStatus.ReceivedByEngineer
        part.returnTracking = formatCalendar(
            Calendar.getInstance(),
            DateUtilsKt.getDateTimeFormat()
        )

        this.savePart(part)

        this.partClient.enqueueConfirmation(part)

        this.logService.writeLog(LogLevel.Info, LogGroup.Data, TAG,
            "Part posIdent: $positionIdent and assignmentId: $assignmentId" +
                    " is undo from ReturnedByEngineer to ReceivedByEngineer")
    }

    companion object {
        /**
         * Simple class name, used as the tag for every log entry written here.
         */
        private val TAG = PartsApplicationService::class.java.getSimpleName()
    }
}
