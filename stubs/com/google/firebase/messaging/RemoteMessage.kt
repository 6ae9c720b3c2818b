// Stand-in for Firebase Messaging's RemoteMessage: the message bundle, its notification part, and
// data, the bundle's own keys.
package com.google.firebase.messaging

import android.os.Bundle
import push.PushNotification

class RemoteMessage(@JvmField val bundle: Bundle, @JvmField var notification: PushNotification? = null) {

    val data: Map<String, String>
        get() = bundle.keySet()
            .filter { !it.startsWith("google.") && !it.startsWith("gcm.") && it !in RESERVED }
            .mapNotNull { key -> bundle.getString(key)?.let { key to it } }
            .toMap()

    private companion object {
        val RESERVED = setOf("from", "message_type", "collapse_key")
    }
}
