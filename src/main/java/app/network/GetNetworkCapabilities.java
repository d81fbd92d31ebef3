/*
 * Function object that looks up a network's capabilities through the given manager. It is used as
 * the map step in the bandwidth pipeline.
 */
package app.network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

final class GetNetworkCapabilities extends Lambda<NetworkCapabilities> implements Function1<Network, NetworkCapabilities> {
   final ConnectivityManager connectivityManager;

   GetNetworkCapabilities(ConnectivityManager connectivityManager) {
      super(1);
      this.connectivityManager = connectivityManager;
   }

   @Override
   public final NetworkCapabilities invoke(Network network) {
      // Returns null if the manager does not know the network. The next filter step treats that as
      // no internet.
      return this.connectivityManager.getNetworkCapabilities(network);
   }
}
