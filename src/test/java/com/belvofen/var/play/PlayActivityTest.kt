/*
 * Robolectric tests that drive PlayActivity: start fills MainView.matches before building the
 * activity, which then loads those events. Each start and click idles the main looper so posted
 * work has run before the asserts. The tests follow a round through button texts, view visibility,
 * the newest snackbar message, MatchStats and the loader index.
 */
package com.belvofen.`var`.play

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.match.MatchEvent
import app.match.MatchEvents
import com.belvofen.`var`.R
import com.google.android.material.snackbar.SnackbarContentLayout
import com.yandex.mobile.ads.common.AdRequestError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import outcome.MatchOutcome
import stats.MatchStats
import tournamentcore.MainView
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlayActivityTest {

    /**
     * Fetched anew on each use; idle runs every task already queued on the main thread without
     * moving the clock.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    /**
     * Indexes pick built-in events: start(3, 0, 1) plays events[3], events[0] and events[1] in
     * that order.
     */
    private fun start(vararg events: Int) = start(events.map { MatchEvents.events[it] })

    private fun start(events: List<MatchEvent>): PlayActivity {
        // Cleared first because the list is shared state that an earlier test may have filled.
        MainView.matches.clear()
        MainView.matches.addAll(events)
        return Robolectric.buildActivity(PlayActivity::class.java).setup().get().also { looper.idle() }
    }

    private fun PlayActivity.click(id: Int) {
        findViewById<View>(id).performClick()
        looper.idle()
    }

    /**
     * Takes the content view's last child as the newest snackbar; with no snackbar shown, the cast
     * fails.
     */
    private fun PlayActivity.bar(): String {
        val content = findViewById<ViewGroup>(android.R.id.content)
        val bar = content.getChildAt(content.childCount - 1) as ViewGroup
        return (bar.getChildAt(0) as SnackbarContentLayout).messageView.text.toString()
    }

    @Test
    fun playsAGameOfThreeQuestions() {
        val play = start(3, 0, 1)
        assertEquals(View.VISIBLE, play.btnMenu.visibility)
        assertEquals(View.GONE, play.youtubePlayerView.visibility)
        assertEquals(listOf("No foul", "Yellow card", "Red card"),
            listOf(play.btnActionFirst, play.btnActionSecond, play.btnActionThird).map { it.text.toString() })

        play.click(R.id.btnMenu)
        assertEquals(View.GONE, play.btnMenu.visibility)
        assertEquals(View.VISIBLE, play.llActions.visibility)

        play.click(R.id.btn3)
        assertEquals("Right!", play.bar())
        assertEquals(1, MatchStats.getCount())
        assertNotNull(play.interstitialAd)
        assertEquals(0, play.loader.index)
        // A second tap before the advance does not count again.
        play.click(R.id.btn3)
        assertEquals(1, MatchStats.getCount())
        // The move to the next question waits on the clock: the index stays 0 after the tap and
        // becomes 1 once five seconds have passed.
        looper.idleFor(Duration.ofSeconds(5))
        assertEquals(1, play.loader.index)
        assertEquals(View.GONE, play.btnActionThird.visibility)
        assertEquals(View.VISIBLE, play.btnMenu.visibility)

        // A wrong answer moves straight to index 2 without that wait, adds no count and leaves no
        // interstitial ad held.
        play.click(R.id.btn2)
        assertEquals("Wrong!", play.bar())
        assertEquals(1, MatchStats.getCount())
        assertEquals(setOf("gLOPjzlP2Gk", "qaBdLnT4aMc"), MatchStats.getMatches())
        assertNull(play.interstitialAd)
        assertEquals(2, play.loader.index)

        // Answering the last question hides the actions and the player and shows the end panel.
        play.click(R.id.btnActionFirst)
        assertEquals(View.GONE, play.llActions.visibility)
        assertEquals(View.GONE, play.youtubePlayerView.visibility)
        assertEquals(View.VISIBLE, play.llEndQuestions.visibility)
        assertFalse(play.btnMenu.isShown)

        // Refresh restarts the same round from index 0.
        play.click(R.id.refreshImageView)
        assertEquals(0, play.loader.index)
        assertEquals(View.GONE, play.llEndQuestions.visibility)
        play.click(R.id.btnClose)
        assertTrue(play.isFinishing)
    }

    @Test
    fun episodesOfTwoTournamentsCountApart() {
        // Each tournament numbers its episodes from 0.
        for (clip in listOf("first", "second")) {
            val options = listOf(MatchOutcome.GOAL, MatchOutcome.NO_GOAL)
            // Both clips are kept, although each event carries index 0 in a round of its own.
            start(listOf(MatchEvent(0, clip, "var", "result", MatchOutcome.GOAL, options))).click(R.id.btnActionFirst)
        }
        assertEquals(setOf("first", "second"), MatchStats.getMatches())
    }

    @Test
    fun builtInQuestionsAndAFailedAdGoOn() {
        // With no events passed, the loader falls back to all built-in events.
        val play = start()
        assertEquals(MatchEvents.events, play.loader.items)
        // A failed ad load still advances to the next question.
        play.adLoadListener.onAdFailedToLoad(AdRequestError(2, "no fill"))
        assertEquals(1, play.loader.index)
    }
}
