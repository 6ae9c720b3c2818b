// Stand-in for the material library's listener of a finished gms task.
package com.google.android.material.textfield

import com.google.android.gms.tasks.Task

interface v_2 {
    fun onComplete(task: Task<*>)
}
