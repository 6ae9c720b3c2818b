package push

import com.google.firebase.messaging.NotificationParams

/**
 * The notification part of a push message, read from its parameters.
 */
class PushNotification(params: NotificationParams) {
    val title: String? = params.getString("title")
    val body: String? = params.getString("body")
}
