// Stand-in for AndroidX profileinstaller's receiver: this runtime has no ART profiles, so it reports that.
package androidx.profileinstaller

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.dispatch.DispatchHandler

class ProfileInstallReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) = DispatchHandler(0, this).onResult(3, null)
}
