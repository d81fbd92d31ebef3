/*
 * Wraps a raw ticket JSON record and exposes its nested, mostly optional fields as flat display
 * values, with defaults whenever a level is missing. Most getters read through `rawTicket` on
 * every call and use the first intervention and its reporting as their source, so `rawTicket` must
 * be set before they return anything beyond those defaults. A few flags and lists are set by
 * callers and kept alongside the raw data. The appointment is cached per appointment id.
 * `buildTimeline` merges the active raw infos with info items made from local text.
 */
package app.ticket

import android.graphics.Color
import app.core.util.MiscUtilsKt.addIfNotNull
import app.core.util.DateUtilsKt.getDateTimeMinuteFormat
import app.core.util.MiscUtilsKt.empty
import app.core.util.DateUtilsKt.formatRange
import app.core.util.DateUtilsKt.formatToLocalTime
import app.core.util.DateUtilsKt.parseDate
import app.core.util.DateUtilsKt.parseDateOrNull
import app.core.util.DateUtilsKt.reformat
import app.part.model.Part2
import app.part.model.PartUsage
import app.spare.Spare
import app.update.AppInfoModel
import com.jaldelin.applicationservice.database.repository.ticket.assignment.TicketState
import com.jaldelin.applicationservice.database.repository.ticket.assignment.TicketStates
import com.jaldelin.applicationservice.database.rawjson.ticket.AddressData
import com.jaldelin.applicationservice.database.rawjson.ticket.Constant
import com.jaldelin.applicationservice.database.rawjson.ticket.DurationsItem
import com.jaldelin.applicationservice.database.rawjson.ticket.InfoItem
import com.jaldelin.applicationservice.database.rawjson.ticket.InterventionsItem
import com.jaldelin.applicationservice.database.rawjson.ticket.Reporting
import com.jaldelin.applicationservice.database.rawjson.ticket.TagItem
import com.jaldelin.applicationservice.database.rawjson.ticket.TicketInfoStatus
import com.jaldelin.applicationservice.database.rawjson.ticket.TicketRawJson
import com.jaldelin.applicationservice.database.rawjson.ticket.InfoItemKt.shouldBeShownInFsa
import java.util.Calendar
import java.util.Locale
import java.util.Objects

