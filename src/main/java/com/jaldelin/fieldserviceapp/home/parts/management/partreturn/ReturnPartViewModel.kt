/*
 * Holds the state of a carrier screen for returning parts. initialize reads carriers and part
 * return infos from the bundle, and the selected carrier is found by matching the chosen carrier
 * name against the filtered list through FindCarrierByName. Per-field values feed
 * buildCarrierInfo, and per-field validity flags are folded into one result. initialize must get
 * the carrier array first: allCarriers is lateinit, and the lazy merges capture their sources on
 * first access.
 */
package com.jaldelin.fieldserviceapp.home.parts.management.partreturn

import android.graphics.Bitmap
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.core.util.DualSourceLiveData
import app.core.util.LiveDataUtilsKt.distinctUntilChangedBy
import app.core.util.MiscUtilsKt
import app.part.model.CarrierReportInfo
import com.jaldelin.applicationservice.domain.part.configuration.Carrier
import com.jaldelin.applicationservice.domain.part.configuration.CarrierFieldType
import com.jaldelin.fieldserviceapp.home.parts.management.PartReturnInfo
import com.jaldelin.fieldserviceapp.home.parts.management.imagecodec.ImageCodec
import com.jaldelin.fieldserviceapp.injection2.BaseCoroutineViewModel
import com.jaldelin.fieldserviceapp.util.postCurrentValue
import com.jaldelin.fieldserviceapp.util.refreshValue
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject

class ReturnPartViewModel @Inject constructor() : BaseCoroutineViewModel() {

    lateinit var partInfoList: List<Pair<Long, Long>>
    private var fieldId: Long? = null
    private lateinit var allCarriers: MutableLiveData<List<Carrier>>
    private lateinit var _carriers: LiveData<List<Carrier>?>
    private val fieldValues: MutableMap<Long, String> = mutableMapOf()
    private val carrierName = MutableLiveData<String>()
    private val partReturnInfos = MutableLiveData<List<PartReturnInfo>>()

    var selectedText: String = MiscUtilsKt.empty(String)

    private val fieldValidationMap = MutableLiveData<MutableMap<Long, Boolean>>().apply { value = mutableMapOf() }
    /**
     * Recomputed from the whole map, so for example {1=true, 2=false} gives false.
     */
    private val fieldValidationResult = fieldValidationMap.map { allFieldsValid(it) }

    private fun getPartReturnInfos(): LiveData<List<PartReturnInfo>> = partReturnInfos

    /**
     * Return true if fields pass validation or if map is null or empty
     */
    private fun allFieldsValid(map: Map<Long, Boolean>?): Boolean {
        if (map == null || map.isEmpty()) return true
        for ((_, value) in map) if (!value) return false
        return true
    }

    /**
     * Keeps active carriers and, depending on the flow, those available onsite or later, sorted by position. If exactly
     * one remains, its name becomes the selection. A null list gives null.
     */
    private fun filterCarriers(filterDropdown: Boolean, list: List<Carrier>?) = list?.let {
        it.filter { c -> c.active && (if (filterDropdown) c.availableOnsite else c.availableLater) }
            .sortedBy { c -> c.position }.apply {
                // This is a side effect of the mapping: when only one carrier remains, it is
                // auto-selected by writing carrierName, which feeds selectedCarrierMerge.
                if (size == 1) {
                    setCarrierName(first().name)
                } else Unit
            }
    }

    /**
     * getCarriers() is read on first access, so if this is touched before initialize it stays tied
     * to a fresh empty LiveData instead of the filtered list.
     */
    private val selectedCarrierMerge by lazy {
        DualSourceLiveData(
            distinctUntilChangedBy(carrierName) { old, new -> old != new },
            getCarriers(),
            FindCarrierByName
        )
    }

    fun getFieldValueOrDefault(fieldId: Long, default: String?): String =
        fieldValues[fieldId] ?: default ?: MiscUtilsKt.empty(String)

    private val carrierPartsPair by lazy {
        DualSourceLiveData(getSelectedCarrier(), getPartReturnInfos(), CarrierPartsPairFn)
    }

    private val carrierSelectionValid by lazy {
        // Reads the unfiltered allCarriers, so the single-carrier check counts every carrier from
        // the bundle, not only those kept by filterCarriers.
        DualSourceLiveData(getSelectedCarrier(), allCarriers, UnselectedSingleCarrier)
    }

