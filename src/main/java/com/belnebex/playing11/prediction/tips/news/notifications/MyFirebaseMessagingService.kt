/*
 * Turns every incoming FCM message into a system notification that opens SplashScreenActivity, and
 * stores refreshed tokens. showNotification fills the shared notificationManager field before
 * createNotificationChannel reads it. On Android O and later it creates the channel, then builds
 * the notification with title and body fallbacks and posts it under a random id. onNewToken writes
 * the token under "firebase_token" and sets "notification_allow" to true.
 */
package com.belnebex.playing11.prediction.tips.news.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.preference.PreferenceManager
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import com.belnebex.playing11.prediction.tips.news.R
import com.belnebex.playing11.prediction.tips.news.SplashScreenActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.util.Random

class MyFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Assigned in showNotification just before createNotificationChannel uses it. Because of the
     * safe call there, channel creation would silently do nothing if the field were still null.
     */
    private var notificationManager: NotificationManager? = null

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        showNotification(remoteMessage)
    }

    override fun onNewToken(token: String) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        preferences.edit().putString("firebase_token", token).apply()
        preferences.edit().putBoolean("notification_allow", true).apply()
        super.onNewToken(token)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel() {
        // The id must match the one passed to NotificationCompat.Builder below. Re-creating an
        // existing channel keeps its importance and other user-visible settings and only updates
        // its name and description.
        val notificationChannel = NotificationChannel("cricket_playing11_channel_id", getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT)
        notificationChannel.description = "Match Update Available"
        notificationChannel.enableLights(true)
        notificationChannel.lightColor = android.graphics.Color.RED
        notificationChannel.enableVibration(true)
        notificationManager?.createNotificationChannel(notificationChannel)

    }

    private fun showNotification(remoteMessage: RemoteMessage) {
        val resultIntent = Intent(this, SplashScreenActivity::class.java)
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent, refreshed each time; all of them open the splash screen with its parent
        // stack.
        val resultPendingIntent = TaskStackBuilder.create(this).run {
            addNextIntentWithParentStack(resultIntent)
            getPendingIntent(
                0,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        //Setting up Notification channels for android O and above
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
        }
        val notificationBuilder = NotificationCompat.Builder(this, "cricket_playing11_channel_id").apply {
            // A data-only message has no notification payload, so it falls back to the app name,
            // as does a payload whose title is null or "".
            val title = if (remoteMessage.notification != null) {
                remoteMessage.notification!!.title.let { if (it == null || it == "") getString(R.string.app_name) else it }
            } else
                getString(R.string.app_name)
            setContentTitle(title)
            val body = remoteMessage.notification?.body
            // A null or empty body becomes "Match Update Available", so a data-only message still
            // shows text.
            setContentText(if (body == null || body == "") "Match Update Available" else body)
            setSmallIcon(R.drawable.ic_notification_icon)
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        resources,
                        R.drawable.ic_notification_large_icon
                    )
                )
                .setColor(ContextCompat.getColor(this@MyFirebaseMessagingService, R.color.colorPrimary))
                .setAutoCancel(true).setSound(defaultSoundUri)
                .setContentIntent(resultPendingIntent)
        }

        val rand = Random()
        // Ids fall in 0..59999, so messages usually stack as separate notifications; two messages
        // that draw the same id replace each other.
        val notificationId = rand.nextInt(60000)
        notificationManager!!.notify(notificationId, notificationBuilder.build())
    }
}
