/*
 * Answers connectivity questions from one ConnectivityManager. isConnected checks the active
 * network. The bandwidth query filters all known networks through the small function objects in
 * this package. observeConnectivity hands out a ConnectivityLiveData that is built on first use
 * from the same manager and log service and then reused. The constructor parameters must be set
 * before the lazy initializer runs, because that initializer reads them later through this
 * instance.
 */
package app.network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

import com.jaldelin.applicationservice.sync.LogApplicationService;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;

import kotlin.jvm.functions.Function0;

public final class NetworkStatusImpl implements NetworkStatus {
   private final ConnectivityManager connectivityManager;
   private final Lazy connectivityLiveData$delegate;
   private final LogApplicationService logService;

   public NetworkStatusImpl(ConnectivityManager connectivityManager, LogApplicationService logService) {
      Intrinsics.checkNotNullParameter(connectivityManager, "connectivityManager");
      Intrinsics.checkNotNullParameter(logService, "logService");
      this.connectivityManager = connectivityManager;
      this.logService = logService;
      // With Kotlin's default lazy mode, at most one ConnectivityLiveData is created per instance,
      // even when first requested from several threads.
      this.connectivityLiveData$delegate = LazyKt.lazy(new Function0<ConnectivityLiveData>() {
         @Override
         public final ConnectivityLiveData invoke() {
            return new ConnectivityLiveData(NetworkStatusImpl.this.connectivityManager, NetworkStatusImpl.this.logService);
         }
      });
   }

   @Override
   public boolean isConnected() {
      NetworkInfo activeNetworkInfo = this.connectivityManager.getActiveNetworkInfo();
      return activeNetworkInfo == null ? false : activeNetworkInfo.isConnected();
   }

   // Upstream bandwidth of the connected networks that have internet capability, 0 if there is none.
   @Override
   public int getUpstreamBandwidthKbps() {
      ConnectivityManager manager = this.connectivityManager;
      Network[] allNetworks = manager.getAllNetworks();
      Intrinsics.checkNotNullExpressionValue(allNetworks, "allNetworks");
      // Steps: connected networks, then their capabilities, then those with internet, then their
      // upstream kbps, then the maximum. For example, networks at 5000 kbps with internet, 8000
      // kbps without internet, and one disconnected give 5000.
      Integer bandwidth = SequencesKt.maxOrNull(SequencesKt.mapNotNull(SequencesKt.filter(SequencesKt.map(SequencesKt.filter(ArraysKt.asSequence(allNetworks), new IsNetworkConnected(manager)), new GetNetworkCapabilities(manager)), HasInternetCapability.INSTANCE), UpstreamBandwidthKbps.INSTANCE));
      return bandwidth == null ? 0 : bandwidth.intValue();
   }

   @Override
   public ConnectivityLiveData observeConnectivity() {
      // Returns the same instance on every call, so all callers share one set of observers.
      return (ConnectivityLiveData)this.connectivityLiveData$delegate.getValue();
   }
}
