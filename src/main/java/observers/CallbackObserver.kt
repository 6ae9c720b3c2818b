/*
 * Forwards a success value or an error to the matching ConsumerAdapter's accept.
 */
package observers

import mainscreen.ConsumerAdapter

class CallbackObserver(private val onSuccess: ConsumerAdapter, private val onError: ConsumerAdapter) {

    fun onSuccess(value: Any?) = onSuccess.accept(value)

    fun onError(error: Throwable) = onError.accept(error)
}
