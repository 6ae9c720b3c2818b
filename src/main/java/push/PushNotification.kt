package push

import com.yandex.div.core.dagger.a_2

/**
 * The notification part of a push message, read from its parameters.
 */
class PushNotification(params: a_2) {
    val title: String? = params.getString("title")
    val body: String? = params.getString("body")
}
