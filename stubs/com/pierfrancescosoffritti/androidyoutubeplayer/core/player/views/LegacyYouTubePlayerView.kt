// Stand-in for android-youtube-player's LegacyYouTubePlayerView: no web renderer. Its player is the
// project's own WebPlayer; the view hands off to the project's ready and state listeners and, when
// attached, to its resume action. Like the library's view, it creates its default controls.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import app.youtube.player.DeferredAction
import app.youtube.player.YouTubePlayerListener
import lambdas.Invokable
import player.WebPlayer
import result.Done
import ui.menu.PlayerUiController

class LegacyYouTubePlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    @JvmField val youTubePlayer = WebPlayer()
    @JvmField val b = BackgroundPlayback()
    @JvmField val playbackResumer = PlaybackResumer()
    @JvmField var youTubePlayerReady = false
    @JvmField val youTubePlayerCallbacks = HashSet<Any>()
    @JvmField var j = false
    @JvmField var initialize: Any = object : Invokable {
        override fun invoke(): Any? {
            youTubePlayer.initialize()
            return Done.VALUE
        }
    }
    val toggle = FullScreen()

    init {
        youTubePlayer.listeners.add(YouTubePlayerListener(this, 0))
        youTubePlayer.listeners.add(YouTubePlayerListener(this, 1))
    }

    val playerUiController = PlayerUiController(this)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        DeferredAction(0, this).invoke()
    }

    class BackgroundPlayback {
        @JvmField var e = false
    }

    class PlaybackResumer {
        @JvmField var videoId: String? = null
        @JvmField var wasPlaying = false
        @JvmField var state = 0
        @JvmField var canLoad = false
        @JvmField var seconds = 0f
    }

    inner class FullScreen {
        var isActive = false
        private var width = 0
        private var height = 0

        /**
         * Tells no listeners and has no guard, so a second call before deactivate saves
         * MATCH_PARENT as the size to restore. The library's full-screen helper returns early when
         * already full screen and notifies its full-screen listeners.
         */
        fun activate() {
            isActive = true
            width = layoutParams.width
            height = layoutParams.height
            layoutParams = layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }

        fun deactivate() {
            isActive = false
            layoutParams = layoutParams.apply {
                width = this@FullScreen.width
                height = this@FullScreen.height
            }
        }
    }
}
