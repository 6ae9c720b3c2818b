// Stand-in for Material's TextInputLayout: a vertical layout with its collapsing hint helper.
package com.google.android.material.textfield

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.google.android.material.internal.CollapsingTextHelper

class TextInputLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    val collapsingTextHelper = CollapsingTextHelper(this)

    init {
        orientation = VERTICAL
    }
}
