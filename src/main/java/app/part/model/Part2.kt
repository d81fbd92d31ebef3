package app.part.model

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.jaldelin.applicationservice.domain.part.configuration.Carrier
import com.jaldelin.applicationservice.domain.part.configuration.CarrierIdentify
import com.jaldelin.applicationservice.domain.part.configuration.CarriersConfiguration
import app.update.AppInfoModel
import app.core.util.DateUtilsKt
import com.jaldelin.applicationservice.database.repository.ticket.assignment.TicketState

/**
 * One spare part of a ticket, as the parts endpoint sends it: the server's JSON object is kept
 * whole in rawJson and the read-only values are read from it. The keys the app also sends back
 * (posIdent, rueckmeldeStatus, rueckmeldeDesc, fehlerCode, gsemRemovedPartNumber,
 * gsemRemovedPartDescription, gsemVersendet, gsemPartUsage, gsemFailureCode, posErhalten) are read under those
 * names, the received flag under erhalten (the Parts table's column), projectName under project and
 * statusUpdate under statusDate; the list texts show the article's name, number and description;
 * every other value is read under the name of its property.
 *
 * The device-side state (local status, received flag, review and confirmation answers, defect
 * classification, reminders, carriers) starts from the JSON and is then kept in the properties,
 * which the sync carries over from the stored part to the fresh server copy.
 */
class Part2(val rawJson: JsonObject) : AppInfoModel {

    private fun element(key: String): JsonElement? = rawJson.get(key)?.takeUnless { it.isJsonNull }

    private fun text(key: String): String? = element(key)?.asString

    private fun textOrEmpty(key: String): String = text(key) ?: ""

    private fun number(key: String): Long? = text(key)?.toLongOrNull()

    private fun flag(key: String): Boolean? = element(key)?.let {
        if (it.isJsonPrimitive && it.asJsonPrimitive.isBoolean) it.asBoolean else text(key)?.let { value -> value == "1" || value.equals("true", true) }
    }

    // identity

    var partId: Long = number("partId") ?: 0L
    val positionIdent: Long get() = number("posIdent") ?: 0L
    val ticketId: Long? get() = number("assignmentId")
    val entryPosition: Int? get() = number("entryPosition")?.toInt()
    val positionToCall: Int? get() = number("positionToCall")?.toInt()

    /** Same position of the same ticket: the server copy and the stored copy of one part. */
    fun isSamePart(other: Part2): Boolean =
        positionIdent == other.positionIdent && ticketId == other.ticketId

    // article

    val articleNumber: String get() = textOrEmpty("articleNumber")
    val articleName: String get() = textOrEmpty("articleName")
    val articleDescription: String get() = textOrEmpty("articleDescription")
    val quantity: String get() = textOrEmpty("quantity")
    val typeGroup: String get() = textOrEmpty("typeGroup")
    val partOrderNumber: String get() = textOrEmpty("partOrderNumber")
    val removedPartNumber: String get() = textOrEmpty("gsemRemovedPartNumber")
    val errorCode: String get() = textOrEmpty("fehlerCode")
    val receivedAmount: Int? get() = number("receivedAmount")?.toInt()
    val cne: String? get() = text("cne")
    val cneParent: String? get() = text("cneParent")
    val cni: String? get() = text("cni")
    val uci: String? get() = text("uci")
    val caseId: String? get() = text("caseId")
    val ccuCaseParent: String? get() = text("ccuCaseParent")
    val entryId: String? get() = text("entryId")

    // delivery and return

    val trackingCode: String get() = textOrEmpty("trackingCode")
    val shippingComment: String get() = textOrEmpty("shippingComment")
    val deliveryDestination: String get() = textOrEmpty("deliveryDestination")
    val deliveredTo: String? get() = text("deliveredTo")
    val posReturnTracking: String get() = textOrEmpty("posReturnTracking")
    val returnPacketNumber: String? get() = text("returnPacketNumber")
    val pudoName: String get() = textOrEmpty("pudoName")
    val street: String get() = textOrEmpty("street")
    val zip: String get() = textOrEmpty("zip")
    val city: String get() = textOrEmpty("city")
    val gsemPartStatus: String get() = textOrEmpty("gsemPartStatus")
    val gsemStatus: String? get() = text("gsemStatus")
    val externalPartStatus: String? get() = text("externalPartStatus")
    val externalStatus: String? get() = text("externalStatus")
    val isEligibleForReturn: Boolean get() = flag("isEligibleForReturn") ?: false
    val isDifferentPartReturn: Boolean get() = flag("differentPartReturn") ?: false
    val isDisabled: Boolean get() = flag("disabled") ?: false

