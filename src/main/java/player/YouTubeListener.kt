package player

import com.belvofen.`var`.play.PlayActivity
import control.PlayerControl
import listener.BasePlayerListener
import presentation.PlayViewState

/**
 * Starts the questions once the player is ready and draws the question's state when a clip ends.
 */
class YouTubeListener(private val activity: PlayActivity) : BasePlayerListener() {

    override fun onPlayerReady(youTubePlayer: PlayerControl) {
        activity.loader.player = youTubePlayer
        activity.loader.showNext()
    }

    override fun onPlayerStateChange(youTubePlayer: PlayerControl, state: Int) {
        if (state == WebPlayer.ENDED && activity.loader.state != PlayViewState.EndQuestion) {
            activity.loader.draw()
        }
    }
}
