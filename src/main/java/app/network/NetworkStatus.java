/*
 * Connectivity state queries, plus an observable connection flag.
 */
package app.network;

import androidx.lifecycle.LiveData;

public interface NetworkStatus {
   boolean isConnected();

   int getUpstreamBandwidthKbps();

   LiveData<Boolean> observeConnectivity();
}
