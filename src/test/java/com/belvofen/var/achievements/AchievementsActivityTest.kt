/*
 * Opens AchievementsActivity and reads its list rows as "title / description" strings to check
 * which achievement tiers show for recorded MatchStats, along with the empty stub and the back
 * button.
 */
package com.belvofen.`var`.achievements

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belvofen.`var`.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stats.MatchStats

@RunWith(RobolectricTestRunner::class)
class AchievementsActivityTest {

    private fun open() = Robolectric.buildActivity(AchievementsActivity::class.java).setup().get()

    /**
     * Reads only the rows the RecyclerView has laid out as children.
     */
    private fun rows(activity: AchievementsActivity): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.list_achievements)
        return (0 until list.childCount).map {
            val row = list.getChildAt(it)
            row.findViewById<TextView>(R.id.achievementTitle).text.toString() + " / " +
                row.findViewById<TextView>(R.id.achievementDescription).text
        }
    }

    @Test
    fun withoutStatsShowsStubAndNoRows() {
        val activity = open()
        assertEquals(View.VISIBLE, activity.tvEmptyList.visibility)
        assertEquals(emptyList<String>(), rows(activity))
    }

    @Test
    fun recordedAnswersShowEarnedTiersInOrder() {
        // MatchStats must be registered with the app before record is used.
        MatchStats.register(RuntimeEnvironment.getApplication())
        // Ten clips are played and only clip1 is right; clip1 is then played once more, wrong.
        for (id in 1..10) MatchStats.record("clip$id", id == 1)
        MatchStats.record("clip1", false)
        val activity = open()
        assertEquals(View.GONE, activity.tvEmptyList.visibility)
        // Tiers are thresholds, so ten or more plays earn both played tiers, and the higher played
        // tier is listed first.
        assertEquals(
            listOf(
                "10 played / Questions played: at least 10",
                "1 played / Questions played: at least 1",
                "1 right / Right answers: at least 1"
            ),
            rows(activity)
        )
    }

    @Test
    fun backClosesScreen() {
        val activity = open()
        activity.findViewById<View>(R.id.button_back).performClick()
        assertTrue(activity.isFinishing)
    }
}
