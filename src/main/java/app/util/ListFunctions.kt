/*
 * List helpers. join treats a null prefix or postfix as empty, appends "..." once limit items have
 * been joined, and joins every item when limit is negative.
 */
package app.util

object ListFunctions {
    fun copyItems(items: List<*>): List<Any?> = ArrayList(items)

    fun lastItems(items: List<*>, count: Int): List<Any?> = items.takeLast(count)

    fun join(
        items: List<*>,
        separator: String,
        prefix: String?,
        postfix: String?,
        transform: (Any?) -> CharSequence,
        limit: Int
    ): String = items.joinToString(separator, prefix ?: "", postfix ?: "", limit, "...", transform)
}
