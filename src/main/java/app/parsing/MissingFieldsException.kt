/*
 * A validation failure that carries the names of the fields found missing.
 */
package app.parsing

class MissingFieldsException(
    val missingFields: List<String>,
    message: String?,
    cause: MissingFieldsException?
) : ValidationException(message, cause)
