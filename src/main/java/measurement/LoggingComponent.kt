/*
 * Every Level writes through the same write routine, which sends text to logcat under TAG, to the
 * shared serviceLog list, or to both, according to the Level's two flags. verbose, debug and info
 * reach logcat only.
 */
package measurement

import android.util.Log

/**
 * The measurement logger. Service levels only keep their messages for the service, internal levels
 * only print them; plain warnings and errors do both.
 */
class LoggingComponent(service: MeasurementService) : ServiceComponent(service) {
    /**
     * Grows with every message from a level that writes to the service, and nothing here trims it.
     */
    val serviceLog = ArrayList<String>()
    val verbose = Level(Log.VERBOSE, true, false)
    val debug = Level(Log.DEBUG, true, false)
    val info = Level(Log.INFO, true, false)
    val warn = Level(Log.WARN, true, true)
    val serviceWarn = Level(Log.WARN, false, true)
    val internalWarn = Level(Log.WARN, true, false)
    val error = Level(Log.ERROR, true, true)
    val serviceError = Level(Log.ERROR, false, true)
    val internalError = Level(Log.ERROR, true, false)

    inner class Level(private val priority: Int, private val toLogcat: Boolean, private val toService: Boolean) {
        fun log(message: String?) = write(message)

        // Argument order differs between methods: logOne and logTwo take an argument before the
        // message.
        fun logOne(arg: Any?, message: String?) = write(message, arg)

        fun logTwo(arg1: Any?, message: String?, arg2: Any?) = write(message, arg1, arg2)

        fun logThree(message: String?, arg1: Any?, arg2: Any?, arg3: Any?) = write(message, arg1, arg2, arg3)

        private fun write(message: String?, vararg args: Any?) {
            // For example, logTwo(1, "x", 2) gives "x: 1, 2", and log(null) gives "null".
            val text = if (args.isEmpty()) message.toString() else message + ": " + args.joinToString(", ")
            if (toLogcat) Log.println(priority, TAG, text)
            if (toService) serviceLog.add(text)
        }
    }

    companion object {
        const val TAG = "Measurement"
    }
}
