/*
 * Shared KClass map; lookup returns the matching entry, or null when there is none.
 */
package mapping

import kotlin.reflect.KClass

object TypeMappings {
    val byClass = HashMap<KClass<*>, Any>()

    fun lookup(clazz: KClass<*>): Any? = byClass[clazz]
}