open class TicketAssignment(
    val ticketId: Long,
    val ticketNumber: Int,
    lastModified: Calendar
) : TicketBase( lastModified), AppInfoModel {
    var workflowStep: Int            = 0
    var remark: String?              = null
    var subtitle: String?            = null
    var footer: String?              = null
    var sortKey: Long?               = null
    /**
     * Set only through `setChanged` and read through `isChanged`; nothing in this class derives it
     * from the other fields.
     */
    private var changed: Boolean = false
    private var closed: Boolean = false
    /**
     * Denominator in `getCountLabel`; it is never derived from `usedItems`.
     */
    var totalCount = 0
    var scheduledEnd: Calendar? = null
    /**
     * Local flag set through `setEscalated`, kept apart from the `escalation` value in `rawTicket`
     * that `hasEscalation` reads.
     */
    private var escalated: Boolean = false
    var rawTicket: TicketRawJson? = null
    /**
     * `isProjectReferenceValid` is true only while this is one of `TicketStates.editableStates`.
     */
    var status2 = TicketState.Preview
    var modifiedAt: Calendar = Calendar.getInstance()
    var linkedIds: List<Long> = ArrayList()
    var colorValue: Int = Color.parseColor("#e0e0e0")
    var usedItems: List<Part2> = emptyList()
    var attributes: MutableMap<String, Any?> = mutableMapOf()
    var label: String = ""
    var attachments: List<Spare> = emptyList()
    /**
     * Backing store for `appointment`; it is replaced only when the first appointment's id differs
     * from the cached one.
     */
    private var cachedAppointment: Appointment? = null
    var comments: MutableList<TicketHistoryEntry> = mutableListOf()
    var infoEntries: MutableList<DeviceHistoryEntry> = mutableListOf()
    /**
     * Recomputed from `rawTicket` on each access, so the feedback setters below write into the raw
     * ticket itself.
     */
    private val firstIntervention: InterventionsItem?
        get() = rawTicket?.interventions?.firstOrNull()

    private val firstReporting: Reporting?
        get() = firstIntervention?.reporting

    private val firstName: String
        get() = affectedAddressData?.name?.firstName.orEmpty()

    private val lastName: String
        get() = affectedAddressData?.name?.lastName.orEmpty()

    val affectedAddressData: AddressData?
        get() = rawTicket?.affected?.addressData

    // Rebuilt only when the first appointment of the first intervention changes
    val appointment: Appointment?
        get() {
            val item = rawTicket?.interventions?.firstOrNull()?.appointments?.firstOrNull()
                ?: return null
            val cached = cachedAppointment
            // The cache is keyed on id alone, so edits to other fields of an appointment with the
            // same id keep the earlier object. Dispatched and fixed times go through
            // `parseDateOrNull`, while proposed times are parsed with `parseDate` only when they
            // are present.
            if (cached == null || cached.id != item.id) {
                cachedAppointment = Appointment(
                    item.id,
                    ticketId,
                    item.comment,
                    parseDateOrNull(item.dispatchedFrom, null),
                    parseDateOrNull(item.dispatchedTo, null),
                    parseDateOrNull(item.fixedFrom, null),
                    parseDateOrNull(item.fixedTo, null),
                    item.proposedFrom?.let { parseDate(it, null) },
                    item.proposedTo?.let { parseDate(it, null) },
                )
            }
            // When the raw ticket has no appointment the getter returns null early, yet the old
            // cache entry stays in place.
            return cachedAppointment
        }

    /**
     * Returns null for null text so `addIfNotNull` skips it. Items made here are marked
     * `EXTERNAL`, which tells them apart from raw infos, and those are marked `SYNCHRONIZED` in
     * `buildTimeline`.
     */
    private fun createInfoItem(text: String?, displayText: String): InfoItem? {
        if (text != null) {
            val infoItem = InfoItem(
                true,
                Constant(displayText),
                text,
                empty(String)
            )
            infoItem.status = TicketInfoStatus.EXTERNAL
            return infoItem
        }
        return null
    }

    /**
     * Uses the first WORKTIME entry of the first reporting, whereas `getWorktimeRange` takes the
     * last duration of any kind.
     */
    val findWorktimeDuration: DurationsItem?
        get() {
            var worktimeDuration: DurationsItem? = null
            val reporting: Reporting? = firstReporting
            val durations = reporting?.durations
            if (durations != null) {
                // Null comes back when there is no reporting, no durations list, or no WORKTIME
                // entry in the list.
                worktimeDuration =
                    durations.firstOrNull { it.constant?.enumeration == "WORKTIME" }
            }
            return worktimeDuration
        }

    val categoryText: String?
        get() = rawTicket?.categoryConstant?.displayText

    val city: String
        get() = affectedAddressData?.address?.city ?: ""

    val isEscalated: Boolean
        get() = escalated

    val clientGroupId: String
        get() = rawTicket?.clientGroupId?.toString() ?: ""

    val deviceSerial: String?
        get() = rawTicket?.device?.serial

    val cneParent: String?
        get() = rawTicket?.cneParent

    /**
     * The reporting's sign-off signatory wins over the affected person's name. A null first name
     * becomes an empty string, so first name null and last name "Berg" gives " Berg" with a
     * leading space.
     */
    val signOffName: String
        get() {
            val signoffName = firstReporting?.signOffSignatory
            if (signoffName != null) {
                return signoffName
            }
            val nameData = rawTicket?.affected?.addressData?.name
            return if (nameData != null) {
                "${nameData.firstName ?: empty(String)} ${nameData.lastName}"
            } else empty(String)
        }

    /**
     * `trim` drops the joining space when one part is empty, and two empty parts give "".
     */
    val fullName: String
        get() = "$firstName $lastName".trim()

    val subCategoryText: String?
        get() = rawTicket?.subCategoryConstant?.displayText

    /**
     * Company on the first line, then the street and zip lines. With no address data the result is
     * the company plus a trailing newline.
     */
    val fullAddress: String
        get() = "$company\n${getAddressLines()}"

    val company: String
        get() = affectedAddressData?.name?.company.orEmpty()

    val cne: String?
        get() = rawTicket?.cne

    val cni: Long?
        get() = rawTicket?.cni

    val description: String?
        get() = rawTicket?.request?.description

    val projectIdText: String
        get() = rawTicket?.project?.id.toString()

    val deviceModel: String?
        get() = rawTicket?.device?.model

    val projectName: String?
        get() = rawTicket?.project?.name

    val deviceType: String?
        get() = rawTicket?.device?.type

    /**
     * Compares each part's usage string with the description of `PartUsage.UsedConsumed`, not with
     * the enum itself.
     */
    val usedConsumedItems: List<Part2>
        get() = usedItems.filter { item ->
            item.partUsage == PartUsage.UsedConsumed.description
        }

    /**
     * Picks the diagnosis with the highest id that is not invalid and has a non-empty result. For
     * example, with ids 3 (invalid) and 2 (valid, result "ok"), id 2 is chosen. Otherwise it falls
     * back to the request's non-empty diagnose result, and then to null.
     */
    val diagnosis: DiagnoseOutcome?
        get() {
            val latestDiagnosis = firstIntervention?.diagnoses
                ?.sortedByDescending { it.id }
                ?.firstOrNull { !it.isInvalid && !it.result.isNullOrEmpty() }
            val requestResult = rawTicket?.request?.diagnoseResult
            return when {
                latestDiagnosis != null -> DiagnoseOutcome.DiagnoseHolder(latestDiagnosis)
                requestResult != null && requestResult.length > 0 -> DiagnoseOutcome.DiagnoseResult(requestResult)
                else -> null
            }
        }

    fun isClosed(): Boolean = closed

    val isVip: Boolean
        get() = rawTicket?.additional?.vip == true

    val priority: String?
        get() = rawTicket?.priority

    fun hasEscalation(): Boolean = rawTicket?.additional?.escalation == true

    val escalationReason: String
        get() = rawTicket?.additional?.escalationReason ?: empty(String)

    val estimatedDuration: Int
        get() = rawTicket?.estimatedDuration ?: 0

    /**
     * Defaults to true when there is no project or no rating flag.
     */
    val isRatingActive: Boolean
        get() = rawTicket?.project?.ratingActive ?: true

    val ticketIdText: String
        get() = "TICKET ID: $ticketId"

    val isSuccessful: Boolean
        get() = firstReporting?.successful ?: false

    val appointmentStart: Calendar?
        get() {
            val apt = appointment
            return apt?.dispatchedTo ?: apt?.effectiveEnd
        }

    fun isNightTime(): Boolean = appointment?.isNightTime() == true

    val isProjectReferenceValid: Boolean
        get() = TicketStates.editableStates.contains(status2)

    val appointmentEnd: Calendar?
        get() {
            val apt = appointment
            return apt?.dispatchedFrom ?: apt?.effectiveEndOrNow
        }

    val summary: String
        get() = "$company ${getProjectLabel()} $cni"

    fun setChanged(value: Boolean) {
        changed = value
    }

    fun getFeedbackComment(): String? = firstIntervention?.feedback?.comment

    fun getFeedbackRating(): Int? = firstIntervention?.feedback?.rating

    val headerText: String
        get() = company.trimStart() + " \n" + fullName

    /**
     * Missing parts appear as "null" in the template, so every ticket without an address shares
     * the key "null-null-null-null". Lowercasing uses the device's default locale.
     */
    val normalizedAddressKey: String
        get() {
            val addr = affectedAddressData?.address
            val key = "${addr?.street}-${addr?.number}-${addr?.zip}-${addr?.city}"
            return key.lowercase(Locale.getDefault()).trim()
        }

    fun isChanged(): Boolean = changed

    /**
     * True only when an appointment exists and reports itself unfixed. A ticket without an
     * appointment is never overdue.
     */
    fun isOverdue(): Boolean = appointment?.isUnfixed() == true

    /**
     * Returns null without a `cni`. Raw infos are kept when their type should be shown in FSA, or
     * when they have no type constant, and only when they are active. They are sorted newest first
     * by creation date, and unparseable dates sort last. The appointment comment and customer
     * special are appended after the sorted infos. If nothing remains, the result is null.
     */
    fun buildTimeline(): TicketInfo? {
        val ticketCni = cni ?: return null
        val existingInfos = rawTicket?.infos?.asSequence()
            ?.filter { info ->
                info.infoTypeConstant?.let { shouldBeShownInFsa(it) } ?: true
            }
            ?.filter { it.active == true }
            ?.sortedByDescending { parseDateOrNull(it.created, null) }
            ?.onEach { info ->
                if (info.status == null) {
                    // Mutates the raw info in place, so the `SYNCHRONIZED` status stays in
                    // `rawTicket` after this call.
                    info.status = TicketInfoStatus.SYNCHRONIZED
                }
            }
            ?: emptySequence()

        // Collecting the list is what drives the lazy sequence, so the filtering, sorting and
        // status update all run here.
        val combined = existingInfos.toMutableList()

        addIfNotNull<InfoItem>(combined, createInfoItem(appointment?.comment, "Appointment Comment"))
        addIfNotNull<InfoItem>(combined, createInfoItem(rawTicket?.additional?.customerSpecial, "Customer Special"))

        return if (combined.isNotEmpty()) {
            TicketInfo(
                ticketId,
                ticketCni,
                isClosed(),
                combined
            )
        } else null
    }

    /**
     * Does nothing when there is no first intervention or it has no feedback object; no feedback
     * is created.
     */
    fun setFeedbackComment(value: String?) {
        firstIntervention?.feedback?.comment = value
    }

    fun setFeedbackRating(value: Int?) {
        firstIntervention?.feedback?.rating = value
    }

    /**
     * Missing coordinates become 0.0 and the id is fixed at -1. Longitude is passed before
     * latitude.
     */
    fun getGeoLocation(): AssignmentLocation {
        val geo = affectedAddressData?.geo
        val lat = geo?.latitude ?: 0.0
        val lng = geo?.longitude ?: 0.0
        return AssignmentLocation(-1, city, lng, lat)
    }

    fun getDeliveryDate(): String = reformat(rawTicket?.delivery?.currentLsdt, getDateTimeMinuteFormat())

    fun getEmail(): String? = affectedAddressData?.contact?.mail1

    fun getSecondaryEmail(): String? = affectedAddressData?.contact?.mail2

    /**
     * For example, 2 used items with `totalCount` 5 gives " 2/5", with a leading space.
     */
    fun getCountLabel(): String = " ${usedItems.size}/$totalCount"

    fun getAddressNote(): String = affectedAddressData?.address?.note ?: empty(String)

    fun getPhone1(): String? = affectedAddressData?.contact?.phone1

    fun getPhone2(): String? = affectedAddressData?.contact?.phone2

    fun getAddressLines(): String {
        // No address data gives an empty string rather than blank lines.
        val addr = affectedAddressData?.address ?: return empty(String)
        return "${addr.street} ${addr.number} \n${addr.zip} ${addr.city}"
    }

    fun getTags(): List<TagItem> = rawTicket?.tags ?: emptyList()

    fun getProjectLabel(): String = rawTicket?.project?.name.orEmpty()

    fun getTagCountText(): String = "Tag count: ${getTags().size}"

    fun getProjectReference(): String = "${getProjectLabel()}.$cni"

    /**
     * A "!" is appended when `isOverdue` is true.
     */
    fun getScheduleSummary(): String {
        return formatRange(appointment?.effectiveEndOrNow, appointment?.effectiveEnd) +
                if (isOverdue()) "!" else ""
    }

    fun getWorkNote(): String = firstReporting?.workNote.orEmpty()

    /**
     * Takes the last duration of the first reporting whatever its type. Unparseable or missing
     * times are passed to `formatRange` as null.
     */
    fun getWorktimeRange(): String {
        val d = rawTicket?.interventions?.firstOrNull()?.reporting?.durations?.lastOrNull()
        return formatRange(
            parseDateOrNull(d?.start, null),
            parseDateOrNull(d?.end, null)
        )
    }

    fun addInfoEntries(entriesToAdd: List<DeviceHistoryEntry>) {
        if (entriesToAdd.isNotEmpty()) infoEntries.addAll(entriesToAdd)
    }

    /**
     * Each non-empty date is rewritten to local time on the passed entry objects before they are
     * appended. An empty list leaves `comments` untouched.
     */
    fun addComments(entriesToAdd: List<TicketHistoryEntry>) {
        if (entriesToAdd.isNotEmpty()) {
            entriesToAdd.forEach { entry ->
                val dateStr = entry.date
                if (!dateStr.isNullOrEmpty()) entry.date = formatToLocalTime(dateStr)
            }
            comments.addAll(entriesToAdd)
        }
    }

    /**
     * Requires the same runtime class and compares the state fields plus the inherited
     * `completed`, `bindings` and `extraBindings`. `ticketId`, `ticketNumber` and the flags other
     * than `closed` are not part of the comparison.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TicketAssignment

        if (closed != other.closed) return false
        if (modifiedAt != other.modifiedAt) return false
        if (completed != other.completed) return false
        if (bindings != other.bindings) return false
        if (extraBindings != other.extraBindings) return false
        if (linkedIds != other.linkedIds) return false
        if (rawTicket != other.rawTicket) return false
        if (colorValue != other.colorValue) return false
        if (usedItems != other.usedItems) return false
        if (attributes != other.attributes) return false
        if (label != other.label) return false
        if (attachments != other.attachments) return false
        // Uses the getter, so the comparison may build and cache the appointment on both objects.
        if (appointment != other.appointment) return false
        if (comments != other.comments) return false
        if (infoEntries != other.infoEntries) return false

        return true
    }

    /**
     * Hashes the same fields that `equals` compares. Since they are mutable, the hash changes
     * whenever any of them is changed.
     */
    override fun hashCode(): Int {
        return Objects.hash(
            closed, modifiedAt, completed, bindings,
            extraBindings, linkedIds, rawTicket, colorValue,
            usedItems, attributes, label, attachments,
            appointment, comments, infoEntries
        )
    }

    /**
     * This flag is what `buildTimeline` passes into `TicketInfo` through `isClosed`.
     */
    fun setClosed(value: Boolean) {
        closed = value
    }

    fun setEscalated(value: Boolean) {
        escalated = value
    }
}
