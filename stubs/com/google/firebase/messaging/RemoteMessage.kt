// Stand-in for Firebase Messaging's RemoteMessage: b is the message bundle, d its notification
// part, data the bundle's own keys.
package com.google.firebase.messaging

import android.os.Bundle
import push.PushNotification

class RemoteMessage(@JvmField val b: Bundle, @JvmField var d: PushNotification? = null) {

    val data: Map<String, String>
        get() = b.keySet()
            .filter { !it.startsWith("google.") && !it.startsWith("gcm.") && it !in RESERVED }
            .mapNotNull { key -> b.getString(key)?.let { key to it } }
            .toMap()

    private companion object {
        val RESERVED = setOf("from", "message_type", "collapse_key")
    }
}
