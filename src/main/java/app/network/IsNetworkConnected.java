/*
 * Predicate for the bandwidth pipeline that keeps only the networks the manager reports as
 * connected. A network with no info counts as not connected.
 */
package app.network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

final class IsNetworkConnected extends Lambda<Boolean> implements Function1<Network, Boolean> {
   final ConnectivityManager connectivityManager;

   IsNetworkConnected(ConnectivityManager connectivityManager) {
      super(1);
      this.connectivityManager = connectivityManager;
   }

   @Override
   public final Boolean invoke(Network network) {
      NetworkInfo networkInfo = this.connectivityManager.getNetworkInfo(network);
      return networkInfo == null ? false : networkInfo.isConnected();
   }
}
