package com.jaldelin.fieldserviceapp.util

import java.util.Calendar
import java.util.Random

/**
 * One element picked with random, or null for an empty collection.
 */
fun <T> Collection<T>.randomElement(random: Random): T? =
    if (isEmpty()) null else elementAt(random.nextInt(size))

/**
 * True when this time lies more than twelve hours after now; a null time is not.
 */
fun Calendar?.isAfterTwelveHoursFromNow(): Boolean {
    this ?: return false
    val limit = Calendar.getInstance()
    limit.add(Calendar.HOUR_OF_DAY, 12)
    return after(limit)
}