    // texts shown in lists and dialogs: the part's name, number and description

    val headline: String get() = articleName
    val summary: String get() = articleDescription
    val positionLine: String get() = articleNumber
    val title: String? get() = articleName
    val date: String? get() = articleNumber
    var statusDate: String?
        get() = text("statusDate")
        set(value) { rawJson.addProperty("statusDate", value) }
    val projectName: String get() = textOrEmpty("project")
    val statusUpdate: String get() = textOrEmpty("statusDate")

    // device-side state

    /** Engineer status; an undefined one falls back to partStatus.status of the JSON. */
    var localStatus: EngineerStatus = EngineerStatus.Companion.fromName(
        element("partStatus")?.takeIf { it.isJsonObject }?.asJsonObject?.get("status")
            ?.takeUnless { it.isJsonNull }?.asString
    ) ?: EngineerStatus.UndefinedStatus

    /** The engineer status, under the name the part-reminder check reads. */
    val status: EngineerStatus get() = localStatus

    var receivedFlag: Boolean? = flag("erhalten")
    val receivedState: Boolean? get() = receivedFlag
    var confirmationTimestamp: String? = text("confirmationTimestamp")
    var posErhalten: String? = text("posErhalten")
    var returnTracking: String? = text("returnTracking")
    var isReviewed: Boolean = false
    var userConfirmed: Boolean? = null
    /** The reminders array of the JSON: type ("return") and date of each. */
    var reminders: List<PartReminder>? = element("reminders")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asJsonObject }
        ?.map { PartReminder(ReminderType.Companion.fromType(it["type"].asString), DateUtilsKt.parseDate(it["date"].asString, null)) }

    /** The state of the ticket the part belongs to, set when the ticket is read with its parts. */
    var statusCategory: TicketState? = null

    fun hasReturnReminder(): Boolean = reminders?.any { it.reminderType == ReminderType.RETURN } ?: false

    // defect classification and feedback

    var defectCode: Int = number("defectCode")?.toInt() ?: 0
    var feedbackStatus: String? = text("rueckmeldeStatus")
    var feedbackDesc: String = textOrEmpty("rueckmeldeDesc")
    var partUsage: String = textOrEmpty("gsemPartUsage")
    var gsemPartUsage: String
        get() = partUsage
        set(value) { partUsage = value }
    var gsemFailureCode: String? = text("gsemFailureCode")
    var returnPartDescription: String? = text("gsemRemovedPartDescription")
    var gsemSent: String? = text("gsemVersendet")
    var statusMessageText: String = ""

    // carriers

    /** The carriers array of the JSON: id and configuration date of each carrier offered. */
    private val offeredCarriers: List<Carrier> = element("carriers")?.takeIf { it.isJsonArray }
        ?.let { Gson().fromJson(it, Array<Carrier>::class.java).toList() } ?: emptyList()

    /** Starts from the JSON's carriers; the stored part gets the full carriers. */
    var availableCarriers: List<Carrier> = offeredCarriers
    val carriers: List<Carrier> get() = availableCarriers
    val carriersConfiguration: List<Carrier> get() = availableCarriers
    /** The carrier the part was sent back with: the stored one, else the one its trackingRef names. */
    var usedCarrier: Carrier? = null
        get() = field ?: availableCarriers.firstOrNull { it.carrierId == trackingRef?.get("carrier_id")?.asLong }

    /** The carrier id and carrier field values the part was sent back with (sendParts); kept in rawJson, so stored with the part. */
    var trackingRef: JsonObject?
        get() = element("trackingRef")?.takeIf { it.isJsonObject }?.asJsonObject
        set(value) { rawJson.add("trackingRef", value) }

    /** The carriers offered for this part with the configuration date of each, or null without any. */
    val configuration: CarriersConfiguration?
        get() = offeredCarriers.ifEmpty { availableCarriers }.takeIf { it.isNotEmpty() }
            ?.let { list -> CarriersConfiguration(list.map { CarrierIdentify(it.carrierId, it.validFrom) }) }

    /** The carrier fields filled in when the part was sent back (trackingRef's parameters: field id to value). */
    val parameters: List<UsedCarrierField>
        get() = trackingRef?.get("parameters")?.takeIf { it.isJsonObject }?.asJsonObject?.entrySet()
            ?.map { (id, value) -> UsedCarrierField(id, value.takeUnless { it.isJsonNull }?.asString, null) } ?: emptyList()
}
