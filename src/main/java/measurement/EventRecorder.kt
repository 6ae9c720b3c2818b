package measurement

import android.os.Bundle

/**
 * Records user properties and events into the service's storage.
 */
class EventRecorder(service: MeasurementService) : ServiceComponent(service) {
    fun setUserProperty(timestamp: Long, value: Any?, origin: String, name: String) {
        (service as MeasurementService).storage().userProperties[name] = value
    }

    fun logEvent(timestamp: Long, params: Bundle, origin: String, name: String) {
        logEventInternal(origin, name, params, false, true, timestamp)
    }

    /**
     * Events are dropped while measurement is disabled unless [ignoreEnabled] is set.
     */
    fun logEventInternal(
        origin: String,
        name: String,
        params: Bundle?,
        ignoreEnabled: Boolean,
        internal: Boolean,
        timestamp: Long,
    ) {
        val app = service as MeasurementService
        if (!ignoreEnabled && !app.isEnabled()) return
        app.storage().events.add(MeasurementService.Event(origin, name, params ?: Bundle(), timestamp))
    }
}
