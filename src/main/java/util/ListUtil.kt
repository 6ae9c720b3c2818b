/*
 * Returns a List that holds the array's items in order.
 */
package util

object ListUtil {
    @JvmStatic
    fun <T> listOf(items: Array<T>): List<T> = items.toList()
}
