/*
 * Single-method interface that returns an object for a given Class.
 */
package container

fun interface ComponentContainer {
    fun get(type: Class<*>): Any
}
