package com.jaldelin.applicationservice.sync;

import com.jaldelin.applicationservice.sync.synchelper.InboundSyncOrderEnum;
import com.jaldelin.applicationservice.sync.synchelper.OutboundSyncOrderEnum;

import app.ticket.NewTicketsData;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Contract implemented by each service that takes part in sync. EventLogApplicationService returns
 * IGNORED for both orders.
 */
public interface ISynchronizableService {
   InboundSyncOrderEnum getInboundSyncOrder();

   String getServiceName();

   OutboundSyncOrderEnum getOutboundSyncOrder();

   long getLastSyncTime();

   boolean requiresNetwork();

   boolean isSyncEnabled();

   long getRetryDelay();

   long getTimeout();

   Object sync(ISynchronizer.SyncMode syncMode, Calendar syncFrom, Function1<? super NewTicketsData, Unit> progress, Continuation<? super Unit> completion);

   final class DefaultImpls {
      // Applies the default arguments selected by the bit mask before delegating to sync.
      public static Object syncWithDefaults(ISynchronizableService service, ISynchronizer.SyncMode syncMode, Calendar syncFrom,
            Function1 progress, Continuation completion, int mask, Object marker) {
         // A non-null marker signals a super call with defaults, which this path rejects.
         if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sync");
         }
         // Bit 2 defaults syncFrom to null and bit 4 defaults progress to null. syncMode and
         // completion always pass through unchanged.
         return service.sync(syncMode, (mask & 2) != 0 ? null : syncFrom, (mask & 4) != 0 ? null : progress, completion);
      }
   }
}
