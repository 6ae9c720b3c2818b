/*
 * Dispatches a view click to one of several player UI actions on the host controller, chosen by
 * the mode fixed at construction. Mode 1 builds and shows the menu popup, and the other modes
 * toggle state, post playback actions or forward the click to listeners held by the host.
 */
package ui.menu

import player.PlayerAction

import menu.MenuAdapter
import menu.PlayerMenu

import com.belvofen.`var`.R

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class MenuClickListener(val host: PlayerUiController, val mode: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                host.run {
                    // Mode 0 flips the toggle between active and inactive.
                    playerView.toggle
                }.run {
                    if (isActive) deactivate() else activate()
                }
            }
            1 -> {
                val configuration: PlayerMenu = host.menu
                val menuButton: ImageView = host.menuButton
                val context = configuration.context
                val inflater = context.getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE,
                    ) as LayoutInflater
                // The popup view and its list are inflated anew on each click, with a fresh
                // adapter over the current menu items.
                val popupView: View = inflater.inflate(R.layout.player_menu, null)
                val recycleMenuPopup: RecyclerView = popupView.findViewById(R.id.player_menu_list)
                recycleMenuPopup.layoutManager = LinearLayoutManager(LinearLayoutManager.VERTICAL)
                val items = configuration.items
                val adapterMenu = MenuAdapter(context, items)
                recycleMenuPopup.adapter = adapterMenu
                recycleMenuPopup.setHasFixedSize(true)
                val popup = PopupWindow(
                    popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
                popup.contentView = popupView
                popup.isFocusable = true
                popup.width = ViewGroup.LayoutParams.WRAP_CONTENT
                popup.height = ViewGroup.LayoutParams.WRAP_CONTENT
                // Both offsets are minus 12 times player_menu_offset, so a 2 px dimension shifts
                // the popup 24 px left and 24 px up from the button's lower-left corner.
                popup.showAsDropDown(
                    menuButton, -context.getResources().getDimensionPixelSize(
                        R.dimen.player_menu_offset,
                    ) * 12, -context.getResources().getDimensionPixelSize(
                        R.dimen.player_menu_offset,
                    ) * 12,
                )
                // An empty menu is still shown as an empty popup, and the emptiness is only
                // logged.
                if (items.size == 0) {
                    Log.e(
                        PlayerMenu::class.java.getName(),
                        "The menu is empty",
                    )
                }
            }
            4 -> {
                host.actionClickListener.onClick(host.actionButton)
            }
            3 -> {
                val player = host.player
                if (host.isPlaying) {
                    // The action is posted to the player's main handler rather than run here, so
                    // it runs later on that handler's thread.
                    player.mainHandler.post(PlayerAction(player, 0))
                } else {
                    player.mainHandler.post(PlayerAction(player, 1))
                }
            }
            2 -> host.apply {
                // Each click reverses the fade: a visible fader fades to 0 and a hidden one fades
                // to 1.
                fader.animateTo(if (fader.isVisible) 0F else 1F)
            }
            else -> {
                // Any mode not listed, such as 5, forwards the click to the host's menu listener
                // with the menu button as the view.
                host.menuClickListener.onClick(host.menuButton)
            }
        }
    }
}
