/*
 * Adapts player callbacks for a LegacyYouTubePlayerView, with kind choosing which callback an
 * instance handles: kind 1 handles readiness and kind 0 handles state changes. Each callback that
 * its kind does not match is passed on to BasePlayerListener.
 */
package app.youtube.player

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.LegacyYouTubePlayerView
import control.PlayerControl
import listener.BasePlayerListener
import player.PlayerAction
import player.WebPlayer
import support.Checks

class YouTubePlayerListener(
    @JvmField val playerView: LegacyYouTubePlayerView,
    @JvmField val kind: Int
) : BasePlayerListener() {

    override fun onPlayerReady(youTubePlayer: PlayerControl) {
        when (kind) {
            1 -> {
                // The view is marked ready, then any queued callback is passed to Checks.reject
                // followed by a thrown NullPointerException, so clear is reached only with nothing
                // queued.
                playerView.youTubePlayerReady = true
                val callbacks = playerView.youTubePlayerCallbacks
                val iterator = callbacks.iterator()
                if (iterator.hasNext()) {
                    Checks.reject(iterator.next())
                    throw NullPointerException()
                }
                // Clearing the list and removing this listener from the WebPlayer's listeners
                // means readiness is handled once per registration.
                callbacks.clear()
                (youTubePlayer as WebPlayer).listeners.remove(this)
            }
            else -> super.onPlayerReady(youTubePlayer)
        }
    }

    override fun onPlayerStateChange(youTubePlayer: PlayerControl, state: Int) {
        when (kind) {
            0 -> {
                // On state 4, provided neither of the two view conditions holds, a PlayerAction of
                // kind 0 is posted to the player's main handler rather than run inline.
                if (state == 4 && !playerView.j) {
                    if (!playerView.b.e) {
                        val player = youTubePlayer as WebPlayer
                        player.mainHandler.post(PlayerAction(player, 0))
                    }
                }
            }
            else -> super.onPlayerStateChange(youTubePlayer, state)
        }
    }
}
