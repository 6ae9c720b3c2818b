/*
 * A functional interface that yields a value, possibly null, on demand.
 */
package provider

fun interface Provider {
    fun get(): Any?
}
