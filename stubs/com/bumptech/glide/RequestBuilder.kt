// Stand-in for Glide's RequestBuilder. There is no network: into(view) puts a plain grey
// placeholder, passed through the requested transformation, into the view.
package com.bumptech.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.widget.ImageView
import imaging.ImageTransformation

class RequestBuilder(glide: Any?, manager: RequestManager, transcodeClass: Class<*>, context: Context) {
    private var transformation: ImageTransformation? = null

    fun load(url: String?): RequestBuilder = this

    fun transform(transformation: ImageTransformation): RequestBuilder = apply { this.transformation = transformation }

    fun h(): RequestBuilder = this

    fun into(view: ImageView) {
        val placeholder = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
        placeholder.eraseColor(Color.LTGRAY)
        view.setImageBitmap(transformation?.transform(placeholder) ?: placeholder)
    }
}
