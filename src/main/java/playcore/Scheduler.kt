/*
 * Posts work to the main thread's looper; MAIN is the only constant.
 */
package playcore

import android.os.Handler
import android.os.Looper

enum class Scheduler {
    MAIN;

    fun post(action: () -> Unit) {
        Handler(Looper.getMainLooper()).post(action)
    }
}
