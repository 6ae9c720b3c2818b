/*
 * Steps through match events one question at a time: showNext loads the main clip, showVar the VAR
 * clip, answer scores and records the pick, and draw posts a redraw to the main thread. Without a
 * player no clip loads; without a view nothing is drawn.
 */
package playcore

import android.content.Context
import android.view.View
import app.match.MatchEvent
import app.youtube.player.DeferredAction
import com.belvofen.`var`.play.PlayActivity
import control.PlayerControl
import outcome.MatchOutcome
import presentation.PlayViewState
import stats.MatchStats

/**
 * Runs the questions: Loading while the main clip plays and its options wait with the VAR button,
 * Content once the VAR clip was played, EndQuestion after an answer.
 */
class ContentLoader {
    var view: MainPresenter? = null
        set(value) {
            field = value
            // Only a view that is also a Context sets context; any other view leaves it
            // uninitialized.
            if (value is Context) context = value.applicationContext
        }
    lateinit var context: Context
    var items: List<MatchEvent> = emptyList()
    /**
     * Starts at -1 so that the first showNext lands on item 0; currentItem throws while index is
     * outside items.
     */
    var index = -1
    var looper = Scheduler.MAIN
    var state = PlayViewState.Loading
    var success = false
    var player: PlayerControl? = null

    fun currentItem() = items[index]

    fun showNext() {
        index++
        state = PlayViewState.Loading
        play(currentItem().mainVideoId)
    }

    fun showVar() {
        state = PlayViewState.Content
        play(currentItem().varVideoId)
    }

    fun answer(outcome: MatchOutcome) {
        // A second answer to the same question is ignored, so the question is scored and recorded
        // once.
        if (state == PlayViewState.EndQuestion) return
        success = outcome == currentItem().rightOutcome
        MatchStats.record(currentItem().mainVideoId, success)
        state = PlayViewState.EndQuestion
        draw()
    }

    fun restart() {
        (view as PlayActivity?)?.llEndQuestions?.visibility = View.GONE
        // Goes back to -1 so that showNext restarts from the first question.
        index = -1
        showNext()
    }

    fun draw() {
        val activity = view ?: return
        looper.post { DeferredAction(7, activity).invoke() }
    }

    private fun play(videoId: String) {
        (view as PlayActivity?)?.run {
            llActions.visibility = View.GONE
            youtubePlayerView.visibility = View.VISIBLE
        }
        player?.loadVideo(videoId, 0f)
    }
}
