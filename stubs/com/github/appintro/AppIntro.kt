// Stand-in for AppIntro's AppIntro activity: shows the added slides one at a time with Skip, Next
// and Done buttons; Next moves on. The transformer and colour transition settings are kept.
package com.github.appintro

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

@Suppress("DEPRECATION")
abstract class AppIntro : AppCompatActivity() {

    private val slides = ArrayList<Fragment>()
    private var current = -1
    private var transformer: AppIntroPageTransformerType? = null
    private var colorTransitions = false
    private lateinit var container: FrameLayout
    private lateinit var skipButton: Button
    private lateinit var nextButton: Button
    private lateinit var doneButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        container = FrameLayout(this).apply { id = View.generateViewId() }
        skipButton = Button(this).apply { setOnClickListener { onSkipPressed(slides[current]) } }
        nextButton = Button(this).apply {
            text = "Next"
            // Only moves forward. There is no swiping or going back, unlike AppIntro, whose slides
            // sit in a swipeable pager.
            setOnClickListener { show(current + 1) }
        }
        doneButton = Button(this).apply { setOnClickListener { onDonePressed(slides[current]) } }
        val bar = LinearLayout(this)
        listOf(skipButton, nextButton, doneButton).forEach {
            bar.addView(it, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(container, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(bar)
        })
    }

    protected fun addSlide(fragment: Fragment) {
        slides.add(fragment)
        if (current < 0) show(0) else updateButtons()
    }

    protected fun setSkipText(text: CharSequence?) {
        skipButton.text = text
    }

    protected fun setDoneText(text: CharSequence?) {
        doneButton.text = text
    }

    /**
     * Only stored and never read, so pages change with no animation, unlike AppIntro, which
     * applies the transformer to its pager.
     */
    protected fun setTransformer(appIntroTransformer: AppIntroPageTransformerType) {
        transformer = appIntroTransformer
    }

    /**
     * Only stored. Slides keep their own colours with no blending, unlike AppIntro, which fades
     * between slide colours when this is enabled.
     */
    protected fun setColorTransitionsEnabled(colorTransitionsEnabled: Boolean) {
        colorTransitions = colorTransitionsEnabled
    }

    protected open fun onSkipPressed(currentFragment: Fragment?) {}

    protected open fun onDonePressed(currentFragment: Fragment?) {}

    private fun updateButtons() {
        nextButton.visibility = if (current < slides.lastIndex) View.VISIBLE else View.GONE
        doneButton.visibility = if (current < slides.lastIndex) View.GONE else View.VISIBLE
    }

    private fun show(index: Int) {
        current = index
        fragmentManager.beginTransaction().replace(container.id, slides[index]).commitNow()
        updateButtons()
    }
}
