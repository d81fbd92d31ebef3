package com.jaldelin.applicationservice.database.buffering;

import androidx.lifecycle.LiveData;

import com.jaldelin.applicationservice.database.repository.buffering.item.BufferingItem;

import f.t;
import f.w.d_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

public interface BufferingQueue {

    <T> Object enqueue(T item, d_2<? super t> continuation);

    /**
     * Channels listed in excludingChannels are left out of the count. This is the observable form
     * of countItems.
     */
    LiveData<Integer> observeCount(String[] excludingChannels);

    <T> Object enqueueAll(List<? extends BufferingItem<? extends T>> items, d_2<? super t> continuation);

    <T> Object incrementBadRequestCounter(BufferingItem<? extends T> bufferingItem, T item, d_2<? super t> continuation);

    Object countItems(String[] excludingChannels, d_2<? super Integer> continuation);

    /**
     * Remove the buffering item.
     */
    <T> Object removeItem(BufferingItem<? extends T> bufferingItem, T item, d_2<? super t> continuation);

    /**
     * Get the queue as buffering items.
     * @param tClass the type of the buffering item content.
     */
    <T> Object getQueueAsBufferingItems(Class<T> tClass, Function1<? super d_2<? super t>, ? extends Object> action, d_2<? super List<? extends BufferingItem<? extends T>>> continuation);

    <T> Object wrapItem(T item, d_2<? super BufferingItem<? extends T>> continuation);

    // Default-argument helpers: a set bit in mask replaces the matching argument with null.
    final class BufferingRepositoryDefaults {
        /**
         * A non-null handler is always rejected, so these helpers only ever forward to the queue's
         * own implementation.
         */
        public static Object getQueueAsBufferingItems$default(BufferingQueue queue, Class tClass, Function1 action, d_2 continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getQueueAsBufferingItems");
            }
            // Only bit 2 is checked, so tClass is always passed through. With mask 3, action
            // becomes null and tClass is kept.
            return queue.getQueueAsBufferingItems(tClass, (mask & 2) != 0 ? null : action, continuation);
        }

        public static Object incrementBadRequestCounter$default(BufferingQueue queue, BufferingItem bufferingItem, Object item, d_2 continuation, int mask,
                Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: incrementBadRequestCounter");
            }
            // Bit 1 nulls bufferingItem and bit 2 nulls item. Mask 3 passes both as null, and mask
            // 0 passes both unchanged.
            return queue.incrementBadRequestCounter((mask & 1) != 0 ? null : bufferingItem, (mask & 2) != 0 ? null : item, continuation);
        }

        public static Object removeItem$default(BufferingQueue queue, BufferingItem bufferingItem, Object item, d_2 continuation, int mask,
                Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: removeItem");
            }
            // The bit layout is the same as in incrementBadRequestCounter: 1 for bufferingItem, 2
            // for item.
            return queue.removeItem((mask & 1) != 0 ? null : bufferingItem, (mask & 2) != 0 ? null : item, continuation);
        }
    }
}
