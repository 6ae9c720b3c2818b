/*
 * Shows a six-slide AppIntro tour of new features, where each slide has its own title, subtitle,
 * image and background colour. onCreate adds the slides, sets the skip and done labels, and turns
 * on a parallax page transformer and colour transitions. Skipping and finishing both start
 * MainActivity and close this screen.
 */
package com.belvofen.`var`.whatisnew

import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.belvofen.`var`.R
import com.belvofen.`var`.main.MainActivity
import com.github.appintro.AppIntro
import com.github.appintro.AppIntroFragment
import com.github.appintro.AppIntroPageTransformerType

class WhatIsNew3Activity : AppIntro() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Slides appear in the order they are added, so the article numbers run 3, 1, 2, 6, 4, 5
        // on screen. Reordering these calls reorders the pages.
        addSlide(
            AppIntroFragment.newInstance(
                title = getString(R.string.what_is_new_article_3_title),
                description = getString(R.string.what_is_new_article_3_subtitle),
                imageDrawable = R.drawable.img_what_is_new_no_data,
                backgroundColor = ContextCompat.getColor(applicationContext, R.color.what_is_new_background)
            )
        )

        addSlide(
            AppIntroFragment.newInstance(
                title = getString(R.string.what_is_new_article_1_title),
                description = getString(R.string.what_is_new_article_1_subtitle),
                imageDrawable = R.drawable.img_what_is_new_equation,
                backgroundColor = ContextCompat.getColor(applicationContext, R.color.what_is_new_background_2)
            )
        )

        addSlide(
            AppIntroFragment.newInstance(
                title = getString(R.string.what_is_new_article_2_title),
                description = getString(R.string.what_is_new_article_2_subtitle),
                imageDrawable = R.drawable.img_what_is_new_final,
                backgroundColor = ContextCompat.getColor(applicationContext, R.color.what_is_new_background_3)
            )
        )

        addSlide(
            AppIntroFragment.newInstance(
                title = getString(R.string.what_is_new_article_6_title),
                description = getString(R.string.what_is_new_article_6_subtitle),
                imageDrawable = R.drawable.img_what_is_new_charts,
                backgroundColor = ContextCompat.getColor(applicationContext, R.color.what_is_new_background_4)
            )
        )

        addSlide(
            AppIntroFragment.newInstance(
                title = getString(R.string.what_is_new_article_4_title),
                description = getString(R.string.what_is_new_article_4_subtitle),
                imageDrawable = R.drawable.img_what_is_new_stats,
                backgroundColor = ContextCompat.getColor(applicationContext, R.color.what_is_new_background_5)
            )
        )

        addSlide(
            AppIntroFragment.newInstance(
                title = getString(R.string.what_is_new_article_5_title),
                description = getString(R.string.what_is_new_article_5_subtitle),
                imageDrawable = R.drawable.img_what_is_new_icons,
                backgroundColor = ContextCompat.getColor(applicationContext, R.color.what_is_new_background_6)
            )
        )

        setSkipText(getString(R.string.skip))
        setDoneText(getString(R.string.done))

        // The Parallax arguments are the title, image and description factors. The negative image
        // factor moves the image against the swipe, and the description factor is double the
        // title's.
        setTransformer(AppIntroPageTransformerType.Parallax(1.0, -1.0, 2.0))
        setColorTransitionsEnabled(true)
    }

    /**
     * Calls super first, then opens MainActivity and finishes, so pressing back does not return to
     * the intro.
     */
    override fun onSkipPressed(currentFragment: Fragment?) {
        super.onSkipPressed(currentFragment)
        startActivity(
            Intent(this, MainActivity::class.java)
        )
        finish()
    }

    /**
     * Exits the same way as skipping, so both buttons land on MainActivity with this screen
     * removed from the back stack.
     */
    override fun onDonePressed(currentFragment: Fragment?) {
        super.onDonePressed(currentFragment)
        startActivity(
            Intent(this, MainActivity::class.java)
        )
        finish()
    }
}
