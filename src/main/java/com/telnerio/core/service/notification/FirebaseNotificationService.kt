/*
 * Turns incoming Firebase Cloud Messaging messages into a local notification and sends refreshed
 * device tokens to the backend. Each message goes through sendReminderNotification, which builds
 * the tap intent and PendingIntent and fills title, text and priority, preferring data keys over
 * the notification payload. If an image URL is present, it downloads the image synchronously
 * through getBitmapFromUrl before posting. Every notification uses id 1, so each new message
 * replaces the one shown.
 */
package com.telnerio.core.service.notification

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.telnerio.AppPreferences
import com.telnerio.CbseGuideApplication
import com.telnerio.api.ApiService
import com.telnerio.api.model.FCMToken
import com.telnerio.ui.home.DashboardActivity
import `in`.dravitra.TelneRio.R
import java.net.HttpURLConnection
import java.net.URL
import timber.log.Timber

class FirebaseNotificationService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        val channelId = getString(R.string.reminders_notification_channel_id)
        sendReminderNotification(channelId, message)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Timber.tag("Firebase NewToken").d(token)
        // The token goes out through the authenticated Retrofit client, so it is sent only while a
        // session with a valid profile exists.
        if (AppPreferences.hasLoginSessionWithValidProfile()) {
            val service = (application as CbseGuideApplication)
                .retrofitWithAuth.create(ApiService::class.java)
            // subscribe() with no callbacks fires the request and discards its result.
            service
                .updateFireBaseToken(FCMToken(token = token))
                .subscribe()
        }
    }

    private fun sendReminderNotification(channelId: String, message: RemoteMessage) {
        // With no click action the tap opens the dashboard; otherwise the click action becomes the
        // intent action and every data pair is copied into extras for the target screen.
        val intent: Intent = if (message.notification?.clickAction == null) {
            Intent(
                applicationContext,
                DashboardActivity::class.java
            )
        } else {
            Intent(message.notification?.clickAction).apply {
                for (data in message.data)
                    putExtra(data.key, data.value)
            }
        }
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_SINGLE_TOP
        // Request code 1 is fixed, so FLAG_UPDATE_CURRENT overwrites the extras of an earlier
        // matching pending intent.
        val pendingIntent =
            PendingIntent.getActivity(
                applicationContext,
                1, intent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                else
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
            )
        // Data keys win: data title "Quiz" with notification title "News" shows "Quiz".
        val builder = NotificationCompat.Builder(applicationContext, channelId)
            .setContentTitle(
                message.data["title"] ?: message.notification
                    ?.title
            )
            .setContentText(
                message.data["body"] ?: message.notification
                    ?.body
            )
            .setSmallIcon(R.drawable.logo_svg)
            .setPriority(
                if (message.priority == RemoteMessage.PRIORITY_HIGH)
                    NotificationCompat.PRIORITY_HIGH
                else
                    NotificationCompat.PRIORITY_DEFAULT
            )
            .setContentIntent(pendingIntent)

            .setAutoCancel(true)


        val imageUrl = message.data["image"] ?: message.notification?.imageUrl
        if (imageUrl != null || null != message.notification?.imageUrl) {
            // The download blocks until it finishes or fails, and a null bitmap is passed on as
            // is.
            val bitmap = getBitmapFromUrl(
                message.data["image"] ?: message.notification
                    ?.imageUrl.toString()
            )
            builder.setStyle(
                NotificationCompat.BigPictureStyle().bigPicture(bitmap).bigLargeIcon(
                    BitmapFactory.decodeResource(
                        resources,
                        R.drawable.logo
                    )
                )
            ).setLargeIcon(bitmap)
        }
        NotificationManagerCompat.from(this).notify(1, builder.build())
    }

    /**
     * Any exception, such as a bad URL or a network failure, is recorded in Crashlytics and turned
     * into null, so a broken image never stops the notification from posting.
     */
    private fun getBitmapFromUrl(imageUrl: String): Bitmap? {
        return try {
            val url = URL(imageUrl)
            val connection = url.openConnection() as HttpURLConnection
            try {
                connection.doInput = true
                connection.connect()
                connection.inputStream.use { input ->
                    BitmapFactory.decodeStream(input)
                }
            } finally {
                // Runs in finally so the connection is released even when reading or decoding
                // throws.
                connection.disconnect()
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }
    }
}
