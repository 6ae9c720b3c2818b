/*
 * Feeds FcmService push messages and checks, through the shadow NotificationManager, which
 * notifications it posts, under what id and channel, and where tapping them leads. Notifications
 * get ids 1, 2 and so on in arrival order.
 */
package com.belvofen.`var`.firebase

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import com.belvofen.`var`.main.MainActivity
import com.google.firebase.messaging.NotificationParams
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import push.PushNotification

@RunWith(RobolectricTestRunner::class)
class FcmServiceTest {

    private val service = Robolectric.buildService(FcmService::class.java).create().get()
    private val posted = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))

    private fun bundle(vararg pairs: Pair<String, String>) = Bundle().apply { pairs.forEach { putString(it.first, it.second) } }

    /**
     * Missing extras read as an empty string, so a notification without body text compares equal
     * to "".
     */
    private fun text(n: Notification, key: String) = n.extras.getCharSequence(key)?.toString() ?: ""

    @Test
    fun messagesWithANotificationPartArePostedUnderNextIds() {
        val part = PushNotification(NotificationParams(bundle("gcm.n.title" to "Goal", "gcm.n.body" to "Watch")))
        // A message with a notification part is posted with its title and body.
        service.onMessageReceived(RemoteMessage(bundle("from" to "x"), part))
        // An intent carrying the gcm.n.e flag through onStartCommand is also posted, under the
        // next id, with a title and no text.
        service.onStartCommand(Intent("com.google.firebase.MESSAGING_EVENT")
            .putExtras(bundle("gcm.n.e" to "1", "gcm.notification.title" to "VAR")), 0, 1)

        val first = posted.getNotification(1)
        assertEquals("default_channel", first.channelId)
        assertEquals("Goal", text(first, Notification.EXTRA_TITLE))
        assertEquals("Watch", text(first, Notification.EXTRA_TEXT))
        assertEquals(MainActivity::class.java.name, shadowOf(first.contentIntent).savedIntent.component!!.className)
        val second = posted.getNotification(2)
        assertEquals("VAR", text(second, Notification.EXTRA_TITLE))
        assertEquals("", text(second, Notification.EXTRA_TEXT))
        assertEquals(2, posted.size())
        // Both content intents are sent, which throws if either was cancelled.
        first.contentIntent.send()
        second.contentIntent.send()
    }

    @Test
    fun dataOnlyMessagePostsNothing() {
        // A message with only data fields posts nothing.
        service.onMessageReceived(RemoteMessage(bundle("from" to "x", "score" to "1:0")))
        assertEquals(0, posted.size())
    }
}
