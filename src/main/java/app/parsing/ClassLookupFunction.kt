/*
 * Resolves a class to a mapped value by trying TypeMappings first and then
 * FallbackMappings.byClass. Mode 0 returns that value as it is, and any other mode passes a
 * non-null value through d_2.b0.
 */
package app.parsing

import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass
import mapping.FallbackMappings
import mapping.TypeMappings

class ClassLookupFunction(arity: Int, val mode: Int) : Lambda<Any?>(arity), (KClass<*>) -> Any? {
    override fun invoke(clazz: KClass<*>): Any? {
        when (mode) {
            0 -> return TypeMappings.lookup(clazz) ?: FallbackMappings.byClass[clazz]
            else -> {
                val result = TypeMappings.lookup(clazz) ?: FallbackMappings.byClass[clazz]
                // When both lookups give null, the result stays null and the wrapping call is
                // skipped.
                return if (result != null) com.bumptech.glide.d_2.b0(result) else null
            }
        }
    }

    companion object {
        @JvmField
        val plain = ClassLookupFunction(1, 0)

        @JvmField
        val withFallbackMapping = ClassLookupFunction(1, 1)
    }
}
