/*
 * Publishes whether the device has a network connection, for as long as it has active observers.
 * On becoming active, it posts the current state from the active network info and then registers a
 * network callback. The callback posts TRUE or FALSE as networks appear and drop, and logs each
 * change to the remote target. On becoming inactive, it unregisters the same callback object, so
 * registration and removal alternate with the observer lifecycle. postValue is used throughout
 * because the system callbacks run off the main thread.
 */
package app.network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;

import androidx.lifecycle.LiveData;

import app.log.target.LogTarget;

import com.jaldelin.applicationservice.database.logmapping.LogEntryType;
import com.jaldelin.applicationservice.sync.LogApplicationService;
import com.jaldelin.applicationservice.sync.LogGroup;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectivityLiveData extends LiveData<Boolean> {
   private final ConnectivityManager connectivityManager;
   private final ConnectivityManager.NetworkCallback networkCallback;

   public ConnectivityLiveData(ConnectivityManager connectivityManager, LogApplicationService logService) {
      super();
      Intrinsics.checkNotNullParameter(connectivityManager, "connectivityManager");
      Intrinsics.checkNotNullParameter(logService, "logService");
      this.connectivityManager = connectivityManager;
      // A single callback instance is kept in a field so the exact object registered in onActive
      // can be unregistered in onInactive.
      this.networkCallback = new ConnectivityManager.NetworkCallback() {
         @Override
         public void onAvailable(Network network) {
            Intrinsics.checkNotNullParameter(network, "network");
            ConnectivityLiveData.this.postValue(Boolean.TRUE);
            // The log source is the simple name of NetworkStatusImpl, not of this class.
            logService.writeLog(LogEntryType.LogLevel.Info, LogGroup.LifeCycle, NetworkStatusImpl.class.getSimpleName(), "Internet connection has been established", null, false, LogTarget.REMOTE_GRAYLOG);
         }

         @Override
         public void onLost(Network network) {
            Intrinsics.checkNotNullParameter(network, "network");
            // On the default-network path, a lost network may be followed by onAvailable for the
            // next default network, which posts TRUE again.
            ConnectivityLiveData.this.postValue(Boolean.FALSE);
            logService.writeLog(LogEntryType.LogLevel.Info, LogGroup.LifeCycle, NetworkStatusImpl.class.getSimpleName(), "Internet connection has been lost", null, false, LogTarget.REMOTE_GRAYLOG);
         }
      };
   }

   private final boolean isNetworkConnected() {
      NetworkInfo activeNetworkInfo = this.connectivityManager.getActiveNetworkInfo();
      return activeNetworkInfo == null ? false : activeNetworkInfo.isConnected();
   }

   @Override
   protected void onActive() {
      super.onActive();
      // The current state is posted before the callback is registered, so a new observer gets a
      // value even if no network event ever arrives.
      this.postValue(this.isNetworkConnected());
      // From API 24 the callback follows the system default network. Older versions request
      // networks with cellular (0) or Wi-Fi (1) transport instead.
      if (Build.VERSION.SDK_INT >= 24) {
         this.connectivityManager.registerDefaultNetworkCallback(this.networkCallback);
      } else {
         NetworkRequest request = (new NetworkRequest.Builder()).addTransportType(0).addTransportType(1).build();
         this.connectivityManager.registerNetworkCallback(request, this.networkCallback);
      }
   }

   @Override
   protected void onInactive() {
      super.onInactive();
      // Leaves the last posted value in place, so a later observer first sees the stale value
      // until onActive posts a fresh one.
      this.connectivityManager.unregisterNetworkCallback(this.networkCallback);
   }
}
