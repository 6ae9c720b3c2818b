package descriptors

/**
 * The kind of a polymorphic form open to any subclass.
 */
class OpenKind private constructor() {
    override fun toString() = "OPEN"

    companion object {
        @JvmField
        val INSTANCE = OpenKind()
    }
}
