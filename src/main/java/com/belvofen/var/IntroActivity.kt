/*
 * Shows a four-page onboarding carousel before the main screen. Slides appear in the order they
 * are added, each with its own background colour, and with colour transitions enabled the
 * background blends between neighbouring colours while paging. Done and Skip both end by opening
 * the main screen.
 */
package com.belvofen.`var`

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.belvofen.`var`.main.MainActivity
import com.github.appintro.AppIntro
import com.github.appintro.AppIntroFragment
import com.github.appintro.AppIntroPageTransformerType

import colors.ColorResolver

class IntroActivity : AppIntro() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        addSlide(AppIntroFragment.newInstance(
            title = getString(R.string.intro_title_start),
            description = getString(R.string.intro_description_start),
            imageDrawable = R.drawable.pic_intro_1, backgroundColor = ColorResolver
                .getColor(applicationContext, R.color.introSlide1BG)
        ))
        addSlide(AppIntroFragment.newInstance(
            title = getString(R.string.intro_title_options),
            description = getString(R.string.intro_description_options),
            imageDrawable = R.drawable.pic_intro_2, backgroundColor = ColorResolver
                .getColor(applicationContext, R.color.introSlide2BG)
        ))
        addSlide(AppIntroFragment.newInstance(
            title = getString(R.string.intro_title_achievements),
            description = getString(R.string.intro_description_achievements),
            imageDrawable = R.drawable.pic_intro_3, backgroundColor = ColorResolver
                .getColor(applicationContext, R.color.introSlide3BG)
        ))
        addSlide(AppIntroFragment.newInstance(
            title = getString(R.string.intro_title_credits),
            description = getString(R.string.intro_description_credits),
            imageDrawable = R.drawable.pic_intro_4, backgroundColor = ColorResolver
                .getColor(applicationContext, R.color.introSlide4BG)
        ))
        setSkipText(getString(R.string.action_intro_skip))
        setDoneText(getString(R.string.action_intro_done))
        // The factors differ in sign and size, so title, image and description slide at different
        // rates while a page is swiped, the image moving against the other two.
        setTransformer(AppIntroPageTransformerType.Parallax(
            titleParallaxFactor = 1.0,
            imageParallaxFactor = -1.0,
            descriptionParallaxFactor = 2.0
        ))
        setColorTransitionsEnabled(true)
    }

    /**
     * super runs the library's own handling first; then the main screen is started and finish()
     * drops the intro from the back stack, so Back there does not return to it.
     */
    override fun onDonePressed(currentFragment: Fragment?) {
        super.onDonePressed(currentFragment)
        startActivity(Intent(this,
            MainActivity::class.java))
        finish()
    }

    /**
     * Skipping ends the same way as Done, so a user who skips still lands on the main screen.
     */
    override fun onSkipPressed(currentFragment: Fragment?) {
        super.onSkipPressed(currentFragment)
        startActivity(Intent(this,
            MainActivity::class.java))
        finish()
    }
}
