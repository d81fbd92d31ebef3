package com.jaldelin.applicationservice.sync;

import androidx.lifecycle.LiveData;

import app.ticket.NewTicketsData;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface ISynchronizer {
   Object startSyncProcess(boolean force, SyncMode syncMode, Calendar syncFrom, Function1<? super NewTicketsData, Unit> progress, Continuation<? super Unit> completion);

   LiveData<Boolean> getSyncingState();

   final class DefaultImpls {
      // Applies the default arguments selected by the bit mask before delegating to startSyncProcess.
      public static Object startSyncProcessWithDefaults(ISynchronizer synchronizer, boolean force, SyncMode syncMode, Calendar syncFrom,
            Function1 progress, Continuation completion, int mask, Object marker) {
         // A non-null marker signals a super call with defaults, which is rejected.
         if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startSyncProcess");
         }
         // Bit 2 defaults syncMode to OutboundFirst, and bits 4 and 8 default syncFrom and
         // progress to null. force and completion are never defaulted.
         return synchronizer.startSyncProcess(force, (mask & 2) != 0 ? SyncMode.OutboundFirst : syncMode, (mask & 4) != 0 ? null : syncFrom,
               (mask & 8) != 0 ? null : progress, completion);
      }
   }

   enum SyncMode {
      OutboundFirst,
      InboundFirst,
      OutboundOnly,
      InboundOnly,
      BackgroundSync
   }
}
