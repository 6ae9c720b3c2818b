// Stand-in for a shrunk library class with two uses here: kind 15 is a single-value source that
// calls its callable; built from a push message's bundle it reads the notification keys.
package com.yandex.div.core.dagger

import android.os.Bundle

import fatal.FatalErrors
import nullsafety.NullChecks
import singles.ObserveOnStage

import java.util.concurrent.Callable

class a_2 private constructor(val kind: Int, private val callable: Callable<*>?, private val bundle: Bundle?) {

    constructor(kind: Int, callable: Callable<*>) : this(kind, callable, null)

    constructor(bundle: Bundle) : this(0, null, bundle)

    fun subscribe(observer: ObserveOnStage) {
        val value = try {
            NullChecks.requireNonNull(callable!!.call(), "The callable returned a null value")
        } catch (e: Throwable) {
            FatalErrors.throwIfFatal(e)
            observer.onError(e)
            return
        }
        observer.onSuccess(value)
    }

    /** The notification value named key ("title", "body"), under its full or short prefix. */
    fun getString(key: String): String? =
        bundle!!.getString("gcm.notification.$key") ?: bundle.getString("gcm.n.$key")

    companion object {
        /** Whether the bundle carries a notification part. */
        @JvmStatic
        fun C(bundle: Bundle): Boolean =
            "1" == bundle.getString("gcm.n.e") || "1" == bundle.getString("gcm.notification.e")
    }
}
