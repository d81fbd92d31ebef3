package app.core.data.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

/**
 * The app's plain key/value settings (the default preferences, on which MainViewModel listens for
 * the badge counters): view flags, counters of new tickets and parts, sync timestamps and
 * developer switches. Reads of a missing key give null (or the given default).
 */
class SharedPreferencesStore(context: Context) {

    private val prefs: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context.applicationContext)

    fun getString(key: String): String? = prefs.getString(key, null)

    fun putString(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    fun getInt(key: String): Int? = if (prefs.contains(key)) prefs.getInt(key, 0) else null

    fun putInt(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    /** A counter under [key] (the same entry [getInt] reads), or null while none is stored. */
    fun get(key: String): Int? = getInt(key)

    fun put(key: String, value: Int) = putInt(key, value)

    fun readStringFromSharedPrefs(key: String, default: String = ""): String = prefs.getString(key, default) ?: default

    fun writeStringToSharedPrefs(key: String, value: String) = putString(key, value)
}
