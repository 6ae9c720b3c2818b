/*
 * Formatters that prefix an item with Error or Warning; a Throwable is shown as its class name and
 * message.
 */
package app.diagnostics

object ErrorFormatters {
    val errorLine: (Any?) -> CharSequence = { "Error: " + describe(it) }
    val warningLine: (Any?) -> CharSequence = { "Warning: " + describe(it) }

    private fun describe(item: Any?): String =
        if (item is Throwable) "${item.javaClass.simpleName}: ${item.message}" else item.toString()
}
