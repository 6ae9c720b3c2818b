/*
 * Receives an error event's name and Bundle, both of which may be null.
 */
package measurement

import android.os.Bundle

interface ErrorEventCallback {
    fun onErrorEvent(name: String?, bundle: Bundle?)
}
