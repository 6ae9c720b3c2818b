// Stand-in for Material's MaterialShapeDrawable: a rounded rectangle whose corners scale with the interpolation.
package com.google.android.material.shape

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

class MaterialShapeDrawable(var cornerSize: Float) : Drawable() {
    class State {
        var interpolation = 1f
    }

    val drawableState = State()
    var pathDirty = true
    private val path = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun draw(canvas: Canvas) {
        // There is no onBoundsChange here, so the path is rebuilt only when pathDirty is set from
        // outside. Material's drawable marks it dirty itself when its bounds change.
        if (pathDirty) {
            val radius = cornerSize * drawableState.interpolation
            path.reset()
            path.addRoundRect(RectF(bounds), radius, radius, Path.Direction.CW)
            pathDirty = false
        }
        canvas.drawPath(path, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
