// Stand-in for Google Play services' OnCompleteListener: told when a task has finished.
package com.google.android.gms.tasks

interface OnCompleteListener {
    fun onComplete(task: Task<*>)
}
