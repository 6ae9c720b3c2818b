/*
 * Implemented by types that report their priority as an integer.
 */
package ordering

interface Prioritized {
    fun getPriority(): Int
}
