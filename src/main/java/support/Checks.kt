/*
 * Always throws IllegalStateException, naming the unexpected callback value.
 */
package support

object Checks {
    @JvmStatic
    fun reject(value: Any?) {
        throw IllegalStateException("Unexpected player callback: $value")
    }
}
