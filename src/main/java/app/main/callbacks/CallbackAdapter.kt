/*
 * Wraps a function as a Play Services success listener; each result reaches the function
 * unchanged, whether it arrives through onSuccess or dispatch.
 */
package app.main.callbacks

import com.google.android.gms.tasks.OnSuccessListener

class CallbackAdapter(
    private val callback: (Any?) -> Unit,
    private val id: Int
) : OnSuccessListener<Any?> {

    fun dispatch(result: Any?) {
        when (id) {
            1 -> callback.invoke(result)
            else -> callback.invoke(result)
        }
    }

    override fun onSuccess(result: Any?) {
        callback.invoke(result)
    }
}
