/*
 * Holds one ticket as it appears in JSON, so Gson can read and write it field by field. Each
 * constructor parameter is a mutable backing field annotated with its JSON key, and nested parts
 * of the ticket are held as their own types and lists. Keys that are absent from the input leave
 * the Kotlin default in place: null for most values, an empty string for cne, cneParent and cuser,
 * zero or false for recallCount and externalApplicationControlled, and an empty list for
 * qualities, infos, invoicings, ottiActivities and tags.
 */
package com.jaldelin.applicationservice.database.rawjson.ticket

import com.google.gson.annotations.SerializedName

data class TicketRawJson(

	@field:SerializedName("id")
	var id: Int? = null,

	@field:SerializedName("cni")
	var cni: Long? = null,

	@field:SerializedName("cne")
	var cne: String = "",

	@field:SerializedName("ticketIdNext")
	var ticketIdNext: Long? = null,

	@field:SerializedName("ticketIdPrev")
	var ticketIdPrev: Long? = null,

	@field:SerializedName("priority")
	var priority: String? = null,

	@field:SerializedName("urgency")
	var urgency: String? = null,

	@field:SerializedName("impact")
	var impact: String? = null,

	@field:SerializedName("recallCount")
	var recallCount: Int = 0,

	@field:SerializedName("estimatedDuration")
	var estimatedDuration: Int? = null,

	@field:SerializedName("clientGroupId")
	var clientGroupId: Int? = null,

	@field:SerializedName("sourceConstantId")
	var sourceConstantId: Constant? = null,

	@field:SerializedName("owner")
	var owner: Owner? = null,

	@field:SerializedName("stepId")
	var stepId: Int? = null,

	@field:SerializedName("siteId")
	var siteId: Long? = null,

	@field:SerializedName("skillId")
	var skillId: Long? = null,

	@field:SerializedName("lastStatechange")
	var lastStatechange: String? = null,

	@field:SerializedName("externalApplicationControlled")
	var externalApplicationControlled: Boolean = false,

	@field:SerializedName("cneParent")
	var cneParent: String = "",

	@field:SerializedName("score")
	var score: Double? = null,

	@field:SerializedName("cuser")
	var cuser: String = "",

	@field:SerializedName("project")
	var project: Project? = null,

	@field:SerializedName("callLogs")
	var callLogs: List<CallLogsItem?>? = null,

	@field:SerializedName("delivery")
	var delivery: Delivery? = null,

	@field:SerializedName("device")
	var device: Device? = null,

	@field:SerializedName("affected")
	var affected: Affected? = null,

	@field:SerializedName("request")
	var request: Request? = null,

	@field:SerializedName("customer")
	var customer: Customer? = null,

	@field:SerializedName("additional")
	var additional: Additional? = null,

	@field:SerializedName("categoryConstant")
	var categoryConstant: Constant? = null,

	@field:SerializedName("statusConstant")
	var statusConstant: Constant? = null,

	@field:SerializedName("subCategoryConstant")
	var subCategoryConstant: Constant? = null,

	@field:SerializedName("subTypeConstant")
	var subTypeConstant: Constant? = null,

	@field:SerializedName("typeConstant")
	var typeConstant: Constant? = null,

	@field:SerializedName("externalApplicationStatusConstant")
	var externalApplicationStatusConstant: Constant? = null,

	@field:SerializedName("errorCodeConstant")
	var errorCodeConstant: Constant? = null,

	@field:SerializedName("timelogs")
	var timelogs: List<TimelogItem?>? = null,

	@field:SerializedName("qualities")
	var qualities: List<QualityItem?> = emptyList(),

	@field:SerializedName("checklistLogs")
	var checklistLogs: List<ChecklistLogsItem?>? = null,

	@field:SerializedName("interventions")
	var interventions: List<InterventionsItem?>? = null,

	@field:SerializedName("conditions")
	var conditions: List<ConditionsItem?>? = null,

	@field:SerializedName("indications")
	var indications: List<IndicationsItem?>? = null,

	@field:SerializedName("infos")
	var infos: List<InfoItem> = emptyList(),

	@field:SerializedName("invoicings")
	var invoicings: List<InvoicingItem?> = emptyList(),

	@field:SerializedName("ottiActivities")
	var ottiActivities: List<OttiActivityItem?> = emptyList(),

	@field:SerializedName("tags")
	var tags: List<TagItem> = emptyList(),

	@field:SerializedName("successful")
	var successful: Boolean? = null,

	@field:SerializedName("engineerId")
	var engineerId: Long? = null

) {
	// This override replaces the toString that the data class would otherwise generate. A property
	// added to the constructor therefore shows up in the output only if it is also added here by
	// hand. The equals, hashCode and copy functions stay generated and still cover every property.
	override fun toString(): String {
		// Only cne, cneParent and cuser are wrapped in single quotes, so an empty string shows as
		// '' rather than as a blank. Null fields print as null, and nested objects and lists use
		// their own toString. Tags come last, after engineerId, with a space before the equals
		// sign.
		return "TicketRawJson(id=$id, cni=$cni, cne='$cne', ticketIdNext=$ticketIdNext" +
				", ticketIdPrev=$ticketIdPrev, priority=$priority, urgency=$urgency, impact=" +
				"$impact, recallCount=$recallCount, estimatedDuration=$estimatedDuration" +
				", clientGroupId=$clientGroupId, sourceConstantId=$sourceConstantId, owner=$owner" +
				", stepId=$stepId, siteId=$siteId, skillId=$skillId, lastStatechange=" +
				"$lastStatechange, externalApplicationControlled=$externalApplicationControlled, cneParent='" +
				"$cneParent', score=$score, cuser='$cuser', project=$project, callLogs=" +
				"$callLogs, delivery=$delivery, device=$device, affected=$affected, request=" +
				"$request, customer=$customer, additional=$additional, categoryConstant=" +
				"$categoryConstant, statusConstant=$statusConstant, subCategoryConstant=" +
				"$subCategoryConstant, subTypeConstant=$subTypeConstant, typeConstant=$typeConstant" +
				", externalApplicationStatusConstant=$externalApplicationStatusConstant, errorCodeConstant=" +
				"$errorCodeConstant, timelogs=$timelogs, qualities=$qualities, checklistLogs=" +
				"$checklistLogs, interventions=$interventions, conditions=$conditions, indications=" +
				"$indications, infos=$infos, invoicings=$invoicings, ottiActivities=$ottiActivities" +
				", successful=$successful, engineerId=$engineerId, tags =$tags)"
	}
}
