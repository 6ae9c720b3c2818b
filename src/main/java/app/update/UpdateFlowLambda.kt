package app.update

import com.belvofen.`var`.main.MainActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager

/**
 * Starts the update flow of updateType through the activity's launcher when the update is
 * available; otherwise the presenter is told the update failed.
 */
class UpdateFlowLambda(
    private val manager: AppUpdateManager,
    private val updateType: Int,
    private val activity: MainActivity
) : (Any?) -> Unit {

    override fun invoke(info: Any?) {
        if (!manager.startUpdateFlowForResult(info as AppUpdateInfo, activity.resultLauncher, updateType)) {
            activity.presenter.onUpdateFailed(activity)
        }
    }
}
