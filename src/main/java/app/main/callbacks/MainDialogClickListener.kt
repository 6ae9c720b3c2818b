/*
 * Handles the buttons of the main activity's dialogs. The action code given at construction
 * decides the effect, and the clicked button index is ignored. Codes 0 and 1 share the app or open
 * its store page and then store a preference flag. Codes 2 and 5 store a consent flag and call the
 * presenter's onMenuAction. Codes 3 and 6 open the matching policy page. Code 4 and any unknown
 * code finish the activity.
 */
package app.main.callbacks

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent

import androidx.core.net.toUri

import com.bumptech.glide.d_2
import com.belvofen.`var`.R
import com.belvofen.`var`.main.MainActivity

class MainDialogClickListener(
    private val activity: MainActivity,
    private val action: Int
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (action) {
            0 -> {
                activity.startActivity(Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_url))
                    type = "text/plain"
                })
                // The flag is set as soon as the share intent is started, whether or not anything
                // is actually sent.
                activity.presenter.sharedPreferencesManager.setFlag("PREF_KEY_USER_IS_SHARED_APP")
            }
            1 -> {
                try {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            "market://details?id=${activity.packageName}".toUri()
                        ).apply {
                            // These flags open the store page in its own task and keep it out of
                            // the back stack once the user leaves it.
                            addFlags(
                                Intent.FLAG_ACTIVITY_NO_HISTORY or
                                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                            )
                        })
                } catch (anfe: ActivityNotFoundException) {
                    // If no app handles market URIs, the same details page is opened over http
                    // instead.
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            "http://play.google.com/store/apps/details?id=${activity.packageName}".toUri()
                        )
                    )
                }
                // This is reached after either the store page or the web fallback starts, so the
                // flag is stored in both cases.
                activity.presenter.sharedPreferencesManager
                    .setFlag("PREF_KEY_USER_IS_RATED_APP")
            }
            2 -> {
                activity.presenter.apply {
                    d_2.sharedPreferencesManager.setFlag("PREF_KEY_YANDEX_GDPR")
                    onMenuAction()
                }
            }
            // Codes 3 and 6 only open a page and set no flag, so the consent dialog's state is
            // unchanged.
            3 -> activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW, activity.getString(R.string.yandex_gdpr_url).toUri()
                )
            )
            4 -> activity.finish()
            5 -> {
                activity.presenter.apply {
                    d_2.sharedPreferencesManager.setFlag("PREF_KEY_YANDEX_COPPA")
                    onMenuAction()
                }
            }
            6 -> activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW, activity.getString(R.string.yandex_coppa_url).toUri()
                )
            )

            else -> activity.finish()
        }
    }
}
