/*
 * invoke returns the classifier of the first element; an empty types list throws
 * IndexOutOfBoundsException.
 */
package functions

import kotlin.reflect.KType

class ListFunction(val types: List<*>, val mode: Int) : () -> Any? {
    override fun invoke(): Any? = (types[0] as KType).classifier
}
