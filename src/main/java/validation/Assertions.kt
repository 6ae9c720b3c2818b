/*
 * Throws AssertionError with the message when the condition is false.
 */
package validation

object Assertions {
    @JvmStatic
    fun hardAssert(message: String, condition: Boolean) {
        if (!condition) throw AssertionError("hardAssert failed: $message")
    }
}
