/*
 * Wraps one Part2 record for display, copying many of its properties into private fields when
 * constructed and exposing them through getters, while a few getters such as getCode,
 * getAvailable, isReturnable and getLocation read the part on every call. Several getters turn raw
 * text or numeric codes on the part into enum values, giving null when the raw value is empty or
 * zero. isConsistent ties the defect status to the condition and category lookups, and
 * buildSummary assembles a multi-part address string. Equality and hashing compare the held
 * service, the consistency result and the copied fields rather than the part object itself.
 */
package com.jaldelin.fieldserviceapp.home.parts

import app.part.model.FaultCategory
import app.part.model.GsemTypeId
import app.part.model.Part2
import app.part.model.PartUsage
import app.part.model.ReturnDestination
import com.jaldelin.applicationservice.sync.PartsApplicationService
import java.util.Objects
import kotlinx.coroutines.CoroutineScope

class PartViewModel(val part: Part2,
                    private val partService: PartsApplicationService,
                    private val backgroundScope: CoroutineScope
) : BaseItemHolder<Part2>(part) {
    /**
     * Computed during construction by calling getDefectStatus, which reads only the constructor
     * property part, so it is ready at this point; a defectCode of 0 always makes it false.
     */
    private val hasDefect = getDefectStatus() != null
    /**
     * These fields keep the values the part had at construction, so if its properties change
     * later, the getters backed by them still return the old values.
     */
    private val flagged = part.isEligibleForReturn
    private val partNumber = part.articleNumber
    private val partName = part.quantity
    private val manufacturer = part.articleDescription
    private val serviceNote = part.typeGroup
    private val comment = part.cneParent ?: ""
    /**
     * Nullable values here and in comment, statusText, notes, lastModified and reference become
     * empty strings, so their getters never return null.
     */
    private val quantity = part.entryPosition?.toString() ?: ""
    private val position = part.positionIdent.toString()
    /**
     * Falls back to articleDescription only when articleName is empty, for example "" and "Pump
     * seal" give "Pump seal".
     */
    private val displayName = if (part.articleName.isNotEmpty()) { part.articleName } else { part.articleDescription }
    private val serialNumber = part.trackingCode
    private val ownerId = part.shippingComment
    private val supplier = part.gsemPartStatus
    private val warehouse = part.partOrderNumber
    private val statusText = part.cne ?: ""
    private val notes = part.uci ?: ""
    private val title = part.deliveryDestination
    private val lastModified = part.positionToCall?.toString() ?: ""
    private val timestamp = part.ticketId
    private val urgent = part.isDisabled
    private val reference = part.externalPartStatus ?: ""

    fun getCode(): String {
        return part.posReturnTracking
    }
    fun getCategory(): FaultCategory? {
        // An empty feedbackDesc short-circuits to null without calling fromDescription, so
        // getCategory can be null even when no lookup fails.
        return if (part.feedbackDesc.isEmpty()) {
            null
        } else {
            FaultCategory.Companion.fromDescription(this.part.feedbackDesc)
        }
    }
    fun getCondition(): PartUsage? {
        return if (part.partUsage.isEmpty()) {
            null
        } else {
            PartUsage.Companion.fromDescription(this.part.partUsage)
        }
    }
    fun getDefectStatus(): GsemTypeId? {
        // A defectCode of 0 is treated as no defect status; any other value is passed to
        // fromValue.
        return if (part.defectCode == 0) {
            null
        } else {
            GsemTypeId.Companion.fromValue(this.part.defectCode)
        }
    }
    fun getReturnType(): ReturnDestination? {
        return if (part.statusMessageText.isEmpty()) {
            null
        } else {
            // Returns null if the text matches no constant name.
            ReturnDestination.values().firstOrNull { it.name == this.part.statusMessageText }
        }
    }
    fun getQuantity(): String {
        return quantity
    }
    fun getStatusText(): String {
        return statusText
    }
    fun getSerialNumber(): String {
        return serialNumber
    }
    fun getAvailable(): Boolean? {
        return part.receivedState
    }
    fun isUrgent(): Boolean {
        return urgent
    }
    fun getPartNumber(): String {
        return partNumber
    }
    fun getServiceNote(): String {
        return serviceNote
    }
    fun getTicketId(): Long? {
        return timestamp
    }
    fun getComment(): String {
        return comment
    }
    fun getOwnerId(): String {
        return ownerId
    }
    fun getDisplayName(): String {
        return displayName
    }
    fun getTitle(): String {
        return title
    }
    fun isReturnable(): Boolean {
        return part.isDifferentPartReturn
    }
    fun isFlagged(): Boolean {
        return flagged
    }
    fun getReference(): String {
        return reference
    }
    fun getWarehouse(): String {
        return warehouse
    }
    fun getLocation(): String {
        return part.removedPartNumber
    }
    fun getSupplier(): String {
        return supplier
    }
    // A defect status requires its matching detail to be filled in
    fun isConsistent(): Boolean {
        // Each branch calls the live lookups, so a part whose defect code maps to NonDefective but
        // has an empty partUsage gives false, while a null status or any other status gives true.
        return when (this.getDefectStatus()) {
            GsemTypeId.NonDefective -> {
                this.getCondition() != null
            }
            GsemTypeId.DOA -> {
                this.getCategory() != null
            }
            else -> true
        }
    }

    fun getManufacturer(): String {
        return manufacturer
    }
    fun getPartName(): String {
        return partName
    }
    fun getPosition(): String {
        return position
    }
    fun getLastModified(): String {
        return lastModified
    }

    // Pickup point name followed by street, zip and city
    fun buildSummary(): String {
        val street = part.street
        val zip = part.zip
        val city = part.city
        val pudo = part.pudoName
        // Starting from the pickup name, each later piece gets a separator only when text precedes
        // it and the piece before is non-empty: an empty name with street "Main St", zip "123" and
        // city "Oslo" gives "Main St 123 Oslo", while name "Hub" with an empty street gives
        // "Hub\n123 Oslo".
        val builder = StringBuilder(pudo)
        builder.append(if (builder.isNotEmpty()) { "\n$street" } else { street })
        builder.append(if (builder.isNotEmpty() && street.isNotEmpty()) { " $zip" } else { zip })
        builder.append(if (builder.isNotEmpty() && zip.isNotEmpty()) { " $city" } else { city })
        return builder.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means an instance of a subclass is never equal to a PartViewModel,
        // even with identical values.
        if (other?.javaClass != javaClass) return false

        other as PartViewModel

        if (partService != other.partService) return false
        if (hasDefect != other.hasDefect) return false
        // isConsistent is recomputed on both sides from their parts, so this check reflects the
        // parts' current values rather than a stored result.
        if (isConsistent() != other.isConsistent()) return false
        if (partNumber != other.partNumber) return false
        if (partName != other.partName) return false
        if (manufacturer != other.manufacturer) return false
        if (serviceNote != other.serviceNote) return false
        if (comment != other.comment) return false
        if (quantity != other.quantity) return false
        if (position != other.position) return false
        if (displayName != other.displayName) return false
        if (serialNumber != other.serialNumber) return false
        if (ownerId != other.ownerId) return false
        if (supplier != other.supplier) return false
        if (warehouse != other.warehouse) return false
        if (statusText != other.statusText) return false
        if (notes != other.notes) return false
        if (title != other.title) return false
        if (lastModified != other.lastModified) return false
        if (timestamp != other.timestamp) return false
        if (urgent != other.urgent) return false
        if (reference != other.reference) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes values that equals also compares, so two instances that are equal always produce
        // the same hash code.
        return Objects.hash(
            partService,
            hasDefect,
            isConsistent(),
            partNumber,
            partName,
            manufacturer,
            serviceNote,
            comment,
            quantity,
            position,
            displayName,
            serialNumber,
            ownerId,
            supplier,
            warehouse,
            statusText,
            notes,
            title,
            lastModified,
            timestamp,
            urgent
        )
    }

    companion object {
        private val QUANTITY_RANGE = 1..100
    }
}
