// Stand-in for Glide's request builder under its shrunk name. There is no network: w(view) puts a
// plain grey placeholder, passed through the requested transformation, into the view.
package com.bumptech.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.widget.ImageView
import imaging.ImageTransformation

class k_2(glide: Any?, manager: b_2, transcodeClass: Class<*>, context: Context) {
    private var transformation: ImageTransformation? = null

    fun x(url: String?): k_2 = this

    fun p(transformation: ImageTransformation): k_2 = apply { this.transformation = transformation }

    fun h(): k_2 = this

    fun w(view: ImageView) {
        val placeholder = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
        placeholder.eraseColor(Color.LTGRAY)
        view.setImageBitmap(transformation?.transform(placeholder) ?: placeholder)
    }
}
