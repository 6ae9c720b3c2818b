/*
 * Notified with the exception when a task fails.
 */
package tasks

interface TaskFailureListener {
    fun onFailure(exception: Exception)
}
