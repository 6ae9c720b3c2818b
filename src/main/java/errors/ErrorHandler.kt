/*
 * Single callback that receives an Exception through onSetupError.
 */
package errors

interface ErrorHandler {
    fun onSetupError(exception: Exception)
}
