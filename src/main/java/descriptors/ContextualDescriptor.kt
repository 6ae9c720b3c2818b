package descriptors

import kotlin.reflect.KClass

/**
 * original bound to the class it describes, named "original<Class>".
 */
class ContextualDescriptor(@JvmField val original: Descriptor, @JvmField val context: KClass<*>) :
    Descriptor(original.serialName + "<" + context.simpleName + ">", original.kind)
