/*
 * Runs one of three callbacks chosen by mode, with first and second holding context for that mode.
 * Modes 0 and 1 take an error flag and a result list. On error both show a toast on the
 * tournaments screen and close it; on success mode 0 refills the adapter and mode 1 starts play.
 * Any other mode treats the arguments as a view and a touch event and plays press and release
 * animations.
 */
package app.tournaments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.widget.Toast
import com.belvofen.`var`.R
import com.belvofen.`var`.tournaments.TournamentsActivity
import app.dispatch.DispatchHandler
import app.match.MatchEvent
import com.belvofen.`var`.play.PlayActivity
import tournamentcore.MainView
import tournamentcore.TournamentsView
import kotlin.jvm.internal.Lambda

class MultiModeHandler(
    val first: Any?,
    val mode: Int,
    val second: Any?
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (mode) {
            0 -> {
                // In mode 0, first is the DispatchHandler whose target is the tournaments view,
                // and second is a Context used to read the error text.
                val isError = p1 as Boolean
                val tournaments = p2 as List<Tournament>
                val handler = first as DispatchHandler
                if (isError) {
                    val target = handler.target as TournamentsView?
                    if (target != null) {
                        val message: String? = (second as Context).getString(R.string.tournament_list_error)
                        val activity: Activity = target as TournamentsActivity
                        if (message != null) {
                            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                        }
                        activity.finish()
                    }
                } else {
                    val target = handler.target as TournamentsView?
                    if (target != null) {
                        val adapter = (target as TournamentsActivity).adapter
                        val items = adapter.tournaments
                        // The adapter's list is cleared and refilled in place, so the adapter
                        // keeps the same list object before it is notified.
                        items.clear()
                        items.addAll(tournaments)
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            1 -> {
                val isError = p1 as Boolean
                val questions = p2 as List<*>
                val handler = first as DispatchHandler
                // A successful result hands the questions to the play screen through MainView.matches.
                if (isError) {
                    val target = handler.target as TournamentsView?
                    if (target != null) {
                        val message: String? = (second as Context).getString(R.string.tournament_list_error)
                        val activity: Activity = target as TournamentsActivity
                        if (message != null) {
                            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                        }
                        activity.finish()
                    }
                } else {
                    // Here second must be the Activity itself, because it is both the Intent's
                    // context and the screen that is finished once play starts.
                    MainView.matches.addAll(questions as List<MatchEvent>)
                    (second as Activity).startActivity(Intent(second, PlayActivity::class.java))
                    second.finish()
                }
            }

            else -> {
                val view = p1 as View
                val motion = p2 as MotionEvent
                // Animations run only for views that react to clicks, so a disabled view or one
                // without a listener gets no press feedback.
                if (view.isEnabled && view.isClickable && view.hasOnClickListeners()) {
                    when (motion.getAction()) {
                        // first is the press animation for ACTION_DOWN and second is the release
                        // animation for ACTION_UP or ACTION_CANCEL; a null animation is skipped.
                        MotionEvent.ACTION_DOWN -> (first as Animation?)
                            ?.also(view::startAnimation)
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> (second as Animation?)
                            ?.also(view::startAnimation)
                    }
                }
            }
        }
    }
}
