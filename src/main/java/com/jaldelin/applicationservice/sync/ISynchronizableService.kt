/*
 * Contract of one sync service: its rank in the inbound and outbound order, whether it is enabled
 * or needs network, its retry delay and timeout, and the suspend sync call that does the work.
 */
package com.jaldelin.applicationservice.sync

import com.jaldelin.applicationservice.sync.synchelper.InboundSyncOrderEnum
import com.jaldelin.applicationservice.sync.synchelper.OutboundSyncOrderEnum
import app.ticket.NewTicketsData
import java.util.Calendar

interface ISynchronizableService {
   val inboundSyncOrder: InboundSyncOrderEnum

   val serviceName: String

   val outboundSyncOrder: OutboundSyncOrderEnum

   val lastSyncTime: Long

   fun requiresNetwork(): Boolean

   val isSyncEnabled: Boolean

   val retryDelay: Long

   val timeout: Long

   // syncFrom and progress default to null; syncMode always passes through unchanged.
   suspend fun sync(
      syncMode: ISynchronizer.SyncMode,
      syncFrom: Calendar? = null,
      progress: ((NewTicketsData) -> Unit)? = null
   )
}
