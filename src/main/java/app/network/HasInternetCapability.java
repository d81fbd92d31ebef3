/*
 * Stateless predicate that tells whether capabilities include internet access. Null capabilities
 * count as false.
 */
package app.network;

import android.net.NetworkCapabilities;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

final class HasInternetCapability extends Lambda<Boolean> implements Function1<NetworkCapabilities, Boolean> {
   public static final HasInternetCapability INSTANCE = new HasInternetCapability();

   HasInternetCapability() {
      super(1);
   }

   @Override
   public final Boolean invoke(NetworkCapabilities capabilities) {
      return capabilities == null ? false : capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
   }
}
