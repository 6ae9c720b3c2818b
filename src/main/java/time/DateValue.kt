package time

import java.util.TimeZone

/**
 * A point in time as milliseconds since the epoch, read in ZONE.
 */
class DateValue(@JvmField val millis: Long) {
    companion object {
        @JvmField
        val ZONE: TimeZone = TimeZone.getTimeZone("UTC")
    }
}
