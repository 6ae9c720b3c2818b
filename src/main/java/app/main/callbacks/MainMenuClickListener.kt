/*
 * Click listener for main-menu views. Code 0 hands the click to the presenter's onMenuAction, and
 * any other code opens TournamentsActivity.
 */
package app.main.callbacks

import android.content.Context
import android.content.Intent
import android.view.View

import com.belvofen.`var`.main.MainActivity
import com.belvofen.`var`.tournaments.TournamentsActivity

class MainMenuClickListener(
    private val activity: MainActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> activity.presenter.onMenuAction()
            else -> activity.presenter.view?.let {
                val context: Context = it as MainActivity
                context.startActivity(
                    Intent(
                        context,
                        TournamentsActivity::class.java
                    )
                )
            }
        }
    }
}
