/*
 * Has one shared DEFAULT instance, created in its companion.
 */
package typecontext

class TypeContext {
    companion object {
        val DEFAULT = TypeContext()
    }
}
