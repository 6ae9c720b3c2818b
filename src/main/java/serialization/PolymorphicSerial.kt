package serialization

import kotlin.reflect.KClass

/**
 * Serializes values of baseClass and its subclasses.
 */
class PolymorphicSerial(@JvmField val baseClass: KClass<*>)
