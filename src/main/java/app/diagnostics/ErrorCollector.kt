/*
 * Keeps every logged Throwable, in order, in an unbounded public list.
 */
package app.diagnostics

class ErrorCollector {
    val errors = ArrayList<Throwable>()

    fun logError(error: Throwable) {
        errors.add(error)
    }
}
