/*
 * Groups incoming notifications by category and keeps each group's expanded flag in step with a
 * per-category state map. New notification lists are grouped, sorted by date and seeded from the
 * stored states. Later state changes are copied onto the current groups and emitted again. Deletes
 * and updates run as coroutines on the view model's scope.
 */
package com.jaldelin.fieldserviceapp.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ticket.NotificationData
import app.core.util.KeyedMediatorLiveData
import app.core.util.DateUtilsKt.parseDateOrNull
import com.jaldelin.applicationservice.sync.NotificationService
import com.jaldelin.fieldserviceapp.injection2.BaseCoroutineViewModel
import com.jaldelin.fieldserviceapp.util.refreshValue
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ListItemViewModel @Inject constructor(
    private val notificationService: NotificationService
) : BaseCoroutineViewModel() {

    /**
     * Holds the expanded flag for each category; it stays null until the first setCategoryState
     * call.
     */
    private val categoryStates =
        MutableLiveData<HashMap<NotificationCategory, Boolean>>()

    /**
     * This is built on the first read of notifications, so both sources are attached only from
     * then on.
     */
    private val notificationsLiveData: Lazy<KeyedMediatorLiveData<List<NotificationGroup>>> =
        lazy {

            KeyedMediatorLiveData<List<NotificationGroup>>().apply {
                addSource(notificationService.observeNotifications()) { list: List<NotificationData> ->
                    val list = list
                        .groupBy { it.category }
                        .map { group ->
                            val sortedList =
                                group.value.sortedBy { parseDateOrNull(it.displayFrom, null) }

                            NotificationGroup(
                                NotificationCategory.valueOf(
                                    group.key ?: NotificationCategory.NONE.name
                                ),
                                sortedList
                            ).apply {
                                this.isExpanded =
                                    categoryStates.value?.get(category) ?: false
                            }
                        }

                    value = list
                }

                addSource(categoryStates) { changes ->
                    changes?.forEach { item -> value?.find { it.category == item.key }?.apply { isExpanded = item.value } }
                    if (value != null) refreshValue()
                }
            }
        }

    val notifications: LiveData<List<NotificationGroup>> by notificationsLiveData

    fun setCategoryState(category: NotificationCategory, state: Boolean) {
        // The existing map is changed in place and the same instance is assigned again, so
        // observers still fire. The first call creates the map.
        categoryStates.value =
            categoryStates.value?.also { it[category] = state }
                ?: HashMap<NotificationCategory, Boolean>().also { it[category] = state }
    }

    fun deleteNotification(id: Long): Job =
        scope.launch {
            notificationService.deleteNotifications(id)
        }

    fun updateNotification(id: Long): Job =
        scope.launch {
            notificationService.updateNotification(id)
        }
}
