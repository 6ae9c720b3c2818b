// Stand-in for the progress-views library's ProgressWheel: a ring swept to y percent.
package com.app.progresviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class ProgressWheel(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var y = 0
    private val ring = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(0x15, 0x65, 0xC0)
        style = Paint.Style.STROKE
        strokeWidth = 12f
    }

    override fun onDraw(canvas: Canvas) {
        val r = RectF(6f, 6f, width - 6f, height - 6f)
        canvas.drawArc(r, -90f, 360f * y.coerceIn(0, 100) / 100, false, ring)
    }
}
