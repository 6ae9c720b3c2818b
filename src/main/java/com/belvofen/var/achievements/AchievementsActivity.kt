/*
 * Lists achievements computed from match statistics each time the screen is created. onCreate sets
 * up the list, registers with MatchStats, turns the match and answer counts into tiers, and fills
 * the adapter, showing a stub text when nothing is earned.
 */
package com.belvofen.`var`.achievements

import achievement.Achievement
import achievement.AchievementsAdapter
import achievement.AchievementsView
import stats.MatchStats
import presentation.AchievementsPresenter

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belvofen.`var`.R

class AchievementsActivity : AppCompatActivity(), AchievementsView {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var presenter: AchievementsPresenter
    lateinit var adapter: AchievementsAdapter
    lateinit var tvEmptyList: AppCompatTextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Views
        setContentView(R.layout.activity_achievements)
        presenter = AchievementsPresenter(25, false)
        presenter.view = this
        tvEmptyList = findViewById(R.id.stub_achievements)
        findViewById<AppCompatImageView>(R.id.button_back)
            .setOnClickListener { finish() }
        findViewById<RecyclerView>(R.id.list_achievements).apply {
            layoutManager = LinearLayoutManager(
                this@AchievementsActivity,
                LinearLayoutManager.VERTICAL, false
            )
            addItemDecoration(DividerItemDecoration(context,
                DividerItemDecoration.VERTICAL))
            adapter = AchievementsAdapter(context = this@AchievementsActivity)
            // Inside apply, adapter is the RecyclerView's property, so the cast copies the new
            // adapter into the activity's field that the fill code below uses.
            this@AchievementsActivity.adapter = adapter as AchievementsAdapter
        }
        MatchStats.register(this)
        val matches = MatchStats.getMatches().size
        val answers = MatchStats.getCount()
        if (presenter.view != null) {
            // Tiers are cumulative, highest first: e.g. 30 matches fails the 100 and 50 checks,
            // hits 25 and yields QUESTIONS_25, QUESTIONS_10, QUESTIONS_1; zero matches yields
            // nothing.
            val questionAchievements = when {
                matches >= 100 -> listOf(Achievement.QUESTIONS_100, Achievement.QUESTIONS_50,
                    Achievement.QUESTIONS_25, Achievement.QUESTIONS_10, Achievement.QUESTIONS_1)
                matches >= 50 -> listOf(Achievement.QUESTIONS_50,
                    Achievement.QUESTIONS_25, Achievement.QUESTIONS_10, Achievement.QUESTIONS_1)
                matches >= 25 -> listOf(Achievement.QUESTIONS_25,
                    Achievement.QUESTIONS_10, Achievement.QUESTIONS_1)
                matches >= 10 -> listOf(Achievement.QUESTIONS_10, Achievement.QUESTIONS_1)
                matches >= 1 -> listOf(Achievement.QUESTIONS_1)
                else -> emptyList()
            }
            // Answers use the same thresholds on MatchStats.getCount(), independently of matches;
            // e.g. 7 answers yields only ANSWERS_1.
            val answerAchievements = when {
                answers >= 100 -> listOf(Achievement.ANSWERS_100, Achievement.ANSWERS_50,
                    Achievement.ANSWERS_25, Achievement.ANSWERS_10, Achievement.ANSWERS_1)
                answers >= 50 -> listOf(Achievement.ANSWERS_50, Achievement.ANSWERS_25,
                    Achievement.ANSWERS_10, Achievement.ANSWERS_1)
                answers >= 25 -> listOf(Achievement.ANSWERS_25, Achievement.ANSWERS_10,
                    Achievement.ANSWERS_1)
                answers >= 10 -> listOf(Achievement.ANSWERS_10, Achievement.ANSWERS_1)
                answers >= 1 -> listOf(Achievement.ANSWERS_1)
                else -> emptyList()
            }
            // Question tiers are listed before answer tiers; when both counts are zero the list is
            // empty and the stub text replaces it.
            val achievements = questionAchievements + answerAchievements
            tvEmptyList.visibility = if (achievements.isNotEmpty())
                View.GONE else View.VISIBLE
            // Clearing before adding makes the list match the computed tiers exactly, and
            // notifyDataSetChanged redraws it as a whole.
            adapter.items.clear()
            adapter.items.addAll(achievements)
            adapter.notifyDataSetChanged()
        }
    }
}
