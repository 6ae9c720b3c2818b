package measurement

/**
 * A part of the measurement service; the service marks it initialized once all its parts exist.
 */
open class ServiceComponent(val service: Any) {
    var initialized = false
}
