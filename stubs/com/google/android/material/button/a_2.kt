// Stand-in for a Material button callback taking an int.
package com.google.android.material.button

interface a_2 {
    fun e(onDismiss: Int)
}
