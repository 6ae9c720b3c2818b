package player

import android.os.Handler
import android.os.Looper
import control.PlayerControl
import listener.BasePlayerListener

/**
 * The player behind the player view. Without a renderer a loaded video plays through at once: it
 * reports PLAYING, then ENDED from the main handler unless it is paused first.
 */
class WebPlayer : PlayerControl {
    @JvmField val listeners = LinkedHashSet<BasePlayerListener>()
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    var videoId: String? = null
    private val end = Runnable { report(ENDED) }

    fun initialize() {
        mainHandler.post { listeners.toList().forEach { it.onPlayerReady(this) } }
    }

    override fun loadVideo(videoId: String, seconds: Float) {
        this.videoId = videoId
        play()
    }

    fun cueVideo(videoId: String, seconds: Float) {
        this.videoId = videoId
        report(CUED)
    }

    fun play() {
        report(PLAYING)
        mainHandler.post(end)
    }

    fun pause() {
        mainHandler.removeCallbacks(end)
        report(PAUSED)
    }

    private fun report(state: Int) = listeners.toList().forEach { it.onPlayerStateChange(this, state) }

    companion object {
        const val ENDED = 3
        const val PLAYING = 4
        const val PAUSED = 5
        const val CUED = 7
    }
}
