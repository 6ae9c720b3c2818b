// Stand-in for Google Play services' Task: completes once with a result or an exception and hands
// it to the listeners on their executors.
package com.google.android.gms.tasks

import java.util.concurrent.Executor

class Task<T> {

    private var complete = false
    private var result: T? = null
    var exception: Exception? = null
        private set
    private val waiting = ArrayList<() -> Unit>()

    val isSuccessful: Boolean get() = complete && exception == null

    /**
     * Public on the task here. In Play services, Task has no setResult, and the result is set
     * through a TaskCompletionSource.
     */
    fun setResult(value: T) = finish { result = value }

    fun setException(e: Exception) = finish { exception = e }

    private fun finish(set: () -> Unit) {
        check(!complete) { "Task is already complete" }
        set()
        complete = true
        waiting.forEach { it() }
        waiting.clear()
    }

    private fun whenComplete(action: () -> Unit) {
        if (complete) action() else waiting.add(action)
    }

    @Suppress("UNCHECKED_CAST")
    fun addOnSuccessListener(executor: Executor, listener: OnSuccessListener<in T>): Task<T> {
        whenComplete { if (exception == null) executor.execute { listener.onSuccess(result as T) } }
        return this
    }

    fun addOnFailureListener(executor: Executor, listener: OnFailureListener): Task<T> {
        whenComplete { exception?.let { e -> executor.execute { listener.onFailure(e) } } }
        return this
    }
}
