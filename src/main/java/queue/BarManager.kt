/*
 * Shows one bar record at a time. showNext promotes next to current, calls its callback's show and
 * schedules a timeout message that cancels the record with event 2. The timeout handler and
 * onDismissed hold lock while they change state.
 */
package queue

import android.os.Handler
import android.os.Looper
import android.os.Message
import bars.BarRecord

/**
 * Shows one bar at a time: current until its duration runs out or it is cancelled, then next.
 */
class BarManager private constructor() {

    interface Callback {
        fun show()
        fun dismiss(event: Int)
    }

    val lock = Any()
    var current: BarRecord? = null
    var next: BarRecord? = null
    val handler = Handler(Looper.getMainLooper()) { message ->
        synchronized(lock) { cancel(message.obj as BarRecord, 2) }
        true
    }

    /**
     * An identity check: only the exact callback of the current record counts.
     */
    fun isCurrent(callback: Callback?) = callback != null && current?.callbackRef?.get() === callback

    fun scheduleTimeout(record: BarRecord) {
        // -2 never times out, -1 waits 1500 ms, other values of zero or below wait 2750 ms and
        // positive values wait their own value; for example, 0 waits 2750 and 4000 waits 4000.
        if (record.duration == -2) return
        val millis = when {
            record.duration > 0 -> record.duration
            record.duration == -1 -> 1500
            else -> 2750
        }
        // Removes any earlier timeout for this record, so only the new timeout fires.
        handler.removeCallbacksAndMessages(record)
        handler.sendMessageDelayed(Message.obtain(handler, 0, record), millis.toLong())
    }

    fun cancel(record: BarRecord, event: Int): Boolean {
        // Returns false when the callback is gone, and nothing is dismissed.
        val callback = record.callbackRef.get() ?: return false
        handler.removeCallbacksAndMessages(record)
        callback.dismiss(event)
        return true
    }

    fun showNext() {
        val record = next ?: return
        current = record
        next = null
        val callback = record.callbackRef.get()
        if (callback == null) {
            current = null
            return
        }
        callback.show()
        scheduleTimeout(record)
    }

    fun onDismissed(callback: Callback) {
        synchronized(lock) {
            // A dismissal from any callback other than the current one leaves the queue unchanged.
            if (isCurrent(callback)) {
                current = null
                showNext()
            }
        }
    }

    companion object {
        private var instance: BarManager? = null

        @JvmStatic
        fun getInstance() = instance ?: BarManager().also { instance = it }
    }
}
