// Stand-in for Firebase's executors registrar: its background, blocking and lite scheduled executors, each made on first use.
package com.google.firebase.concurrent

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.function.Supplier

object ExecutorsRegistrar {
    val a = made { Executors.newScheduledThreadPool(Runtime.getRuntime().availableProcessors()) }
    val b = made { Executors.newScheduledThreadPool(4) }
    val c = made { Executors.newScheduledThreadPool(2) }

    private fun made(make: () -> ScheduledExecutorService): Supplier<ScheduledExecutorService> {
        val executor = lazy(make)
        return Supplier { executor.value }
    }
}
