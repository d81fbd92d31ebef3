/*
 * Routes each SynchronizationType to a count source. Logging is counted from the log repository;
 * every other type is counted from buffering-queue entries whose stored type name is one of the
 * class names that queuedTypes returns. syncData adds up the one-shot counts for the requested
 * types, while getSyncItems builds one observed count per enum value. The queue counts match on
 * class-name strings, so a renamed or moved class no longer matches the entries stored under its
 * old name.
 */
package com.jaldelin.applicationservice.sync

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.ticket.billing.BillingException
import app.ticket.model2.TextNote
import com.jaldelin.applicationservice.database.buffering.BufferingQueue
import com.jaldelin.applicationservice.database.logmapping.LogEntryType
import com.jaldelin.applicationservice.database.rawjson.ticket.InfoItem
import com.jaldelin.applicationservice.http.outbound.event.OutboundEventLog
import com.jaldelin.applicationservice.http.outbound.part.OutboundPartConfirmation
import com.jaldelin.applicationservice.http.outbound.part.OutboundPartReturn
import com.jaldelin.applicationservice.http.outbound.reporting.OutboundSignatureUpload
import com.jaldelin.applicationservice.http.outbound.ticket.OutboundFileNote
import com.jaldelin.applicationservice.http.outbound.ticket.OutboundTicket
import com.jaldelin.applicationservice.http.outbound.ticket.OutboundTicketTimelog
import com.jaldelin.applicationservice.http.outbound.vanstock.OutboundUsedSpare
import com.jaldelin.applicationservice.http.outbound.vanstock.OutboundVanStockPart

/**
 * Counts what is still waiting to go to the server, per kind: the items of the outbound queue
 * (stored under their class name by the http clients) and the unsent buffered logs.
 */
class SyncDataService(
    private val bufferingQueue: BufferingQueue,
    private val logRepository: LogEntryType
) : ISyncDataService {

    /**
     * getSyncItems follows this declaration order, so reordering the constants reorders the list
     * it returns.
     */
    enum class SynchronizationType {
        Ticket,
        File,
        Signatures,
        PartConfirmation,
        EventLog,
        Logging,
        BillingExceptions,
        VanStock
    }

    /** Total of the unsent items of all [types]. */
    override suspend fun syncData(types: List<SynchronizationType>): Int =
        types.sumOf { syncByType(it) }

    /**
     * Returns one LiveData per enum constant, so adding a constant adds an item to the list
     * without any other change here.
     */
    override fun getSyncItems(): List<LiveData<ISyncDataService.SyncItem>> =
        SynchronizationType.values().map { type ->
            val count = if (type == SynchronizationType.Logging) {
                // Logging has no queue classes, so its count comes from the observed count of
                // unsent logs.
                logRepository.observeUnsentLogsCount()
            } else {
                bufferingQueue.observeCount(queuedTypes(type))
            }
            // A null emission becomes 0; for example, a null from the queue count for File gives
            // SyncItem(File, 0).
            count.map { ISyncDataService.SyncItem(type, it ?: 0) }
        }

    /**
     * A one-shot count, split the same way as getSyncItems; syncData adds these up, and an empty
     * type list gives 0.
     */
    override suspend fun syncByType(type: SynchronizationType): Int =
        if (type == SynchronizationType.Logging) {
            logRepository.getUnsentLogsCountNotObserved()
        } else {
            bufferingQueue.countItems(queuedTypes(type))
        }

    /** Class names the outbound queue stores the items of [type] under. */
    private fun queuedTypes(type: SynchronizationType): Array<String> = when (type) {
        // Four classes add up into the Ticket count: one queued OutboundTicket and two TextNotes
        // give 3.
        SynchronizationType.Ticket -> arrayOf(OutboundTicket::class.java, TextNote::class.java, InfoItem::class.java, OutboundTicketTimelog::class.java)
        SynchronizationType.File -> arrayOf(OutboundFileNote::class.java)
        SynchronizationType.Signatures -> arrayOf(OutboundSignatureUpload::class.java)
        SynchronizationType.PartConfirmation -> arrayOf(OutboundPartConfirmation::class.java, OutboundPartReturn::class.java)
        SynchronizationType.EventLog -> arrayOf(OutboundEventLog::class.java)
        // This type matches the BillingException class itself, not an Outbound class.
        SynchronizationType.BillingExceptions -> arrayOf(BillingException::class.java)
        SynchronizationType.VanStock -> arrayOf(OutboundVanStockPart::class.java, OutboundUsedSpare::class.java)
        // Never reached from either caller, because both handle Logging before calling
        // queuedTypes.
        SynchronizationType.Logging -> emptyArray<Class<*>>()
    }.map { it.name }.toTypedArray()
}
