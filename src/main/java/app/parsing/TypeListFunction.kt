/*
 * Builds a native type for a class from a list of type arguments. The arguments are first turned
 * into mappings under the default TypeContext, then handed with a ListFunction to
 * createTypeNative. Mode 0 returns the result directly, and other modes pass a non-null result
 * through d_2.b0.
 */
package app.parsing

import functions.ListFunction
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass
import typecontext.TypeContext
import typing.collectTypeMappings
import typing.createTypeNative

class TypeListFunction(arity: Int, val mode: Int) : Lambda<Any?>(arity), (KClass<*>, List<*>) -> Any? {
    override fun invoke(clazz: KClass<*>, types: List<*>): Any? {
        when (mode) {
            0 -> {
                // The !! makes a null mapping result throw NullPointerException instead of going
                // on with no mappings.
                val mappings = collectTypeMappings(TypeContext.DEFAULT, types, true)!!
                return clazz.createTypeNative(mappings, ListFunction(types, 1))
            }
            else -> {
                val mappings = collectTypeMappings(TypeContext.DEFAULT, types, true)!!
                val result = clazz.createTypeNative(mappings, ListFunction(types, 2))
                return if (result != null) com.bumptech.glide.d_2.b0(result) else null
            }
        }
    }

    companion object {
        @JvmField
        val withoutFallback = TypeListFunction(2, 0)

        @JvmField
        val withFallback = TypeListFunction(2, 1)
    }
}
