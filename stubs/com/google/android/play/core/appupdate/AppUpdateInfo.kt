// Stand-in for Play In-App Updates' AppUpdateInfo: 0 as the available version means no update.
package com.google.android.play.core.appupdate

class AppUpdateInfo(val availableVersionCode: Int) {
    fun isUpdateTypeAllowed(updateType: Int): Boolean = availableVersionCode > 0
}
