package com.jaldelin.applicationservice.sync

import androidx.lifecycle.LiveData
import app.ticket.NewTicketsData
import java.util.Calendar

interface ISynchronizer {
   // syncAll and completion are never defaulted; mode defaults to OutboundFirst, syncDate and
   // callback to null.
   suspend fun startSyncProcess(
      syncAll: Boolean,
      mode: SyncMode = SyncMode.OutboundFirst,
      syncDate: Calendar? = null,
      callback: ((NewTicketsData) -> Unit)? = null
   )

   fun getSyncingState(): LiveData<Boolean>

   enum class SyncMode {
      OutboundFirst,
      InboundFirst,
      OutboundOnly,
      InboundOnly,
      BackgroundSync
   }
}
