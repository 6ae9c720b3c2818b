/*
 * Notified with a task's result, possibly null, when the task succeeds.
 */
package tasks

interface TaskSuccessListener {
    fun onSuccess(result: Any?)
}
