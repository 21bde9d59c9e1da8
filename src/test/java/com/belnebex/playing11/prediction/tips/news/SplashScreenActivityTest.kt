/*
 * Runs SplashScreenActivity with the update-manager shadow and with remote config values supplied
 * through TestSupport.remoteConfig. The tests check four things: that the splash reaches
 * LoginActivity and copies the config into preferences, that it still gets there when the update
 * check fails, that it shows a no-network dialog when returning from login while offline, and that
 * it blocks with an alert when ads_show is true. Time only moves by idleFor, so every navigation
 * must happen within the window given to it. tearDown resets the shared fake and clears the
 * remoteconfig.file property, so no values leak into the next test.
 */
package com.belnebex.playing11.prediction.tips.news

import android.app.Dialog
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.InstallErrorCode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowAppUpdateManagerFactory::class])
class SplashScreenActivityTest {
    private val moreApps = """[{"app_url":"https://apps.example/one","app_icon_url":"http://media.example/one.png"}]"""

    @After
    fun tearDown() {
        ShadowAppUpdateManagerFactory.reset()
        System.clearProperty("remoteconfig.file")
    }

    @Test
    fun launcherReachesLoginWithConfigInPrefs() {
        TestSupport.remoteConfig(
            "ads_show" to "false", "is_interstitial_ads_key" to "1",
            "admin_devices_id" to "admin-1, admin-2", "more_apps_link" to moreApps,
            "interstitial_ad_unit_id" to "unit-a, unit-b"
        )
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        // idleFor advances the main looper clock by 500 ms and runs the posted work that falls
        // due; the splash must navigate within that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        val started = shadowOf(TestSupport.app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, started.component!!.className)
        val prefs = TestSupport.prefs
        // With ads_show "false" and is_interstitial_ads_key "1" in the config, is_ads_show is
        // expected to hold "1".
        assertEquals("1", prefs.getString("is_ads_show", null))
        assertEquals("admin-1, admin-2", prefs.getString("string_array_admin_devices_id", null))
        assertEquals(moreApps, prefs.getString("string_array_more_apps_link", null))
        assertEquals("unit-a, unit-b", prefs.getString("str_array_interstitial_ads_unit_id", null))
        assertFalse(prefs.getString("firebase_token", "").isNullOrEmpty())
    }

    @Test
    fun failedUpdateCheckStillReachesLogin() {
        // Because create caches its instance, this is the very fake the activity will receive, so
        // the error set here reaches it.
        val store = ShadowAppUpdateManagerFactory.create(TestSupport.app) as FakeAppUpdateManager
        // With this code set, the fake's update check fails, and the splash must still navigate.
        store.setInstallErrorCode(InstallErrorCode.ERROR_API_NOT_AVAILABLE)
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

        val started = shadowOf(TestSupport.app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun backFromLoginWhileOfflineShowsDialogOnSplashUntilNetworkIsBack() {
        // The order mimics pressing back from login: splash goes to the background, login takes
        // its place, the network drops, then splash comes back and login is destroyed.
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().pause().stop()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup()
        TestSupport.setOnline(false)
        login.pause()
        splash.restart().resume()
        login.stop().destroy()
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        // Equal window tokens show the dialog is attached to the splash window, not to the
        // destroyed login.
        assertEquals(splash.get().window.attributes.token, dialog.window!!.attributes.token)
        val ok = dialog.findViewById<Button>(R.id.btnOk)

        // While still offline, OK must leave the dialog open.
        ok.performClick()
        assertTrue(dialog.isShowing)

        TestSupport.setOnline(true)
        ok.performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun adsFlagShowsBlockingAlertInsteadOfMainScreen() {
        TestSupport.remoteConfig("ads_show" to "true")
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))

        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(alert.isShowing)
        // Not cancelable, so back cannot dismiss it, and a null next intent confirms no screen was
        // started.
        assertFalse(shadowOf(alert).isCancelable)
        assertEquals(
            TestSupport.app.getString(R.string.app_name) + " Alert!",
            alert.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()
        )
        assertNull(shadowOf(TestSupport.app).nextStartedActivity)
    }
}
