/*
 * Two callbacks: a PresenterException on failure, or an Exception on cancellation.
 */
package listeners

import app.errors.PresenterException

interface FailureListener {
    fun onFailure(result: PresenterException)

    fun onCancelled(exception: Exception)
}
