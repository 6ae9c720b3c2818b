/*
 * Tests LegacyYouTubePlayerView and its parts by recording every player state change into states
 * and comparing the order. attach and record must run before a test acts, and idle flushes work
 * queued on the main looper, so posted state changes appear only after it. It also covers the
 * controls inside PlayActivity, the menu popup and SafePopupWindow touch filtering.
 */
package app.youtube.player

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.belvofen.`var`.play.PlayActivity
import androidx.recyclerview.widget.RecyclerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.LegacyYouTubePlayerView
import control.PlayerControl
import listener.BasePlayerListener
import menu.PlayerMenu
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import player.WebPlayer
import ui.popup.SafePopupWindow

@RunWith(RobolectricTestRunner::class)
class PlayerPartsTest {

    /**
     * setup drives the activity through create, start and resume so the player view gets a live
     * window.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val view = LegacyYouTubePlayerView(activity)
    private val states = ArrayList<Int>()

    private fun attach() {
        activity.setContentView(FrameLayout(activity).apply { addView(view) })
        record(view)
        idle()
    }

    private fun record(view: LegacyYouTubePlayerView) {
        // Appends each state the player reports, so one list can be checked for both count and
        // order.
        view.youTubePlayer.listeners.add(object : BasePlayerListener() {
            override fun onPlayerStateChange(youTubePlayer: PlayerControl, state: Int) {
                states.add(state)
            }
        })
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun readyThenPausesWhilePlayingIsNotAllowed() {
        attach()
        assertTrue(view.youTubePlayerReady)
        assertFalse(view.youTubePlayer.listeners.any { it is YouTubePlayerListener && it.kind == 1 })
        view.youTubePlayer.loadVideo("a", 0f)
        idle()
        view.j = true
        view.youTubePlayer.loadVideo("b", 0f)
        idle()
        // Both loads together record playing, paused, playing and ended, in that order.
        assertEquals(listOf(WebPlayer.PLAYING, WebPlayer.PAUSED, WebPlayer.PLAYING, WebPlayer.ENDED), states)
    }

    @Test
    fun resumesAPendingVideo() {
        attach()
        view.j = true
        view.playbackResumer.apply { videoId = "a"; wasPlaying = true; canLoad = true; state = 3 }
        // Kind 0 acts on the pending resume state; this first call plays at once, with no idle
        // needed.
        DeferredAction(0, view).invoke()
        assertEquals(listOf(WebPlayer.PLAYING), states)
        view.playbackResumer.apply { wasPlaying = false; state = 3 }
        DeferredAction(0, view).invoke()
        view.playbackResumer.apply { videoId = null; state = 3 }
        DeferredAction(0, view).invoke()
        idle()
        // The three calls together add playing, ended and cued, and the resume state resets to 0.
        assertEquals(listOf(WebPlayer.PLAYING, WebPlayer.ENDED, WebPlayer.CUED), states)
        assertEquals(0, view.playbackResumer.state)
    }

    @Test
    fun playScreenControlsToggleFadeMenuActionAndPlayback() {
        val play = Robolectric.buildActivity(PlayActivity::class.java).setup().get()
        idle()
        val view = play.youtubePlayerView.getChildAt(0) as LegacyYouTubePlayerView
        record(view)
        val controller = view.playerUiController
        val controls = view.getChildAt(0) as LinearLayout
        // Child 0 toggles, child 1 opens the menu and child 2 plays or pauses.
        controls.getChildAt(0).performClick()
        assertTrue(view.toggle.isActive)
        view.performClick()
        assertFalse(controller.fader.isVisible)
        var action = false
        controller.actionClickListener = View.OnClickListener { action = true }
        controller.actionButton.performClick()
        assertTrue(action)
        controls.getChildAt(1).performClick()
        // An empty menu logs a message.
        assertTrue(ShadowLog.getLogs().any { it.msg == "The menu is empty" })
        controller.menu.items.add(PlayerMenu.Item("Speed", View.OnClickListener {}))
        controls.getChildAt(1).performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertEquals(1, popup.contentView.findViewById<RecyclerView>(0x7f0901e2).childCount)
        controls.getChildAt(2).performClick()
        idle()
        controller.isPlaying = true
        // With isPlaying set, the same button pauses instead of playing.
        controls.getChildAt(2).performClick()
        idle()
        assertEquals(listOf(WebPlayer.PLAYING, WebPlayer.ENDED, WebPlayer.PAUSED), states)
    }

    @Test
    fun onlyAPopupMadeFromAViewFiltersTouches() {
        val content = View(activity)
        SafePopupWindow(View(activity), 10, 10, false).contentView = content
        // Only a popup made from an anchor View turns on touch filtering for its content.
        assertTrue(content.filterTouchesWhenObscured)
        val other = View(activity)
        SafePopupWindow(activity, null, 0, 0).contentView = other
        assertFalse(other.filterTouchesWhenObscured)
    }
}
