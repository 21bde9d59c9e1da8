/*
 * Checks under Robolectric how MyFirebaseMessagingService turns pushes into notifications and how
 * it stores a new token. The first test feeds in two messages: one has gcm.n.* keys, which
 * RemoteMessage reads as a notification payload, and the other has only data. It then checks the
 * shadow NotificationManager for one channel, both texts and a tap intent that opens
 * SplashScreenActivity. The second test checks that onNewToken writes the token and a
 * notification_allow flag of true into the default shared preferences.
 */
package com.belnebex.playing11.prediction.tips.news.notifications

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.preference.PreferenceManager
import com.belnebex.playing11.prediction.tips.news.R
import com.belnebex.playing11.prediction.tips.news.SplashScreenActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun message(vararg data: Pair<String, String>) =
        RemoteMessage(Bundle().apply { data.forEach { (k, v) -> putString(k, v) } })

    @Test
    fun messagesBecomeNotificationsOpeningSplash() {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(message("gcm.n.e" to "1", "gcm.n.title" to "IND vs AUS", "gcm.n.body" to "Playing XI out"))
        // This message has no title or body, and the expected set below shows the service using
        // the app name and a fixed update text instead.
        service.onMessageReceived(message("score" to "120/3"))

        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        assertEquals("cricket_playing11_channel_id", manager.notificationChannels.single().id)
        val texts = manager.allNotifications.map {
            it.extras.getString(Notification.EXTRA_TITLE) to it.extras.getString(Notification.EXTRA_TEXT)
        }.toSet()
        assertEquals(
            setOf("IND vs AUS" to "Playing XI out", app.getString(R.string.app_name) to "Match Update Available"),
            texts
        )
        val opened = shadowOf(manager.allNotifications.first().contentIntent).savedIntents.last()
        assertEquals(SplashScreenActivity::class.java.name, opened.component!!.className)
    }

    @Test
    fun newTokenIsStoredInDefaultPrefs() {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onNewToken("token-9")

        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        assertEquals("token-9", prefs.getString("firebase_token", null))
        assertTrue(prefs.getBoolean("notification_allow", false))
    }
}
