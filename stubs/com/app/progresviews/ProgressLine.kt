// Stand-in for the progress-views library's ProgressLine: a horizontal bar filled to v with its percent text.
package com.app.progresviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class ProgressLine(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var t = 0
    var v = 0f
    var label = "0%"
    private val track = Paint().apply { color = Color.LTGRAY }
    private val fill = Paint().apply { color = Color.rgb(0x2E, 0x7D, 0x32) }
    private val text = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK; textSize = 32f }

    fun a() {
        if (t < 0) t = 0
    }

    fun b() {
        label = "$t%"
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        val h = height.toFloat()
        canvas.drawRect(0f, 0f, w, h, track)
        canvas.drawRect(0f, 0f, w * v, h, fill)
        canvas.drawText(label, 8f, h / 2 + text.textSize / 3, text)
    }
}
