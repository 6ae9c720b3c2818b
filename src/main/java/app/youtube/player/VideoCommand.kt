/*
 * A Runnable that, when run, cues videoId on player starting at seconds.
 */
package app.youtube.player

import player.WebPlayer

class VideoCommand(
    private val player: WebPlayer,
    private val videoId: String,
    private val seconds: Float,
    private val kind: Int
) : Runnable {
    override fun run() {
        player.cueVideo(videoId, seconds)
    }
}
