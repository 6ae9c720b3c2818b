/*
 * Drives the main screen's dialogs. onMenuAction shows the GDPR consent dialog first and then the
 * COPPA one, and starts PlayActivity only once both preference flags are set; onUpdateFailed
 * offers rating first and then sharing. ask builds each AlertDialog and hands the given action
 * codes to MainDialogClickListener.
 */
package app.main.callbacks

import android.app.AlertDialog
import android.content.Intent

import com.belvofen.`var`.R
import com.belvofen.`var`.main.MainActivity
import com.belvofen.`var`.play.PlayActivity
import com.bumptech.glide.d_2

import prefs.SharedPreferencesManager
import tournamentcore.MainView

/**
 * Main-screen logic: asks for the ad consents before the game starts, and for a rating or a share
 * once the update check is over. Each dialog's buttons act through MainDialogClickListener.
 */
class Presenter {

    var view: PresenterView? = null

    val sharedPreferencesManager: SharedPreferencesManager
        get() = d_2.sharedPreferencesManager

    fun onMenuAction() {
        // Acts only when the attached view is a MainActivity; with no view, or a view of another
        // type, it returns silently.
        val activity = view as? MainActivity ?: return
        when {
            !sharedPreferencesManager.getBoolean("PREF_KEY_YANDEX_GDPR") ->
                ask(activity, R.string.main_dialog_gdpr, 2, 3, 4)
            !sharedPreferencesManager.getBoolean("PREF_KEY_YANDEX_COPPA") ->
                ask(activity, R.string.main_dialog_coppa, 5, 6, 4)
            else -> {
                // Empties the shared MainView.matches list before PlayActivity starts.
                MainView.matches.clear()
                activity.startActivity(Intent(activity, PlayActivity::class.java))
            }
        }
    }

    fun onUpdateFailed(activity: MainActivity) {
        // There is no else branch, so once the rated and shared flags are both set nothing is
        // shown.
        when {
            !sharedPreferencesManager.getBoolean("PREF_KEY_USER_IS_RATED_APP") ->
                ask(activity, R.string.main_dialog_rate, 1, null, null)
            !sharedPreferencesManager.getBoolean("PREF_KEY_USER_IS_SHARED_APP") ->
                ask(activity, R.string.main_dialog_share, 0, null, null)
        }
    }

    /**
     * A negative action of null only dismisses the dialog.
     */
    private fun ask(activity: MainActivity, message: Int, positive: Int, policy: Int?, negative: Int?) {
        val builder = AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(R.string.main_dialog_ok, MainDialogClickListener(activity, positive))
            .setNegativeButton(R.string.main_dialog_no, negative?.let { MainDialogClickListener(activity, it) })
        // Only the consent dialogs pass a policy code, so only they get the neutral policy button.
        if (policy != null) {
            builder.setNeutralButton(R.string.main_dialog_policy, MainDialogClickListener(activity, policy))
        }
        builder.show()
    }
}
