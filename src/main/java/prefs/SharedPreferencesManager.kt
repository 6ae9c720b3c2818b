package prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's own preferences file; version picks which file, so managers built with the same
 * version share their values.
 */
class SharedPreferencesManager(context: Context, version: Int) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences("${context.packageName}.prefs_$version", Context.MODE_PRIVATE)

    fun getPreferences(): SharedPreferences = preferences

    fun getBoolean(key: String): Boolean = preferences.getBoolean(key, false)

    fun setFlag(key: String) {
        preferences.edit().putBoolean(key, true).apply()
    }

    fun getString(key: String): String = preferences.getString(key, "") ?: ""
}
