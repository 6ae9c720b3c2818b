// Stand-in for Material's SnackbarContentLayout: a row whose first child is the message text.
package com.google.android.material.snackbar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

class SnackbarContentLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val messageView: TextView get() = getChildAt(0) as TextView
}
