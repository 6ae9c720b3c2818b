/*
 * An exception that carries a message, an optional id and a cause.
 */
package sqlerrors

class StatementError(message: String, val id: String?, cause: Throwable) : Exception(message, cause)
