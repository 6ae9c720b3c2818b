/*
 * Turns a bound service's IBinder into a ServiceBinders interface through its AIDL stub.
 */
package io.appmetrica.analytics.identifiers.impl

import android.os.IBinder

internal object IdentifierBinderMapper : (IBinder) -> ServiceBinders? {
    /**
     * Being a function object, it can be passed wherever an IBinder mapper is expected.
     */
    override fun invoke(binder: IBinder): ServiceBinders? =
        ServiceBinders.Stub.asInterface(binder)
}
