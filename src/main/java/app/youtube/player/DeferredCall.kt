package app.youtube.player

import descriptors.Descriptor
import serialization.PolymorphicSerial
import kotlin.jvm.internal.Lambda

/**
 * Adds a descriptor's elements; kind 8 gives a polymorphic form its "type" name and its "value".
 */
class DeferredCall(@JvmField val kind: Int, @JvmField val source: Any?) : Lambda<Unit>(1),
    (MutableMap<String, Descriptor>) -> Unit {

    override fun invoke(elements: MutableMap<String, Descriptor>) {
        val serial = source as PolymorphicSerial
        elements["type"] = Descriptor("kotlin.String", "STRING")
        elements["value"] = Descriptor("kotlinx.serialization.Polymorphic<" + serial.baseClass.simpleName + ">", "CONTEXTUAL")
    }
}
