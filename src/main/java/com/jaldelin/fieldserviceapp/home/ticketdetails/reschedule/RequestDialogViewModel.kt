/*
 * Backs a dialog in which the user writes a message that is stored on a ticket as a new info entry
 * of the type passed in the arguments. initialize reads the ticket id and type and sets the title.
 * The bound message drives hasMessage. sendRequest builds an enqueued InfoItem, appends it to the
 * loaded ticket's infos, saves the ticket, pushes the item and then posts sent. initialize has to
 * run before anything reads dialogType.
 */
package com.jaldelin.fieldserviceapp.home.ticketdetails.reschedule

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.core.util.LiveDataUtilsKt.distinctUntilChangedBy
import app.core.util.MiscUtilsKt.empty
import app.device.DeviceInfoProvider
import com.jaldelin.applicationservice.database.logmapping.LogEntryType
import com.jaldelin.applicationservice.database.rawjson.ticket.Constant
import com.jaldelin.applicationservice.database.rawjson.ticket.InfoItem
import com.jaldelin.applicationservice.database.rawjson.ticket.InfoType
import com.jaldelin.applicationservice.database.rawjson.ticket.TicketInfoStatus
import com.jaldelin.applicationservice.sync.LogGroup
import com.jaldelin.applicationservice.sync.TicketApplicationService
import com.jaldelin.applicationservice.sync.TicketInfoService
import com.jaldelin.fieldserviceapp.R
import com.jaldelin.fieldserviceapp.injection2.BaseCoroutineViewModel
import com.jaldelin.fieldserviceapp.util.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

class RequestDialogViewModel @Inject constructor(
        private val ticketInfoService: TicketInfoService,
        private val ticketService: TicketApplicationService,
        private val appContext: Application,
        private val systemInfoService: DeviceInfoProvider
) : BaseCoroutineViewModel() {

    /**
     * Null only when initialize received no Bundle; a Bundle without the key yields 0 from
     * getLong.
     */
    private var ticketId: Long? = null
    /**
     * Set only in initialize; sendRequest or getDialogTitle before that throws.
     */
    private lateinit var dialogType: InfoType

    /**
     * Posted true only at the end of sendRequest's coroutine, after both the save and the push
     * have returned; sent exposes it read-only.
     */
    private val sentEvent = SingleLiveEvent<Boolean>()
    val sent: LiveData<Boolean>
        get() = sentEvent

    /**
     * Starts as an empty string, so hasMessage first reports false.
     */
    val message = MutableLiveData<String>().apply { value = "" }
    /**
     * True while message is non-empty; the two-argument lambda handed to distinctUntilChangedBy
     * compares the previous flag with the new one.
     */
    val hasMessage: LiveData<Boolean> =
            distinctUntilChangedBy(message.map { it.isNotEmpty() }) { last, new -> last != new }

    val dialogTitle = MutableLiveData<String>().apply { value = "" }


    /**
     * Builds an active item whose constant carries the type's display text and value. A null
     * message becomes an empty string, and created is the device time in milliseconds as text. The
     * item is then marked ENQUEUED and tied to the ticket.
     */
    private fun createInfo(ticketId: Long, type : InfoType, message: String?) = InfoItem(
        active = true,
        infoTypeConstant = Constant(
            type.getDisplayText(),
            enumeration = type.value
        ),
        message = message ?: empty(String),
            created = systemInfoService.getTimeMillis().toString())
            .apply {
                status = TicketInfoStatus.ENQUEUED
                this.ticketId = ticketId
            }

    private fun getDialogTitle() : String {
        // Each InfoType case maps to its own string resource, looked up through the application
        // context.
        return when(dialogType){
            InfoType.PartRequestInfo -> appContext.getString(R.string.request_dialog_part_info)
            InfoType.RescheduleRequestInfo -> appContext.getString(R.string.request_dialog_reschedule_info)
            InfoType.EngineerFeedBackInfo -> appContext.getString(R.string.request_dialog_feedback_info)
            InfoType.StatusUpdateInfo -> appContext.getString(R.string.request_dialog_status_update_info)
            InfoType.EngineerDelayInfo -> appContext.getString(R.string.request_dialog_delay_info)
        }
    }

    fun sendRequest() {
        // Logged before the coroutine starts, so the line is written even when no ticket id is set
        // or the ticket cannot be loaded.
        logService.writeLog(
            LogEntryType.LogLevel.Debug,
            LogGroup.Data,
            RequestDialogViewModel::class.java.simpleName,
            "ticket info created with type ${dialogType.value} and message ${message.value} for ticket $ticketId"
        )
        scope.launch {
            // Copies the property into a local so it smart-casts; a missing id ends the coroutine
            // without posting sent.
            val ticketId = this@RequestDialogViewModel.ticketId ?: return@launch
            val ticket = ticketService.loadTicketById(ticketId) ?: return@launch

            val infoItem = createInfo(ticketId, this@RequestDialogViewModel.dialogType, message.value)

            // Copies the existing infos, or starts an empty list when they are null. If rawTicket
            // itself is null, the assignment below is skipped and the saved ticket gets no new
            // info.
            val newInfos = ticket.rawTicket?.infos?.toMutableList()
                    ?: mutableListOf()
            newInfos.add(infoItem)
            ticket.rawTicket?.infos = newInfos


            // Saved before the push, so the stored ticket already holds the item by the time
            // pushTicketInfo is called.
            ticketService.saveTicketRawJson(ticket)
            ticketInfoService.pushTicketInfo(infoItem)
            sentEvent.postValue(true)
        }
    }

    override fun initialize(args: Bundle?) {
        // getLong returns 0 when a non-null Bundle lacks the key.
        ticketId = args?.getLong("TicketId")
        dialogType = args?.getSerializable("DialogType") as InfoType
        // Must follow the dialogType assignment, since getDialogTitle reads it.
        dialogTitle.value = getDialogTitle()
        super.initialize(args)
    }
}
