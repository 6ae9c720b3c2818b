/*
 * Creates notification channels at default importance that play the device's default notification
 * sound, with notification audio attributes that prepare builds once.
 */
package notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.media.AudioAttributes
import android.media.RingtoneManager

/**
 * Builds the app's notification channels, which play the default notification sound.
 */
object NotificationChannels {

    /**
     * Stays null until prepare runs; create passes whatever is held here, so an earlier channel
     * gets null attributes.
     */
    private var soundAttributes: AudioAttributes? = null

    fun prepare() {
        if (soundAttributes == null) {
            soundAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
        }
    }

    fun create(id: String, name: String): NotificationChannel =
        NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT).apply {
            setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), soundAttributes)
        }
}
