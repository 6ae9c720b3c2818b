/*
 * Follows the Android Binder interface pattern. Stub registers itself under DESCRIPTOR, so
 * asInterface returns that local object when the binder lives in this process, and otherwise wraps
 * the remote binder in a Proxy.
 */
package io.appmetrica.analytics.identifiers.impl

import android.os.Binder
import android.os.IBinder
import android.os.IInterface

interface ServiceBinders : IInterface {

    abstract class Stub : Binder(), ServiceBinders {
        init {
            attachInterface(this, DESCRIPTOR)
        }

        override fun asBinder(): IBinder = this

        companion object {
            const val DESCRIPTOR = "io.appmetrica.analytics.identifiers.impl.ServiceBinders"

            fun asInterface(binder: IBinder): ServiceBinders =
                binder.queryLocalInterface(DESCRIPTOR) as? ServiceBinders ?: Proxy(binder)
        }
    }

    class Proxy(private val remote: IBinder) : ServiceBinders {
        override fun asBinder(): IBinder = remote
    }
}
