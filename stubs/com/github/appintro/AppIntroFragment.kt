// Stand-in for AppIntro's AppIntroFragment: a slide showing its title, image and description on
// its background colour.
package com.github.appintro

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment

class AppIntroFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val args = arguments
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setBackgroundColor(args.getInt(BACKGROUND_COLOR))
            addView(TextView(context).apply {
                text = args.getCharSequence(TITLE)
                textSize = 24f
                gravity = Gravity.CENTER
            })
            addView(ImageView(context).apply { setImageResource(args.getInt(IMAGE)) })
            addView(TextView(context).apply {
                text = args.getCharSequence(DESCRIPTION)
                gravity = Gravity.CENTER
            })
        }
    }

    companion object {
        private const val TITLE = "title"
        private const val DESCRIPTION = "description"
        private const val IMAGE = "image"
        private const val BACKGROUND_COLOR = "background_color"

        /**
         * Takes only a title, description, image and background colour, while AppIntro's
         * newInstance also takes title and description colours, typefaces and a background
         * drawable.
         */
        @JvmStatic
        fun newInstance(
            title: CharSequence? = null,
            description: CharSequence? = null,
            imageDrawable: Int = 0,
            backgroundColor: Int = 0
        ): AppIntroFragment = AppIntroFragment().apply {
            arguments = Bundle().apply {
                putCharSequence(TITLE, title)
                putCharSequence(DESCRIPTION, description)
                putInt(IMAGE, imageDrawable)
                putInt(BACKGROUND_COLOR, backgroundColor)
            }
        }
    }
}
