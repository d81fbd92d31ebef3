package com.jaldelin.applicationservice.database.buffering;

import androidx.lifecycle.LiveData;

import com.jaldelin.applicationservice.database.repository.buffering.item.BufferingItem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

import kotlin.jvm.functions.Function1;

public interface BufferingQueue {

    <T> Object enqueue(T item, Continuation<? super Unit> continuation);

    /**
     * Channels listed in excludingChannels are left out of the count. This is the observable form
     * of countItems.
     */
    LiveData<Integer> observeCount(String[] excludingChannels);

    <T> Object enqueueAll(List<? extends BufferingItem<? extends T>> items, Continuation<? super Unit> continuation);

    <T> Object incrementBadRequestCounter(BufferingItem<? extends T> bufferingItem, T item, Continuation<? super Unit> continuation);

    Object countItems(String[] excludingChannels, Continuation<? super Integer> continuation);

    /**
     * Remove the buffering item.
     */
    <T> Object removeItem(BufferingItem<? extends T> bufferingItem, T item, Continuation<? super Unit> continuation);

    /**
     * Get the queue as buffering items.
     * @param tClass the type of the buffering item content.
     */
    <T> Object getQueueAsBufferingItems(Class<T> tClass, Function1<? super Continuation<? super Unit>, ? extends Object> action, Continuation<? super List<? extends BufferingItem<? extends T>>> continuation);

    <T> Object wrapItem(T item, Continuation<? super BufferingItem<? extends T>> continuation);

    // Default-argument helpers: a set bit in mask replaces the matching argument with null.
    final class BufferingRepositoryDefaults {
        /**
         * A non-null handler is always rejected, so these helpers only ever forward to the queue's
         * own implementation.
         */
        public static Object getQueueAsBufferingItems$default(BufferingQueue queue, Class tClass, Function1 action, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getQueueAsBufferingItems");
            }
            // Only bit 2 is checked, so tClass is always passed through. With mask 3, action
            // becomes null and tClass is kept.
            return queue.getQueueAsBufferingItems(tClass, (mask & 2) != 0 ? null : action, continuation);
        }

        public static Object incrementBadRequestCounter$default(BufferingQueue queue, BufferingItem bufferingItem, Object item, Continuation continuation, int mask,
                Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: incrementBadRequestCounter");
            }
            // Bit 1 nulls bufferingItem and bit 2 nulls item. Mask 3 passes both as null, and mask
            // 0 passes both unchanged.
            return queue.incrementBadRequestCounter((mask & 1) != 0 ? null : bufferingItem, (mask & 2) != 0 ? null : item, continuation);
        }

        public static Object removeItem$default(BufferingQueue queue, BufferingItem bufferingItem, Object item, Continuation continuation, int mask,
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
