/*
 * Robolectric tests for the intro and what-is-new slide screens, which find buttons by visible
 * label rather than by id. shown gathers the text views on screen, and click taps the first
 * visible button with a given label. check runs a screen twice, once skipped and once paged with
 * Next to the last slide. The last test checks that MainActivity redirects after an older stored
 * version code.
 */
package com.belvofen.`var`.whatisnew

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.belvofen.`var`.IntroActivity
import com.belvofen.`var`.R
import com.belvofen.`var`.main.MainActivity
import com.bumptech.glide.d_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SlidesTest {

    /**
     * isShown needs this view and every ancestor to be visible, so a hidden group prunes its whole
     * subtree.
     */
    private fun shown(view: View): List<TextView> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun click(activity: Activity, label: String): Boolean {
        // Buttons are TextViews, so shown includes them.
        val button = shown(activity.window.decorView).firstOrNull { it is Button && it.text == label }
        // False when no visible button has that label, which ends the paging loop in check.
        return button?.performClick() ?: false
    }

    private fun assertOpensMain(activity: Activity) {
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    /**
     * titles, skip and done are string resource ids; titles lists the slide titles in the expected
     * order.
     */
    private fun check(type: Class<out Activity>, titles: List<Int>, skip: Int, done: Int) {
        val skipped = Robolectric.buildActivity(type).setup().get()
        assertTrue(click(skipped, skipped.getString(skip)))
        assertOpensMain(skipped)

        val activity = Robolectric.buildActivity(type).setup().get()
        val seen = ArrayList<String>()
        do {
            // The first visible non-button text is taken as the slide's title.
            seen.add(shown(activity.window.decorView).first { it !is Button }.text.toString())
        } while (click(activity, "Next"))
        assertEquals(titles.map { activity.getString(it) }, seen)
        assertTrue(click(activity, activity.getString(done)))
        assertOpensMain(activity)
    }

    @Test
    fun introShowsFourSlidesAndOpensMain() = check(
        IntroActivity::class.java,
        listOf(R.string.intro_title_start, R.string.intro_title_options,
            R.string.intro_title_achievements, R.string.intro_title_credits),
        R.string.action_intro_skip, R.string.action_intro_done
    )

    @Test
    fun whatIsNewShowsSixSlidesInWrittenOrderAndOpensMain() = check(
        WhatIsNew3Activity::class.java,
        listOf(R.string.what_is_new_article_3_title, R.string.what_is_new_article_1_title,
            R.string.what_is_new_article_2_title, R.string.what_is_new_article_6_title,
            R.string.what_is_new_article_4_title, R.string.what_is_new_article_5_title),
        R.string.skip, R.string.done
    )

    @Test
    fun mainScreenOpensWhatIsNewAfterAnUpdate() {
        d_2.sharedPreferencesManager.getPreferences().edit().putInt("PREF_KEY_VERSION_CODE", 12).apply()
        val main = Robolectric.buildActivity(MainActivity::class.java).create().get()
        assertEquals(WhatIsNew3Activity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)
        // A second create starts nothing, so the redirect does not repeat.
        assertNull(shadowOf(Robolectric.buildActivity(MainActivity::class.java).create().get()).nextStartedActivity)
    }
}
