package com.jaldelin.applicationservice.sync.synchelper

import app.core.data.prefs.SharedPreferencesStore
import app.core.util.DateUtilsKt
import java.util.Calendar

/**
 * The days an inbound day sync fetches: every day since the last one synced (days missed while
 * offline, at most [MAX_DAYS_BACK]) through today and the next [DAYS_AHEAD] days. The last synced
 * day is kept in the preferences store.
 */
class SyncDateTimeProvider(private val preferences: SharedPreferencesStore) {

    fun buildSyncDates(nowMillis: Long): List<Calendar> {
        val today = Calendar.getInstance().apply { timeInMillis = nowMillis }
        DateUtilsKt.clearTime(today)

        val earliest = (today.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, -MAX_DAYS_BACK) }
        val lastSynced = DateUtilsKt.parseDateOrNull(preferences.getString(KEY_LAST_SYNCED_DAY), DateUtilsKt.getIsoDateFormat())
        val first = when {
            lastSynced == null || lastSynced.after(today) -> today
            lastSynced.before(earliest) -> earliest
            else -> lastSynced.also { DateUtilsKt.clearTime(it) }
        }

        val dates = mutableListOf<Calendar>()
        val day = first.clone() as Calendar
        val last = (today.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, DAYS_AHEAD) }
        while (!day.after(last)) {
            dates.add(day.clone() as Calendar)
            day.add(Calendar.DAY_OF_YEAR, 1)
        }

        preferences.putString(KEY_LAST_SYNCED_DAY, DateUtilsKt.formatCalendar(today, DateUtilsKt.getIsoDateFormat()))
        return dates
    }

    private companion object {
        const val KEY_LAST_SYNCED_DAY = "lastSyncedDay"
        const val MAX_DAYS_BACK = 7
        const val DAYS_AHEAD = 2
    }
}
