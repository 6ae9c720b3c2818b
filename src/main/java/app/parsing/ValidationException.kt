/*
 * Open IllegalArgumentException subtype carrying a message and a cause, either of which may be
 * null.
 */
package app.parsing

open class ValidationException(message: String?, cause: Throwable?) : IllegalArgumentException(message, cause)
