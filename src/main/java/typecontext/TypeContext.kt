package typecontext

import kotlin.reflect.KClass

class TypeContext(private val mappings: Map<KClass<*>, Any>) {
    fun lookup(clazz: KClass<*>): Any? = mappings[clazz]

    companion object {
        val DEFAULT = TypeContext(emptyMap())
    }
}
