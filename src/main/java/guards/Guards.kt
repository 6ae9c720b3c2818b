/*
 * checkNotNull throws a bare NullPointerException for null and returns otherwise.
 */
package guards

object Guards {
    fun checkNotNull(value: Any?) {
        if (value == null) throw NullPointerException()
    }
}
