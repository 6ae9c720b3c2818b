/*
 * Throws NullPointerException with the message when the value is null.
 */
package preconditions

object Checks {
    fun checkNotNull(value: Any?, message: String) {
        if (value == null) throw NullPointerException(message)
    }
}
