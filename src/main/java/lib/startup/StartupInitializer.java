package lib.startup;

import android.app.Application;

import org.threeten.bp.zone.ZoneRulesProvider;

/**
 * Start-up of the expression library: loads the time-zone rules its dates are computed in, so the
 * first rule evaluated does not pay for it.
 */
public final class StartupInitializer {

   private StartupInitializer() {
   }

   public static void init(Application context) {
      ZoneRulesProvider.getAvailableZoneIds();
   }
}
