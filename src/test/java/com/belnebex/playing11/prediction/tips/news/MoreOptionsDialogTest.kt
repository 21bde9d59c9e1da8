/*
 * Checks the more-options dialog that PredictionsActivity opens from its toolbar menu item. setUp
 * starts the backend, which serves the profile photo, and saves the signed-in name, email and
 * photo URL in preferences before any activity exists. openDialog builds the activity, waits until
 * the photo request has been answered, then taps the menu. Each tap in rowsOpenTheirTargets drains
 * the main looper and pops the next intent the application started, so each tap sees only its own
 * intent. Logout runs last because it empties the preferences the other rows rely on.
 */
package com.belnebex.playing11.prediction.tips.news

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.browser.customtabs.CustomTabsIntent
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MoreOptionsDialogTest {
    private lateinit var server: BackendServer
    private lateinit var activity: PredictionsActivity

    @Before
    fun setUp() {
        // The photo URL below is built on this server's baseUrl, so the server must be running
        // before the preferences are written.
        server = TestSupport.startBackend()
        TestSupport.prefs.edit().putString("g_display_name", "Asha Rao")
            .putString("g_email", "asha@mail.example").putString("g_photo_url", server.baseUrl() + "/user.png").apply()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("networking.baseUrl")
    }

    /** Opens home, waits for the photo request's answer and taps the menu item. */
    private fun openDialog(): Dialog {
        activity = Robolectric.buildActivity(PredictionsActivity::class.java).setup().get()
        // idleUntil runs the main looper until the drawable is set. A loaded photo and the
        // placeholder both end the wait, so failedPhotoShowsPlaceholder goes through this same
        // path.
        TestSupport.idleUntil { activity.userPicDrawable != null }
        shadowOf(activity).clickMenuItem(R.id.menu_more_item)
        // getLatestDialog returns the dialog shown most recently, which here is the one the menu
        // tap opened.
        return ShadowDialog.getLatestDialog()
    }

    /** The picture in the dialog, checked to be the one on the menu icon too. */
    private fun Dialog.photo() = findViewById<ImageView>(R.id.imgUserPic)!!.drawable.also {
        // assertSame compares object identity, not pixels: the dialog and the toolbar icon must
        // hold the very same Drawable instance.
        assertSame(it, activity.findViewById<Toolbar>(R.id.toolBarPrediction)!!.menu.findItem(R.id.menu_more_item).icon)
    }

    @Test
    fun showsUserAndPhoto() {
        val dialog = openDialog()
        assertEquals("Asha Rao", dialog.findViewById<TextView>(R.id.txtUserName)!!.text.toString())
        assertEquals("asha@mail.example", dialog.findViewById<TextView>(R.id.txtUserEmail)!!.text.toString())
        // The photo in the 64 x 64 profile bitmap (legacy graphics' Canvas ignores the round crop).
        val bitmap = (dialog.photo() as BitmapDrawable).bitmap
        // The bitmap is 64 by 64, so (32, 32) below is its centre pixel.
        assertEquals(listOf(64, 64), listOf(bitmap.width, bitmap.height))
        assertEquals(0xff00a000.toInt(), bitmap.getPixel(32, 32))

        // A second tap on the same menu item must close the open dialog, not open another one.
        shadowOf(activity).clickMenuItem(R.id.menu_more_item)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun failedPhotoShowsPlaceholder() {
        // The server has no file at this path, so the fetch fails; createdFromResId shows the
        // drawable was inflated from the placeholder resource.
        TestSupport.prefs.edit().putString("g_photo_url", server.baseUrl() + "/missing.png").apply()
        assertEquals(R.drawable.ic_drawable_user_pic_place_holder, shadowOf(openDialog().photo()).createdFromResId)
    }

    @Test
    fun rowsOpenTheirTargets() {
        TestSupport.prefs.edit().putString("string_array_more_apps_link",
            """[{"app_url":"https://apps.example/one","app_icon_url":"${server.baseUrl()}/team_red.png"}]""").apply()
        val dialog = openDialog()
        val pkg = activity.packageName
        // nextStartedActivity removes the intent it returns, so consecutive taps never read an
        // earlier tap's intent.
        fun tap(id: Int): Intent {
            dialog.findViewById<View>(id)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return shadowOf(TestSupport.app).nextStartedActivity
        }

        assertEquals(FeedbackActivity::class.java.name, tap(R.id.layoutFeedback).component!!.className)
        assertFalse(dialog.isShowing)
        val share = tap(R.id.layoutShare)
        // Share is a chooser that wraps an ACTION_SEND intent; the inner intent is read back from
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        @Suppress("DEPRECATION")
        val sent = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("https://play.google.com/store/apps/details?id=$pkg", sent.getStringExtra(Intent.EXTRA_TEXT))
        // Both the share text and the rate URI are built from the running package name, so they
        // change with the applicationId.
        assertEquals(Uri.parse("market://details?id=$pkg"), tap(R.id.layoutRate).data)
        assertEquals(Uri.parse(activity.getString(R.string.app_privacy_url_link)), tap(R.id.txtTermsPrivacyPolicy).data)

        dialog.findViewById<View>(R.id.layoutMoreApps)!!.performClick()
        // More apps opens a second dialog; its content view's first child is the RecyclerView of
        // app rows.
        val apps = ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as RecyclerView
        // Rows appear only after the icon list is bound, so the test waits for the single row
        // saved in preferences.
        TestSupport.idleUntil { apps.childCount == 1 }
        apps.getChildAt(0).performClick()
        val tab = shadowOf(TestSupport.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, tab.action)
        assertEquals(Uri.parse("https://apps.example/one"), tab.data)
        // The EXTRA_SESSION extra shows the intent was built by CustomTabsIntent, not as a plain
        // VIEW intent.
        assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION))

        val login = tap(R.id.layoutLogout)
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // The flags are tested bitwise, so other flags may be set alongside
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertTrue(TestSupport.prefs.all.isEmpty())
    }
}
