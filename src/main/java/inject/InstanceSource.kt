package inject

/**
 * Hands out the instance it provides on each get().
 */
fun interface InstanceSource {
    fun get(): Any?
}
