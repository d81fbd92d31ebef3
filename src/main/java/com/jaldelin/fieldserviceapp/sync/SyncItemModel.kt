/*
 * Wraps one SyncDataItem as a Groupie row bound to the item_sync layout. isSameAs matches rows by
 * service name, while equals also compares the count, so a new count for the same service counts
 * as a content change on the same row.
 */
package com.jaldelin.fieldserviceapp.sync

import com.jaldelin.fieldserviceapp.R
import com.jaldelin.fieldserviceapp.databinding.TwoTextBinding
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class SyncItemModel(private val item: SynchronizationViewModel.SyncDataItem) : BindableItem<TwoTextBinding>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as SyncItemModel

        if (item != other.item) return false
        // item equality only checks the service name, so the count must be compared here as well.
        return item.count == other.item.count
    }

    override fun hashCode(): Int {
        // Uses the service name hash only, which stays consistent with equals because equal models
        // always share a service name.
        return item.hashCode()
    }

    override fun isSameAs(other: Item<*>): Boolean {
        val model = other as? SyncItemModel ?: return false
        return item.serviceName == model.item.serviceName
    }

    override fun bind(viewBinding: TwoTextBinding, position: Int) {
        viewBinding.setViewModel(item)
    }

    override fun getLayout(): Int {
        return R.layout.item_sync
    }
}
