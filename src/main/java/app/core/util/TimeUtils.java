/*
 * Gives the current epoch time in milliseconds through a fresh Calendar, and the shared Kotlin
 * Unit instance.
 */
package app.core.util;

import java.util.Calendar;

import kotlin.Unit;

public final class TimeUtils {

    private static final Unit unit = Unit.INSTANCE;

    public static final long currentTimeMillis() {
        Calendar cal = Calendar.getInstance();
        return cal.getTimeInMillis();
    }

    public static final Unit getUnit() {
        return unit;
    }
}
