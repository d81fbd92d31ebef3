/*
 * Answers the device queries from the system clock and from the sticky battery broadcast. Both
 * time methods go through a fresh Calendar, so each call reads the current instant in the default
 * time zone. The battery level needs a Context because it is read by asking that Context for the
 * last battery broadcast.
 */
package app.device;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

public final class SystemDeviceInfo implements DeviceInfoProvider {
   @Override
   public long getTimeMillis() {
      return this.getCalendar().getTimeInMillis();
   }

   @Override
   public Calendar getCalendar() {
      Calendar instance = Calendar.getInstance();
      Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
      return instance;
   }

   // Battery charge in percent, -1 if the battery state is unavailable.
   @Override
   public int getBatteryLevel(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");

      // Passing a null receiver registers nothing and only returns the sticky broadcast last sent
      // for this action, or null if there is none.
      Intent intent = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
      if (intent == null) {
         return -1;
      } else {
         int levelExtra = intent.getIntExtra("level", -1);
         int scaleExtra = intent.getIntExtra("scale", -1);
         float level = (float)levelExtra;
         // Level is cast to float first so the division is not integer division. For example,
         // level 45 and scale 100 give 45 / 100 * 100 = 45.
         return (int)(level / scaleExtra * 100);
      }
   }
}
