package ops

import app.remote.RemoteSettings

/**
 * Hands a load's outcome to its loader: kind 0 passes the value on as a success, any other kind
 * reports a failure with -1 for both result fields.
 */
class OpConsumer(private val loader: OpLoader, private val kind: Int) {

    fun accept(value: Any?) {
        when (kind) {
            0 -> loader.onResult.invoke(true, value)
            else -> loader.onResult.invoke(false, RemoteSettings(-1, -1))
        }
    }
}
