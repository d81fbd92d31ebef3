/*
 * Keeps a live, ordered list of pending-sync counts, one entry per synchronization type. loadItems
 * attaches each LiveData from the sync service to a MediatorLiveData. Each emission is turned into
 * a SyncDataItem with a localized name and the type's ordinal as its position. That item replaces
 * the entry with the same name, and the list is re-sorted by position. The view reads the result
 * through items.
 */
package com.jaldelin.fieldserviceapp.sync

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.core.util.MiscUtilsKt.empty
import com.jaldelin.applicationservice.sync.ISyncDataService
import com.jaldelin.applicationservice.sync.SyncDataService.SynchronizationType
import com.jaldelin.fieldserviceapp.R
import com.jaldelin.fieldserviceapp.injection2.BaseCoroutineViewModel
import com.jaldelin.fieldserviceapp.synchronization.SynchronizationScheduler
import javax.inject.Inject

/**
 * [SynchronizationViewModel] -> viewmodel for synchronization
 *
 * @property syncDataService sync data service
 */
class SynchronizationViewModel @Inject constructor(
    private val syncDataService: ISyncDataService,
    private val appContext: Application
) : BaseCoroutineViewModel() {

    private val syncItems: MediatorLiveData<List<SyncDataItem>> = MediatorLiveData()

    init {
        // Seeding an empty list matters because onSyncItemChanged copies the current value; a null
        // value would make that copy null and the list would never fill.
        syncItems.value = ArrayList()
    }

    val items: LiveData<List<SyncDataItem>> get() = syncItems

    /**
     * The when covers every type it lists with no else branch, so adding a type to the enum
     * requires a new branch here for this to compile.
     */
    private fun getSynchronizationName(context: Context?, serviceName: SynchronizationType): String {
        val id = when (serviceName) {
            SynchronizationType.VanStock ->
                R.string.synchronization_settings_van_stock

            SynchronizationType.Signatures ->
                R.string.synchronization_settings_signature_upload

            SynchronizationType.Logging ->
                R.string.synchronization_settings_log

            SynchronizationType.BillingExceptions ->
                R.string.synchronization_settings_billing_exceptions

            SynchronizationType.Ticket ->
                R.string.synchronization_settings_ticket

            SynchronizationType.PartConfirmation ->
                R.string.synchronization_settings_part_confirmation

            SynchronizationType.File ->
                R.string.synchronization_settings_ticket_file

            SynchronizationType.EventLog ->
                R.string.synchronization_settings_event_log
        }

        // A null context falls back to empty(String) instead of a resource lookup.
        return context?.getString(id) ?: empty(String)
    }

    private fun onSyncItemChanged(value: ISyncDataService.SyncItem) {
        val serviceName = getSynchronizationName(
            appContext,
            value.type
        )

        val item = SyncDataItem(
            serviceName = serviceName,
            count = value.count,
            position = value.type.ordinal
        )

        // The entry is rebuilt on a copy and reassigned, so observers get a new list instance
        // rather than a mutated one.
        syncItems.value = syncItems.value?.toMutableList()?.apply {
            // remove matches by serviceName alone (see SyncDataItem.equals), so an older entry for
            // the same type is dropped whatever its count; e.g. Ticket with count 3 is replaced by
            // Ticket with count 0.
            remove(item)
            add(item)
            if (size > 1) {
                // Sorting by enum ordinal keeps rows in declaration order whichever source emitted
                // first.
                sortBy {
                    it.position
                }
            }
        }
    }

    /**
     * Load items to synchronize
     *
     */
    fun loadItems() {
        // MediatorLiveData only listens to these sources while it has an active observer, so
        // updates arrive only while the view observes items.
        val items = syncDataService.getSyncItems()
        items.forEach { syncData ->
            syncItems.addSource(
                syncData,
                ::onSyncItemChanged
            )
        }
    }

    fun clearSynchronizationCache() {
        // Queues forced syncs through SynchronizationScheduler; the list held here is not touched
        // and only changes when the sources emit new counts.
        SynchronizationScheduler.enqueueForcedSyncs()
    }

    /**
     * [SyncDataItem] -> item for synchronization
     *
     * @property serviceName name of the service
     * @property count count of items
     */
    class SyncDataItem(val serviceName: String, var count: Int, val position: Int?) {

        /**
         * Identity is the service name alone; count and position are ignored, which is what lets
         * onSyncItemChanged replace an entry by removing its equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false

            other as SyncDataItem

            return serviceName == other.serviceName
        }

        override fun hashCode(): Int {
            return serviceName.hashCode()
        }

        override fun toString(): String {
            return "SyncDataItem(serviceName=$serviceName, count=$count, position=$position)"
        }
    }
}
