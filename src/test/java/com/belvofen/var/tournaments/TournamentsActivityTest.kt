/*
 * Robolectric tests for the tournament list. setUp stores Autumn Cup as already played, and open
 * builds the activity and idles the looper so the list has loaded. rows reads the RecyclerView's
 * children, keyed by their title. The realtime.database.file property redirects where the list is
 * read from; tearDown clears it so that a path set in one test does not reach the next.
 */
package com.belvofen.`var`.tournaments

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvofen.`var`.R
import com.belvofen.`var`.play.PlayActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import outcome.MatchOutcome
import prefs.SharedPreferencesManager
import tournamentcore.MainView
import java.io.File

@RunWith(RobolectricTestRunner::class)
class TournamentsActivityTest {
    private val prefs by lazy { SharedPreferencesManager(RuntimeEnvironment.getApplication(), 1) }
    /**
     * Played names are kept as one string, each prefixed with a comma.
     */
    private val key = "PREF_KEY_PLAYED_TOURNAMENT_NAMES"

    @Before
    fun setUp() {
        // commit writes synchronously, so the activity sees the mark when it opens.
        prefs.getPreferences().edit().putString(key, ",Autumn Cup").commit()
    }

    @After
    fun tearDown() {
        System.clearProperty("realtime.database.file")
    }

    private fun open(): TournamentsActivity {
        val activity = Robolectric.buildActivity(TournamentsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Every item must be a child view; with two rows of one title, associateBy keeps the later
     * row.
     */
    private fun rows(activity: TournamentsActivity): Map<String, View> {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .associateBy { it.findViewById<TextView>(R.id.tournamentTitle).text.toString() }
    }

    @Test
    fun showsTournamentsWithPlayedMarks() {
        val rows = rows(open())
        assertEquals(setOf("Spring Cup", "Autumn Cup"), rows.keys)
        assertEquals(View.GONE, rows.getValue("Spring Cup").findViewById<View>(R.id.tournamentStatus).visibility)
        assertEquals(View.VISIBLE, rows.getValue("Autumn Cup").findViewById<View>(R.id.tournamentStatus).visibility)
    }

    @Test
    fun tapOnUnplayedTournamentStartsItsEpisodes() {
        val activity = open()
        rows(activity).getValue("Spring Cup").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping an unplayed tournament appends its name, then fills MainView.matches with its
        // episodes and opens PlayActivity.
        assertEquals(",Autumn Cup,Spring Cup", prefs.getString(key))
        assertEquals(listOf(MatchOutcome.PENALTY, MatchOutcome.NO_GOAL), MainView.matches.map { it.rightOutcome })
        assertEquals(PlayActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun tapOnPlayedTournamentDoesNothing() {
        val activity = open()
        rows(activity).getValue("Autumn Cup").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(",Autumn Cup", prefs.getString(key))
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun failedReadShowsErrorAndCloses() {
        // A path that cannot be read makes the list show an error toast and finish.
        System.setProperty("realtime.database.file", "/nonexistent/db.json")
        val activity = open()
        assertEquals(activity.getString(R.string.tournament_list_error), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun refreshReadsTheListAgain() {
        val activity = open()
        val file = File.createTempFile("tournaments", ".json")
        // The file maps tournament names to lists of entries with a name, description and url.
        file.writeText("""{"tournaments":{"Cup":[{"name":"Cup","description":"d","url":"u"}]}}""")
        // The property is set only after opening, so the new list proves that refresh reads the
        // source again.
        System.setProperty("realtime.database.file", file.path)
        activity.findViewById<View>(R.id.refreshImageView).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(setOf("Cup"), rows(activity).keys)
    }
}
