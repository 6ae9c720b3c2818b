/*
 * fail logs a warning naming the value's class, or null if the value is null.
 */
package checks

import android.util.Log

object Casts {
    fun fail(value: Any?) {
        Log.w("Casts", "Unexpected value: ${value?.javaClass?.name}")
    }
}
