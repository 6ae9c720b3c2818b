package serialhelpers

import descriptors.Descriptor

object DescriptorUtil {
    /**
     * Hash of the descriptor's name with its elements' names and kinds.
     */
    @JvmStatic
    fun combine(descriptor: Descriptor, elements: Map<String, Descriptor>): Int {
        var result = descriptor.serialName.hashCode()
        for (element in elements.values) {
            result = 31 * (31 * result + element.serialName.hashCode()) + element.kind.hashCode()
        }
        return result
    }
}
