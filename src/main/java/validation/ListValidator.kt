/*
 * Decides whether a whole list is valid.
 */
package validation

interface ListValidator {
    fun isValid(list: List<*>): Boolean
}
