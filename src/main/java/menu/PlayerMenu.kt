/*
 * Holds the player's menu entries, each a text with its click listener.
 */
package menu

import android.content.Context
import android.view.View

class PlayerMenu(val context: Context) {
    val items = ArrayList<Item>()

    class Item(val text: CharSequence, val onClickListener: View.OnClickListener)
}
