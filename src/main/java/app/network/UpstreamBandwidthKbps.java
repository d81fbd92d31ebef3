/*
 * Maps capabilities to their upstream link bandwidth in kbps. Null capabilities map to 0, so
 * mapNotNull in the pipeline never drops an entry because of this step.
 */
package app.network;

import android.net.NetworkCapabilities;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

final class UpstreamBandwidthKbps extends Lambda<Integer> implements Function1<NetworkCapabilities, Integer> {
   public static final UpstreamBandwidthKbps INSTANCE = new UpstreamBandwidthKbps();

   UpstreamBandwidthKbps() {
      super(1);
   }

   @Override
   public final Integer invoke(NetworkCapabilities capabilities) {
      Integer bandwidth;
      if (capabilities != null) {
         bandwidth = capabilities.getLinkUpstreamBandwidthKbps();
      } else {
         bandwidth = 0;
      }

      return bandwidth;
   }
}
