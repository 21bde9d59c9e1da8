/*
 * Checks the home screen, PredictionsActivity, against the test backend: the list of upcoming
 * matches, the delete/update strip for admin devices, an offline refresh, and the notification
 * permission prompt. setUp starts the server, saves the user's name and photo URL, and builds the
 * activity, so every test begins with the activity created and the prompt already shown. The
 * h1000dp qualifier gives the screen enough height that RecyclerView lays out all three rows.
 * rows() waits until those three children exist before any row is read.
 */
package com.belnebex.playing11.prediction.tips.news

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.matches.MatchesData
import backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp") // room for all three rows
class PredictionsActivityTest {
    private lateinit var server: BackendServer
    private lateinit var activity: PredictionsActivity

    @Before
    fun setUp() {
        server = TestSupport.startBackend()
        TestSupport.prefs.edit().putString("g_display_name", "Asha Rao")
            .putString("g_photo_url", server.baseUrl() + "/user.png").apply()
        // Built in setUp, so the notification prompt raised during creation is already the latest
        // dialog when that test starts.
        activity = Robolectric.buildActivity(PredictionsActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("networking.baseUrl")
    }

    private fun rows(): RecyclerView {
        val list = activity.findViewById<RecyclerView>(R.id.rvPredictions)!!
        // On a shorter screen fewer rows would be laid out as children, and this wait would time
        // out instead of failing an assertion.
        TestSupport.idleUntil { list.childCount == 3 }
        return list
    }

    private fun RecyclerView.text(row: Int, id: Int) =
        findViewHolderForAdapterPosition(row)!!.itemView.findViewById<TextView>(id)!!

    @Test
    fun listsUpcomingMatchesAndTapOpensDetails() {
        val list = rows()
        assertEquals("2024-06-20 19:30:00", list.text(0, R.id.txtMatchTime).text.toString())
        assertEquals("Lord's, London", list.text(1, R.id.txtMatchVenue).text.toString())
        assertEquals("NZ", list.text(2, R.id.txtTeamOneName).text.toString())
        assertEquals("SA", list.text(2, R.id.txtTeamTwoName).text.toString())
        // The latest-news label is shown on the first row and hidden on the third; the admin strip
        // stays hidden because this device is not listed.
        assertEquals(View.VISIBLE, list.text(0, R.id.txtLatestNews).visibility)
        assertEquals(View.GONE, list.text(2, R.id.txtLatestNews).visibility)
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.layoutDeleteUpdate).visibility)

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val details = shadowOf(TestSupport.app).nextStartedActivity
        assertEquals(PredictionDetailsActivity::class.java.name, details.component!!.className)
        @Suppress("DEPRECATION")
        assertEquals("102", (details.getSerializableExtra("mPredictionDetails") as MatchesData.MatchDetails).id)
        assertTrue(details.getBooleanExtra("isAdsShow", false))
    }

    @Test
    fun adminDeviceRowsShowDeleteUpdateStrip() {
        rows()
        // ANDROID_ID is set to the second entry of the comma-and-space separated admin list saved
        // next, so the list is read as more than one id.
        Settings.Secure.putString(activity.contentResolver, Settings.Secure.ANDROID_ID, "device-7")
        TestSupport.prefs.edit().putString("string_array_admin_devices_id", "device-1, device-7").apply()

        // Reloading rebinds the rows, so they pick up the admin setting written after the first
        // load.
        activity.loadMatches()
        val list = activity.findViewById<RecyclerView>(R.id.rvPredictions)
        // Fails by timing out unless the reloaded rows show the strip.
        TestSupport.idleUntil {
            list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.layoutDeleteUpdate)?.visibility == View.VISIBLE
        }
    }

    @Test
    fun offlineReloadShowsToastAndKeepsRows() {
        val list = rows()
        // With the network off, the reload should only show a toast, and the three rows already
        // bound must stay.
        TestSupport.setOnline(false)

        activity.loadMatches() // what pull to refresh runs
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(activity.getString(R.string.msg_internet_connection_not_available), ShadowToast.getTextOfLatestToast())
        assertEquals(3, list.childCount)
    }

    @Test
    fun notificationPromptRequestsPermissionThenOffersSettings() {
        // The prompt was shown while setUp created the activity, so it is the latest dialog
        // without any further action.
        val prompt = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Get Important Updates", prompt.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        val yes = prompt.getButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals("Yes, notify me", yes.text.toString())

        yes.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(activity).lastRequestedPermission
        // The test passes this same request code back to onRequestPermissionsResult below.
        assertEquals(112, request.requestCode)
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())

        // Denying the permission should show a snackbar whose "Setting" action opens this app's
        // details page in system settings.
        activity.onRequestPermissionsResult(112, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        TestSupport.idleUntil { activity.findViewById<View>(com.google.android.material.R.id.snackbar_action) != null }
        val setting = activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_action)!!
        assertEquals("Setting", setting.text.toString())
        setting.performClick()
        val settings = shadowOf(TestSupport.app).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals(Uri.fromParts("package", activity.packageName, null), settings.data)
    }
}
