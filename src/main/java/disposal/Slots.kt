package disposal

import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicReference

object Slots {

    /**
     * Puts handle into slot; a slot already cancelled keeps its state and cancels handle too.
     */
    fun replace(slot: AtomicReference<Future<*>?>, handle: Future<*>): Boolean {
        val current = slot.get()
        if (current != null && current.isCancelled) {
            handle.cancel(true)
            return false
        }
        slot.set(handle)
        return true
    }
}
