package mainscreen

import android.util.Log

import ops.OpConsumer

/**
 * Feeds a value (kind 1) or an error (any other kind, logged first) to its consumer.
 */
class ConsumerAdapter(private val consumer: OpConsumer, private val kind: Int) {

    fun accept(value: Any?) {
        if (kind != 1) Log.w("ConsumerAdapter", "Load failed", value as? Throwable)
        consumer.accept(value)
    }
}
