package descriptors

/**
 * Describes a serialized form by its serial name and kind.
 */
open class Descriptor(@JvmField val serialName: String, @JvmField val kind: Any)
