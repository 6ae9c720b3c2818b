/*
 * Adds a row of buttons over the player view: full screen, menu, play or pause, and a custom
 * action that stays hidden until actionClickListener is set. Each button and the view itself get a
 * MenuClickListener with its own action code. The controller listens to the player so that
 * isPlaying follows its state, and Fader fades the row.
 */
package ui.menu

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.LegacyYouTubePlayerView
import control.PlayerControl
import listener.BasePlayerListener
import menu.PlayerMenu
import player.WebPlayer

/**
 * The controls laid over the player view: full screen (0), menu, play or pause (3) and a custom
 * action (4) that shows once its listener is set; a tap on the player fades the controls (2).
 */
class PlayerUiController(val playerView: LegacyYouTubePlayerView) : BasePlayerListener() {
    val player = playerView.youTubePlayer
    val menu = PlayerMenu(playerView.context)
    val menuButton = ImageView(playerView.context)
    val actionButton = ImageView(playerView.context)
    private val controls = LinearLayout(playerView.context)
    val fader = Fader(controls)
    var isPlaying = false
    var menuClickListener: View.OnClickListener = MenuClickListener(this, 1)
    var actionClickListener = View.OnClickListener {}
        set(value) {
            field = value
            actionButton.visibility = View.VISIBLE
        }

    init {
        val fullScreenButton = ImageView(playerView.context)
        val playPauseButton = ImageView(playerView.context)
        fullScreenButton.setImageResource(android.R.drawable.ic_menu_zoom)
        menuButton.setImageResource(android.R.drawable.ic_menu_more)
        playPauseButton.setImageResource(android.R.drawable.ic_media_play)
        actionButton.setImageResource(android.R.drawable.ic_menu_add)
        fullScreenButton.setOnClickListener(MenuClickListener(this, 0))
        menuButton.setOnClickListener(MenuClickListener(this, 5))
        playPauseButton.setOnClickListener(MenuClickListener(this, 3))
        actionButton.setOnClickListener(MenuClickListener(this, 4))
        actionButton.visibility = View.GONE
        // The buttons are added in this order, left to right in the row.
        listOf(fullScreenButton, menuButton, playPauseButton, actionButton).forEach(controls::addView)
        playerView.addView(controls)
        playerView.setOnClickListener(MenuClickListener(this, 2))
        // Without this registration, isPlaying would never change.
        player.listeners.add(this)
    }

    override fun onPlayerStateChange(youTubePlayer: PlayerControl, state: Int) {
        // The paused, cued and ended states all count as not playing.
        isPlaying = state == WebPlayer.PLAYING
    }
}

class Fader(private val view: View) {
    var isVisible = true

    fun animateTo(alpha: Float) {
        // Set as soon as the animation starts; only alpha 1 counts as visible, so 0.5 counts as
        // hidden.
        isVisible = alpha == 1F
        view.animate().alpha(alpha).start()
    }
}
