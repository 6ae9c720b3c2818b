// Stand-in for a shrunk library class used here as a single-value source (kind 15) that calls its
// callable.
package com.yandex.div.core.dagger

import fatal.FatalErrors
import nullsafety.NullChecks
import singles.ObserveOnStage

import java.util.concurrent.Callable

class a_2(val kind: Int, private val callable: Callable<*>) {

    fun subscribe(observer: ObserveOnStage) {
        val value = try {
            NullChecks.requireNonNull(callable.call(), "The callable returned a null value")
        } catch (e: Throwable) {
            FatalErrors.throwIfFatal(e)
            observer.onError(e)
            return
        }
        observer.onSuccess(value)
    }
}
