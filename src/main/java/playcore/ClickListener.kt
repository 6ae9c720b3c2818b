package playcore

import android.view.View
import com.belvofen.`var`.play.PlayActivity

/**
 * action 0 plays the VAR clip, 1 to 3 answer with that option, 4 leaves the game and 5 plays the
 * questions again.
 */
class ClickListener(private val activity: PlayActivity, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val loader = activity.loader
        when (action) {
            0 -> loader.showVar()
            4 -> activity.finish()
            5 -> loader.restart()
            else -> loader.answer(loader.currentItem().options[action - 1])
        }
    }
}
