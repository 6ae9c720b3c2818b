/*
 * Builds the measurement service's parts in declaration order, passing each one this service; the
 * init block then marks the logger, recorder and worker initialized. checkComponent rejects a part
 * that is null or not yet marked. Prefs wraps each shared-preference key together with its
 * default, Storage keeps events and user properties in memory, and Config answers flag queries.
 */
package measurement

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Looper

/**
 * The measurement service: its session values are kept in shared preferences, its events and user
 * properties in memory; session work runs on [workerLooper].
 */
class MeasurementService(context: Context, val workerLooper: Looper) {
    val prefs = Prefs(context.getSharedPreferences("measurement", Context.MODE_PRIVATE))
    val config = Config()
    val logger = LoggingComponent(this)
    val recorder = EventRecorder(this)
    val worker = MeasurementWorker(this)
    var enabled = true
    private val storage = Storage()

    /**
     * Runs after all the property initializers above, so every component exists before any of them
     * is marked initialized.
     */
    init {
        logger.initialized = true
        recorder.initialized = true
        worker.initialized = true
    }

    fun isEnabled() = enabled

    fun storage() = storage

    class Prefs(private val preferences: SharedPreferences) {
        val lastActivityTime = Pref("last_activity_time", 0L)
        val sessionId = Pref("session_id", 0L)
        val newSessionPending = Pref("new_session_pending", false)
        val featuresReferrer = Pref<String?>("features_referrer", null)
        val sessionTimeout = Pref("session_timeout", 1_800_000L)

        /**
         * The comparison is strictly greater: with last activity at 1_000_000 and a timeout of
         * 1_800_000, timestamp 2_800_000 is not past the timeout but 2_800_001 is.
         */
        fun isPastSessionTimeout(timestamp: Long) = timestamp - lastActivityTime.get() > sessionTimeout.get()

        inner class Pref<T>(private val key: String, private val default: T) {
            // get reads the whole preferences map on each call and falls back to default when the
            // key is absent; a stored value of another type surfaces as a ClassCastException where
            // it is used.
            @Suppress("UNCHECKED_CAST")
            fun get(): T = (preferences.all[key] ?: default) as T

            fun set(value: T) {
                val editor = preferences.edit()
                // Long and Boolean values get typed puts; anything else, null included, is written
                // as a String, and a non-String value throws ClassCastException.
                when (value) {
                    is Long -> editor.putLong(key, value)
                    is Boolean -> editor.putBoolean(key, value)
                    else -> editor.putString(key, value as String?)
                }
                editor.apply()
            }
        }
    }

    /**
     * Flags are on unless set otherwise.
     */
    class Config {
        val flags = HashMap<String, Boolean>()

        fun isFlagEnabled(appId: String?, flag: String) = flags[flag] ?: true
    }

    class Storage {
        val events = ArrayList<Event>()
        val userProperties = HashMap<String, Any?>()

        fun clearSession() {
            events.clear()
            userProperties.clear()
        }
    }

    class Event(val origin: String, val name: String, val params: Bundle, val timestamp: Long)

    companion object {
        fun checkInitialized(component: Any?) {
            if (component == null) throw IllegalStateException("Component not created")
        }

        fun checkLogger(logger: LoggingComponent?) {
            if (logger == null) throw IllegalStateException("Logger not created")
        }

        fun checkComponent(component: ServiceComponent?) {
            checkInitialized(component)
            if (!component!!.initialized) {
                throw IllegalStateException("Component not initialized: " + component.javaClass)
            }
        }
    }
}
