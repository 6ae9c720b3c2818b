/*
 * Notified when a task is canceled.
 */
package tasks

interface TaskCancelListener {
    fun onCanceled()
}
