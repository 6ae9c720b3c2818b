/*
 * Returns the value as non-null, or throws NullPointerException with the message.
 */
package nullsafety

object NullChecks {

    fun <T> requireNonNull(value: T?, message: String): T {
        if (value == null) throw NullPointerException(message)
        return value
    }
}
