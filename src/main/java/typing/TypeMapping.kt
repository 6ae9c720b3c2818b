/*
 * Resolves Kotlin types to mappings through TypeMappings and, optionally, FallbackMappings. It
 * also builds a TypeMapping for array classes or for classes given one argument per type
 * parameter.
 */
package typing

import kotlin.reflect.KClass
import kotlin.reflect.KType
import mapping.FallbackMappings
import mapping.TypeMappings
import typecontext.TypeContext

data class TypeMapping(val clazz: KClass<*>, val arguments: List<Any>, val element: Any?)

fun collectTypeMappings(context: TypeContext, types: List<*>, useFallbackMappings: Boolean): List<Any>? =
    types.map {
        /**
         * If any single type has no class or no mapping, the whole result is null.
         */
        val clazz = (it as KType).classifier as? KClass<*> ?: return null
        TypeMappings.lookup(clazz)
            ?: (if (useFallbackMappings) FallbackMappings.byClass[clazz] else null) ?: return null
    }

fun KClass<*>.createTypeNative(arguments: List<Any>, element: () -> Any?): Any? = when {
    java.isArray -> TypeMapping(this, arguments, element())
    java.typeParameters.size == arguments.size -> TypeMapping(this, arguments, null)
    else -> null
}
