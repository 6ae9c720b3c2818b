/*
 * Decides whether a single non-null input is acceptable.
 */
package validation

interface ValueValidator {
    fun isAcceptable(input: Any): Boolean
}
