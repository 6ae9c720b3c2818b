package singles

import com.yandex.div.core.dagger.a_2

import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicReference

/**
 * Runs the source where it is scheduled; slot holds the scheduled work so it can be cancelled.
 */
class SubscribeOnStage(private val downstream: ObserveOnStage, private val source: a_2) : Runnable {

    val slot = AtomicReference<Future<*>?>()

    val isCancelled: Boolean get() = slot.get()?.isCancelled == true

    override fun run() {
        source.subscribe(downstream)
    }
}
