package com.belvofen.`var`.firebase

import notifications.NotificationChannels

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat

import com.belvofen.`var`.R
import com.belvofen.`var`.main.MainActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.messaging.NotificationParams

import push.PushNotification

class FcmService : FirebaseMessagingService() {

    /**
     * Each displayed message gets the next id, so it does not replace an earlier one. The counter
     * starts at 0 again whenever a new service instance is created.
     */
    var notificationId = 0

    /**
     * Вызывается при получении сообщения.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.i("FCM_SERVICE_TAG", "Получено уведомление от: " +
                remoteMessage.bundle.getString("from"))
        var notificationTitle: String? = null
        var notificationBody: String? = null
        if (remoteMessage.notification != null)  {
            notificationTitle = remoteMessage.notification?.title
            notificationBody = remoteMessage.notification?.body
        } else {
            // With no notification part present, one is built from the bundle and stored in the
            // message, so the display check below also covers this case.
            if (NotificationParams.isNotification(remoteMessage.bundle)) {
                val notification = PushNotification(NotificationParams(remoteMessage.bundle))
                remoteMessage.notification = notification
                notificationTitle = notification.title
                notificationBody = notification.body
            }
        }

        // Проверка сообщение уведомления
        if (remoteMessage.notification != null) {
            Log.i("FCM_SERVICE_TAG", "NotificationTitle/Body " +
                    "уведомления: $notificationTitle - $notificationBody")
            // Missing title or body is shown as an empty string rather than null.
            notificationBody = notificationBody ?: ""
            notificationTitle = notificationTitle ?: ""

            // Если пришло уведомление, обрабатываем его как push - отображаем
            Log.i("FCM_SERVICE_TAG", "Обработано уведомление, как push")

            // Стандартный pendingIntent на открытие приложения
            notificationId++
            val intent = Intent(this,
                MainActivity::class.java)

            // Указываем Android, что это событие должно
            // обработать уже запущенную activity
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // FLAG_IMMUTABLE supplies the mutability flag that Android 12 and later require.
            // FLAG_ONE_SHOT lets the intent be sent only once, so each notification gets its own
            // request code and a tap on one leaves the others working.
            val pendingIntent = PendingIntent.getActivity(
                this, notificationId, intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )

            // Необходимо указать канал, так как в Android O
            // все уведомления отображаются через канал
            val notificationBuilder = NotificationCompat.Builder(
                this,
                getString(R.string.default_notification_channel_id))
                .setSmallIcon(R.drawable.ic_logo_icon)
                .setContentTitle(notificationTitle)
                .setContentText(notificationBody)
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(pendingIntent)

            // Отображает уведомление
            val notificationManager = getSystemService(
                Context.NOTIFICATION_SERVICE) as NotificationManager

            // С версии Android O уведомления отображаются через канал - создаём его
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel with an id that already exists does not add a second channel,
                // so repeating this for every message keeps a single channel.
                NotificationChannels.prepare()
                val channel = NotificationChannels.create(
                    getString(R.string.default_notification_channel_id),
                    getString(R.string.default_notification_channel_name))
                notificationManager.createNotificationChannel(channel)
            }
            // On Android O and later a notification posted to a missing channel is not shown, so
            // this call must follow channel creation.
            notificationManager.notify(notificationId, notificationBuilder.build())
        }
        // Если пришло data сообщение, то обрабатываем его отдельно
        if (remoteMessage.data.isNotEmpty()) {
            // Data payloads are only logged; they never produce a notification here.
            Log.i("FCM_SERVICE_TAG", "Data уведомления: ${remoteMessage.data}")
            Log.i("FCM_SERVICE_TAG", "Обработано уведомление вне фона")
        }
    }

    /**
     * Вызывается при обновлении регистрационного токена
     */
    override fun onNewToken(token: String) {
        // Отображаем токен в logcat
        Log.i("FCM_SERVICE_TAG", "Обновление токена: $token")
    }
}
