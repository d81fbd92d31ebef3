/*
 * Turns the shared home screen's per-day containers into a list of days with ticket info timelines
 * for display. Nothing is wired until infos is first read; its lazy initializer subscribes
 * mutableInfos to sharedViewModel.containersLiveData, then wraps it in a filter that passes a new
 * list only when some day differs under daysDiffer. Date selection is written back through the
 * shared view model, so the change returns here through the same containers stream. Deleting an
 * item goes through TicketInfoService in a coroutine.
 */
package com.jaldelin.fieldserviceapp.home.infos

import androidx.lifecycle.LiveData
import app.ticket.TicketInfo
import app.core.util.KeyedMediatorLiveData
import app.core.util.Stage
import app.core.util.LiveDataUtilsKt.distinctListUntilChangedBy
import app.core.util.LiveDataUtilsKt.listsDiffer
import com.jaldelin.applicationservice.database.rawjson.ticket.InfoItem
import com.jaldelin.applicationservice.sync.LogGroup
import com.jaldelin.applicationservice.sync.TicketInfoService
import com.jaldelin.fieldserviceapp.home.WeekDayData
import com.jaldelin.fieldserviceapp.home.overview.HomeSharedViewModel
import com.jaldelin.fieldserviceapp.injection2.BaseCoroutineViewModel
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.launch

class InfosViewModel @Inject constructor(
        private val sharedViewModel: HomeSharedViewModel,
        private val ticketInfoService: TicketInfoService) : BaseCoroutineViewModel() {

    private val mutableInfos = KeyedMediatorLiveData<List<WeekDayData<TicketInfo>>>()

    /**
     * The lazy block runs once, on first access, so the source is added a single time. It must be
     * registered before the distinct wrapper is built around mutableInfos.
     */
    val infos: LiveData<List<WeekDayData<TicketInfo>>> by lazy {
        initInfosLiveData()
        distinctListUntilChangedBy(mutableInfos, { l1, l2 -> daysDiffer(l1, l2) })
    }

    // a day counts as changed when its date, selection, marking or any of its ticket infos changed
    private fun daysDiffer(l1: WeekDayData<TicketInfo>?, l2: WeekDayData<TicketInfo>?) =
            l1?.date != l2?.date ||
                    l1?.isSelected != l2?.isSelected ||
                    l1?.isMarked != l2?.isMarked ||
                    ticketInfoListsDiffer(l1?.dataList, l2?.dataList)

    /**
     * Two infos match only if they have the same ticketId and isDisabled, the same number of
     * ticketInfos, and equal status at each position.
     */
    private fun ticketInfoListsDiffer(list: List<TicketInfo>?, list1: List<TicketInfo>?) =
            listsDiffer(list, list1) { t1, t2 ->
                if (t1?.ticketId == t2?.ticketId && t1?.isDisabled == t2?.isDisabled) {
                    t1?.ticketInfos?.size != t2?.ticketInfos?.size || t1.statusesDiffer(t2)
                } else {
                    // A different ticket or disabled state marks the pair as changed without
                    // comparing the items.
                    true
                }
            }

    private fun TicketInfo?.statusesDiffer(ticketInfo: TicketInfo?) =
            listsDiffer(this?.ticketInfos, ticketInfo?.ticketInfos) { item, item1 -> item?.status != item1?.status }

    private fun initInfosLiveData() {
        mutableInfos.addSourceWithKey(Stage.First, sharedViewModel.containersLiveData) { data ->
            launch {
                // A null container list posts an empty list rather than null.
                mutableInfos.postValue(data?.map { dayAssignment ->
                    WeekDayData(dayAssignment.date, dayAssignment.dataList.mapNotNull { it.buildTimeline() }).apply {
                        isSelected = dayAssignment.isSelected
                        isMarked = dayAssignment.isMarked
                    }
                }?.filter { it.dataList.isNotEmpty() } ?: emptyList())
            }
        }
    }

    /**
     * Returns the launched Job; the list updates only if the deletion reaches the containers
     * source.
     */
    fun removeInfoItem(infoItem: InfoItem) = scope.launch { ticketInfoService.deleteTicketInfo(infoItem) }

    fun selectDate(date: Calendar, isSelected: Boolean) {
        sharedViewModel.setDateState(date, isSelected)
    }

    /**
     * Logged under LogGroup.Health, tagged with this class's simple name.
     */
    fun logError(exception: IndexOutOfBoundsException) = logService.logException(LogGroup.Health, InfosViewModel::class.java.simpleName, exception)

}
