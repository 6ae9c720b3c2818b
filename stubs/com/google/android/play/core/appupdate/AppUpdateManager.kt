// Stand-in for Play In-App Updates' AppUpdateManager: answers "no update" until a test calls
// setUpdateAvailable or setFailure; the update flow launches the store page for the app.
package com.google.android.play.core.appupdate

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import com.google.android.gms.tasks.Task

class AppUpdateManager(private val context: Context) {

    val appUpdateInfo: Task<AppUpdateInfo>
        get() = Task<AppUpdateInfo>().apply {
            val error = failure
            if (error != null) setException(error) else setResult(AppUpdateInfo(availableVersionCode))
        }

    fun startUpdateFlowForResult(info: AppUpdateInfo, launcher: ActivityResultLauncher<Intent>, updateType: Int): Boolean {
        if (!info.isUpdateTypeAllowed(updateType)) return false
        launcher.launch(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName)))
        return true
    }

    companion object {
        private var availableVersionCode = 0
        private var failure: Exception? = null

        fun setUpdateAvailable(versionCode: Int) {
            availableVersionCode = versionCode
        }

        fun setFailure(error: Exception?) {
            failure = error
        }
    }
}
