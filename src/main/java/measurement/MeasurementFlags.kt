/*
 * Compile-time constant string names for three session flags.
 */
package measurement

object MeasurementFlags {
    const val initialActivityFlag = "session_initial_activity_marker"
    const val referrerFlag = "session_referrer_event"
    const val resetOnTimeout = "reset_session_on_timeout"
}
