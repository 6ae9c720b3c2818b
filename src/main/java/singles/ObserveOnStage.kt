package singles

import observers.CallbackObserver

import java.util.concurrent.Executor

/**
 * Moves the source's outcome onto scheduler; nothing is delivered once the upstream work is
 * cancelled.
 */
class ObserveOnStage(private val downstream: CallbackObserver, private val scheduler: Executor) {

    private var upstream: SubscribeOnStage? = null

    fun attach(upstream: SubscribeOnStage) {
        this.upstream = upstream
    }

    fun onSuccess(value: Any?) = deliver { downstream.onSuccess(value) }

    fun onError(error: Throwable) = deliver { downstream.onError(error) }

    private fun deliver(action: () -> Unit) {
        scheduler.execute {
            if (upstream?.isCancelled != true) action()
        }
    }
}
