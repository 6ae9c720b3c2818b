/*
 * Draws a source bitmap through a clamped shader into a new square bitmap, as a filled circle.
 */
package imaging

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader

/**
 * Crops a logo to the largest centred circle.
 */
class ImageTransformation {
    fun transform(source: Bitmap): Bitmap {
        // A 200x100 source gives a 100x100 result with radius 50; pixels outside the circle stay
        // transparent.
        val size = minOf(source.width, source.height)
        val result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val radius = size / 2f
        Canvas(result).drawCircle(radius, radius, radius, paint)
        return result
    }
}
