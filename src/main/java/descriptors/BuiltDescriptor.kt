package descriptors

/**
 * A descriptor built from its type parameters and its named elements, in order.
 */
class BuiltDescriptor(
    serialName: String,
    kind: Any,
    @JvmField val typeParameters: Array<Descriptor?>,
    @JvmField val elements: Map<String, Descriptor>
) : Descriptor(serialName, kind)
