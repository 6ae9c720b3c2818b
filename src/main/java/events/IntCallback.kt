/*
 * Interface with one method, r, taking a single Int argument.
 */
package events

interface IntCallback {
    fun r(p0: Int)
}
