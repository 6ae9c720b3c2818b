/*
 * Checks used for session work: assertWorkerThread throws unless called on the service's
 * workerLooper thread, and assertInitialized throws until the service marks this component
 * initialized.
 */
package measurement

import android.os.Looper

abstract class SessionComponent(service: MeasurementService) : ServiceComponent(service) {
    fun assertWorkerThread() {
        if (Looper.myLooper() != (service as MeasurementService).workerLooper) {
            throw IllegalStateException("Call expected from worker thread")
        }
    }

    fun assertInitialized() {
        if (!initialized) throw IllegalStateException("Not initialized")
    }
}
