/*
 * A Runnable that pauses the player when kind is 0 and plays it otherwise.
 */
package player

class PlayerAction(private val player: WebPlayer, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) player.pause() else player.play()
    }
}
