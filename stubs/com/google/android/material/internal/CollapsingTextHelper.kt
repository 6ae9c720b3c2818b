// Stand-in for Material's CollapsingTextHelper: keeps the hint's expansion and redraws its view on change.
package com.google.android.material.internal

import android.view.View

class CollapsingTextHelper(private val view: View) {
    var expansionFraction = 0f
        private set

    fun setExpansionFraction(fraction: Float) {
        val value = fraction.coerceIn(0f, 1f)
        if (value != expansionFraction) {
            expansionFraction = value
            view.invalidate()
        }
    }
}
