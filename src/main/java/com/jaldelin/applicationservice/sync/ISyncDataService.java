/*
 * Contract for running synchronization for chosen SynchronizationType values, one type at a time
 * or several at once, and for exposing per-type counts as LiveData. Both sync methods follow the
 * suspend-style convention and complete with an Integer. SyncItem is a value object that pairs a
 * type with a count.
 */
package com.jaldelin.applicationservice.sync;

import androidx.lifecycle.LiveData;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface ISyncDataService {
   Object syncData(List<? extends SyncDataService.SynchronizationType> types, Continuation<? super Integer> completion);

   List<LiveData<SyncItem>> getSyncItems();

   Object syncByType(SyncDataService.SynchronizationType type, Continuation<? super Integer> completion);

   public static final class SyncItem {
      private final SyncDataService.SynchronizationType type;
      private final int count;

      public SyncItem(SyncDataService.SynchronizationType type, int count) {
         this.type = type;
         this.count = count;
      }

      public final SyncDataService.SynchronizationType getType() {
         return this.type;
      }

      public final int getCount() {
         return this.count;
      }

      @Override
      public int hashCode() {
         // Hashes the type and the count with the usual multiplier of 31, so items that are equal
         // under equals get equal hashes.
         int hash = this.type.hashCode();
         hash = hash * 31 + this.count;
         return hash;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof ISyncDataService.SyncItem)) {
            return false;
         } else {
            ISyncDataService.SyncItem item = (ISyncDataService.SyncItem)other;
            // Types are compared with !=, which is reference identity, so two items are equal only
            // when they hold the same type instance and the same count.
            if (this.type != item.type) {
               return false;
            } else {
               return this.count == item.count;
            }
         }
      }

      @Override
      public String toString() {
         return "SyncItem(type=" + this.type + ", count=" + this.count + ")";
      }
   }
}
