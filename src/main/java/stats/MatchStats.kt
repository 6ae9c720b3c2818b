/*
 * Keeps game statistics in the private preferences file match_stats: the set of clip ids answered
 * and the count of right answers. register must run before any read or write.
 */
package stats

import android.content.Context
import android.content.SharedPreferences

object MatchStats {

    private const val KEY_MATCHES = "matches"
    private const val KEY_COUNT = "count"

    private lateinit var preferences: SharedPreferences

    fun register(context: Context) {
        preferences = context.applicationContext.getSharedPreferences("match_stats", Context.MODE_PRIVATE)
    }

    fun getMatches(): Set<String> = preferences.getStringSet(KEY_MATCHES, emptySet())!!

    // Counts the right answers.
    fun getCount(): Int = preferences.getInt(KEY_COUNT, 0)

    fun record(videoId: String, success: Boolean) {
        // A repeated id leaves the set unchanged; for example, count 3 and a success store 4.
        preferences.edit()
            .putStringSet(KEY_MATCHES, getMatches() + videoId)
            .putInt(KEY_COUNT, getCount() + if (success) 1 else 0)
            .apply()
    }
}