    fun getCarrierSelectionValid(): LiveData<Boolean> = carrierSelectionValid

    fun updateFieldValue(fieldId: Long?, newValue: String) {
        putFieldValue(fieldId, newValue)
        allCarriers.refreshValue()
    }

    fun setCarrierName(channelName: String) {
        carrierName.value = channelName
    }

    fun putFieldValue(fieldId: Long?, newValue: String) {
        // Falls back to the field id restored from the bundle; if neither id is present, the value
        // is dropped.
        val nonNullFieldId = fieldId ?: this.fieldId ?: return
        if (fieldValues[nonNullFieldId] == newValue) return
        fieldValues[nonNullFieldId] = newValue
    }

    fun onPhotoTaken(fieldId: Long?, bitmap: Bitmap): Job = scope.launch {
        // Counts the photo fields of the selected carrier; with no selection or no field list, one
        // is used.
        val num = selectedCarrierMerge.value?.fields?.count { it.findType == CarrierFieldType.Photo } ?: 1
        // a 1 MiB budget shared by all photo fields of the selected carrier
        val maxLength = 1048576 / num
        putFieldValue(fieldId, ImageCodec.encodeBase64(bitmap, maxLength))
        allCarriers.postCurrentValue()
    }

    fun restoreFromBundle(data: Bundle) {
        // Without a saved carrier name nothing is restored, not even the field id; if the name is
        // present but field_id is missing, Bundle.getLong gives 0.
        val carrierName = data.getString("carrier_name") ?: return
        this.carrierName.value = carrierName
        fieldId = data.getLong("field_id")
    }

    fun refreshCarriers() {
        allCarriers.postCurrentValue()
    }

    fun setFieldValidation(fieldId: Long, valid: Boolean) =
        fieldValidationMap.value?.put(fieldId, valid).apply { fieldValidationMap.refreshValue() }

    override fun initialize(bundle: Bundle?) {
        super.initialize(bundle)
        bundle?.let {
            // The carrier array is required: without it allCarriers stays uninitialized and
            // _carriers cannot be built on the lines below.
            it.getParcelableArray("configuration_project")?.let { arr ->
                allCarriers = MutableLiveData<List<Carrier>>().apply { value = arr.toList() as List<Carrier> }
            }
            val filterDropdown = it.getBoolean("opened_from_ticket_reporting_flow", false)
            _carriers = allCarriers.map { list -> filterCarriers(filterDropdown, list) }

            it.getParcelableArray("Parts_return_info")?.let { arr ->
                val infos = arr.toList() as List<PartReturnInfo>
                partReturnInfos.value = infos
                // One (posIdent, assignmentId) pair per part return info.
                partInfoList = infos.map { info -> info.posIdent to info.assignmentId }
            }
        }
    }

    /**
     * field_id is written only together with a carrier name, to match restoreFromBundle, which
     * ignores a bundle without one.
     */
    fun buildSaveBundle(fieldId: Long?) = Bundle().apply {
        carrierName.value?.let {
            putString("carrier_name", it)
            fieldId?.let { externalFieldId -> putLong("field_id", externalFieldId) }
        }
    }

    fun buildCarrierInfo(): CarrierReportInfo? {
        // Both ids come from the currently selected carrier; if nothing is selected or either id
        // is null, no report info is built.
        val carrierId = selectedCarrierMerge.value?.validFrom ?: return null
        val carrierReportId = selectedCarrierMerge.value?.carrierId ?: return null
        return CarrierReportInfo(carrierReportId, carrierId, fieldValues)
    }

    fun getFieldValidationResult() = fieldValidationResult
    fun getCarrierName(): LiveData<String> = carrierName
    /**
     * Before initialize this returns a new, unconnected LiveData on each call.
     */
    fun getCarriers(): LiveData<List<Carrier>?> = if (::_carriers.isInitialized) _carriers else MutableLiveData()
    fun getSelectedCarrier(): LiveData<Carrier?> = selectedCarrierMerge

    fun getCarrierPartsPair(): LiveData<Pair<Carrier?, List<PartReturnInfo>?>> = carrierPartsPair
}
