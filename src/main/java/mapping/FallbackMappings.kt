/*
 * Shared, unsynchronized map from KClass to any object, empty at start.
 */
package mapping

import kotlin.reflect.KClass

object FallbackMappings {
    val byClass = HashMap<KClass<*>, Any>()
}
