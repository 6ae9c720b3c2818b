// Stand-in for Firebase Messaging's NotificationParams: reads the notification keys of a push
// message's bundle.
package com.google.firebase.messaging

import android.os.Bundle

class NotificationParams(private val bundle: Bundle) {

    /** The notification value named key ("title", "body"), under its full or short prefix. */
    fun getString(key: String): String? =
        bundle.getString("gcm.notification.$key") ?: bundle.getString("gcm.n.$key")

    companion object {
        /** Whether the bundle carries a notification part. */
        @JvmStatic
        fun isNotification(bundle: Bundle): Boolean =
            "1" == bundle.getString("gcm.n.e") || "1" == bundle.getString("gcm.notification.e")
    }
}
