package com.jaldelin.applicationservice.database.buffering

import androidx.lifecycle.LiveData
import com.jaldelin.applicationservice.database.repository.buffering.item.BufferingItem

interface BufferingQueue {

    suspend fun <T> enqueue(item: T)

    /**
     * Channels listed in excludingChannels are left out of the count. This is the observable form
     * of countItems.
     */
    fun observeCount(excludingChannels: Array<String>): LiveData<Int>

    suspend fun <T> enqueueAll(items: List<BufferingItem<T>>)

    /**
     * Either argument may be left out (null): a stored buffering item, or a plain item matched by
     * its content.
     */
    suspend fun <T> incrementBadRequestCounter(bufferingItem: BufferingItem<T>? = null, item: T? = null)

    suspend fun countItems(excludingChannels: Array<String>): Int

    /**
     * Remove the buffering item. As in incrementBadRequestCounter, either argument may be left out.
     */
    suspend fun <T> removeItem(bufferingItem: BufferingItem<T>? = null, item: T? = null)

    /**
     * Get the queue as buffering items.
     * @param tClass the type of the buffering item content.
     * @param action run, when given, while the queue is read (it defaults to none).
     */
    suspend fun <T> getQueueAsBufferingItems(tClass: Class<T>, action: (suspend () -> Unit)? = null): List<BufferingItem<T>>

    /**
     * Stores the item at the end of the queue and returns it as a buffering item, or null when the
     * stored row cannot be read back.
     */
    suspend fun <T : Any> wrapItem(item: T): BufferingItem<T>?
}
