/*
 * Open base class with empty default callbacks; subclasses override only the ones they need.
 */
package listener

import control.PlayerControl

open class BasePlayerListener {
    open fun onPlayerReady(youTubePlayer: PlayerControl) {}

    open fun onPlayerStateChange(youTubePlayer: PlayerControl, state: Int) {}
}
