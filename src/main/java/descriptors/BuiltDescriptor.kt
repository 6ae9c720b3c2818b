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

/** Builds the descriptor named serialName, its elements added in order by builder. */
fun buildSerialDescriptor(serialName: String, kind: Any, typeParameters: Array<Descriptor?>, builder: (MutableMap<String, Descriptor>) -> Unit) =
    BuiltDescriptor(serialName, kind, typeParameters, LinkedHashMap<String, Descriptor>().also(builder))
