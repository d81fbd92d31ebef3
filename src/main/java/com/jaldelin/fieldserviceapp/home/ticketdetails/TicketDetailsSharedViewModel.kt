/*
 * Shared state for the ticket detail screens. selectTicket stores a positive ticket id and
 * subscribes to the day's ticket list. Each list change reloads that ticket and the active ticket
 * in a coroutine, recomputes ticketFitsCriteria, then posts the ticket to currentTicket. Tab title
 * items are cached per TicketTab, and coroutines are cancelled when the passed lifecycle is
 * destroyed.
 */
package com.jaldelin.fieldserviceapp.home.ticketdetails

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.jaldelin.applicationservice.sync.DayApplicationService
import com.jaldelin.applicationservice.sync.TicketApplicationService
import com.jaldelin.fieldserviceapp.base.tabs.TitleItem
import com.jaldelin.fieldserviceapp.home.BaseHomeSelection
import app.core.util.KeyedMediatorLiveData
import app.core.util.Stage
import app.core.util.dispatch.DispatcherProvider
import app.ticket.TicketAssignment
import javax.inject.Inject
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

class TicketDetailsSharedViewModel @Inject internal constructor(
        private val dayApplicationService: DayApplicationService,
        private val ticketService: TicketApplicationService,
        private val contextProvider: DispatcherProvider,
        lifecycle: Lifecycle
) : LifecycleObserver {

    /**
     * A SupervisorJob keeps one failed load from cancelling the other launched coroutines, and
     * cancelChildren leaves the job active, so later launches still run.
     */
    private val _job = SupervisorJob()
    val _contextProvider by lazy { contextProvider.scope + _job }
    /**
     * A linked map keeps the tab items in insertion order.
     */
    private val _homeItems: MutableMap<TicketTab, TitleItem> = linkedMapOf()

    private val _currentTicketLiveData = KeyedMediatorLiveData<TicketAssignment?>()
    val currentTicket: LiveData<TicketAssignment?>
        get() = _currentTicketLiveData

    /**
     * Zero means no ticket has been selected yet, because selectTicket accepts only positive ids.
     */
    private var _ticketId: Long = 0

    init {
        lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun cancelCoroutine() = _job.cancelChildren()

    private suspend fun checkIfCurrentTicketFitsCriteria(
            ticketAssignment: TicketAssignment?,
            activeTicketInput: TicketAssignment?
    ): Boolean {
        // When no active ticket is passed, the suspended ticket is used as the reference instead.
        val activeTicket = activeTicketInput ?: ticketService.loadSuspendedTicket()
        return isNearbyOrSameTicket(ticketAssignment, activeTicket)
    }

    // A ticket fits when there is no active ticket, or it shares the active ticket's address
    // or lies within one kilometre of it.
    private fun isNearbyOrSameTicket(ticket: TicketAssignment?, activeTicket: TicketAssignment?): Boolean {
        if (activeTicket == null) {
            return true
        }

        val activeTicketLocation = Location("active").apply {
            latitude = activeTicket.getGeoLocation().latitude
            longitude = activeTicket.getGeoLocation().longitude
        }
        val ticketLocation = Location("current").apply {
            // A null ticket is placed at latitude and longitude 0.0.
            latitude = ticket?.getGeoLocation()?.latitude ?: 0.0
            longitude = ticket?.getGeoLocation()?.longitude ?: 0.0
        }

        // distanceTo returns metres, so 1500 m becomes 1.5 km.
        val distanceInKm = activeTicketLocation.distanceTo(ticketLocation) / 1000
        // At 1.5 km the ticket still fits if both address keys are equal, while at 0.8 km it fits
        // regardless of address.
        if ((distanceInKm > 1) && (activeTicket.normalizedAddressKey != ticket?.normalizedAddressKey)) {
            return false
        }

        return true
    }

    private fun observeDayTickets() {
        _currentTicketLiveData.addSourceWithKey(
                Stage.First,
                dayApplicationService.ticketsLiveData
        ) { ticketAssignments ->
            onDayTicketsChanged(ticketAssignments)
        }
    }

    private fun onDayTicketsChanged(ticketsAssignments: List<TicketAssignment>) {
        _contextProvider.launch {
            val ticket = ticketService.loadTicketById(_ticketId)
            val activeTicket = ticketService.loadActiveTicket()
            // The flag is set before the ticket is posted, so observers reacting to the new ticket
            // read the updated value.
            ticketFitsCriteria = checkIfCurrentTicketFitsCriteria(ticket, activeTicket)
            _currentTicketLiveData.postValue(ticket)
        }
    }

    fun selectTicket(ticketId: Long) {
        // Ids of zero or below are ignored and leave the previous selection in place.
        if (ticketId > 0) {
            _ticketId = ticketId
            observeDayTickets()
        }
    }

    fun setInfoLevel(level: Int) {
        // This does nothing until getOrCreateHomeItem has created the Info tab item.
        val selectedItem: BaseHomeSelection = _homeItems[TicketTab.Info] ?: return
        if (selectedItem.selectedIndex != level) {
            selectedItem.selectedIndex = level
        }
    }

    fun clearInfoNotifications() {
        _contextProvider.launch {
            // Only the currently selected ticket's unseen info counts are reset.
            ticketService.resetUnseenInfoCounts(longArrayOf(_ticketId))
        }
    }

    fun getCurrentTicketTitle(): String? {
        if (currentTicket.value == null) {
            return null
        }
        // This gives the title as projectName and cni joined by a dot, for example "Alpha.42".
        return "${currentTicket.value?.projectName}.${currentTicket.value?.cni}"

    }

    var ticketFitsCriteria = false
    val ticketId get() = _ticketId

    fun getOrCreateHomeItem(
        homeType: TicketTab,
        title: String
    ): TitleItem {
        // The first title given for a tab is kept, and later calls for that tab ignore their title
        // argument.
        return _homeItems.getOrPut(homeType) {
            TitleItem(title)
        }
    }

    companion object
}
