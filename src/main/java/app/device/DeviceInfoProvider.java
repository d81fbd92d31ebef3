/*
 * Contract for reading the current time, a calendar and the battery charge.
 */
package app.device;

import android.content.Context;

import java.util.Calendar;

public interface DeviceInfoProvider {
   long getTimeMillis();

   Calendar getCalendar();

   int getBatteryLevel(Context context);
}
