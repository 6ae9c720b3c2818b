/*
 * Keeps a duration and holds its BarManager callback only through a weak reference.
 */
package bars

import queue.BarManager
import java.lang.ref.WeakReference

class BarRecord(var duration: Int, callback: BarManager.Callback?) {
    val callbackRef = WeakReference(callback)
}
