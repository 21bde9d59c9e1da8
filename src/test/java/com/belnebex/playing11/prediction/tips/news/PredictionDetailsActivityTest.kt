/*
 * Opens PredictionDetailsActivity with the second upcoming match from the bundled
 * backend-data.json, passed in the same extras the home list uses. The tabs are then checked
 * against that same JSON: the preview page against the match's teams and playing XIs, and the two
 * league pages against the team counts under teams, keyed by match id. Two further tests check
 * that a late ad never lands on a recycled team row, and that the interstitial unit list fails
 * over and delays the back press. The server is a field, and JUnit builds a new instance for every
 * test, so each test starts its own server and tearDown stops it.
 */
package com.belnebex.playing11.prediction.tips.news

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapters.TabPagerAdapter
import app.adapters.TeamsAdapter
import app.matches.MatchesData
import com.google.gson.Gson
import com.google.gson.JsonObject
import matches.TeamsData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PredictionDetailsActivityTest {
    /**
     * The same JSON the expected values are read from, so changing that data file keeps the test
     * and its expectations in step.
     */
    private val json = javaClass.getResource("/backend/backend-data.json")!!.readText()
    /**
     * upcoming[1] is the second upcoming match; its team names give the "ENG vs PAK Prediction"
     * title asserted below.
     */
    private val match = Gson().fromJson(json, MatchesData::class.java).upcoming[1]
    private val server = TestSupport.startBackend()

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("networking.baseUrl")
    }

    /** Opens the details as the home list does: the match and isAdsShow in the extras. */
    private fun open() = Robolectric.buildActivity(
        PredictionDetailsActivity::class.java,
        Intent(TestSupport.app, PredictionDetailsActivity::class.java)
            .putExtra("mPredictionDetails", match).putExtra("isAdsShow", true)
    ).setup().get()

    private fun names(list: RecyclerView) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.txtPlayerName).text.toString() }

    @Test
    fun tabsShowPreviewWithPlayingXiAndLeaguesFromBackend() {
        val activity = open()

        assertEquals("ENG vs PAK Prediction", activity.supportActionBar!!.title)
        assertEquals(
            listOf("Match Preview", "Small Leagues", "Grand Leagues"),
            (0 until 3).map { activity.tabLayout.getTabAt(it)!!.text.toString() }
        )
        // Page 0 is the preview, page 1 the small leagues and page 2 the grand leagues, matching
        // the tab order asserted just above.
        val pages = (activity.viewPager.adapter as TabPagerAdapter).fragments.map { it.requireView() }
        val preview = pages[0]
        assertEquals(match.teamaName, preview.findViewById<TextView>(R.id.txtTeamOneName).text.toString())
        assertEquals(match.teambName, preview.findViewById<TextView>(R.id.txtTeamTwoName).text.toString())
        assertEquals(match.teamaXi.map { it.name }, names(preview.findViewById(R.id.rvTeamOnePlayer)))
        assertEquals(match.teambXi.map { it.name }, names(preview.findViewById(R.id.rvTeamTwoPlayer)))

        val teams = Gson().fromJson(json, JsonObject::class.java).getAsJsonObject("teams").getAsJsonObject(match.id)
        // Page 1 is compared with the "sl" array and page 2 with "gl", taken from the match's
        // entry under teams.
        listOf(1 to "sl", 2 to "gl").forEach { (page, type) ->
            val list = pages[page].findViewById<RecyclerView>(R.id.rvTeams)
            // League lists arrive from the server asynchronously, so the count is read only once
            // an adapter is attached.
            TestSupport.idleUntil { list.adapter != null }
            assertEquals(teams.getAsJsonArray(type).size(), list.adapter!!.itemCount)
        }
    }

    @Test
    fun lateLeagueAdStaysOffTheTeamRowThatReusedItsHolder() {
        // Item 0 has no image and true as its second argument; item 1 has an image and false.
        val adapter = TeamsAdapter(TestSupport.app, listOf(TeamsData.TeamDetails(null, true), TeamsData.TeamDetails("team1.png", false)))
        val holder = adapter.onCreateViewHolder(FrameLayout(TestSupport.app), 0)
        adapter.onBindViewHolder(holder, 0)
        adapter.onBindViewHolder(holder, 1) // scrolled before the ad arrived
        // Idling lets anything started while item 0 was bound finish; the holder must still show
        // item 1's team image with the ad view hidden.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, holder.adTemplateView.visibility)
        assertEquals(View.VISIBLE, holder.teamImage.visibility)
    }

    @Test
    fun blankAdUnitFailsOverAndBackShowsHeldAdBeforeClosing() {
        // A blank pref requests no interstitial; in ", id2" the blank first id fails and id2 loads.
        TestSupport.prefs.edit().putString("str_array_interstitial_ads_unit_id", "").apply()
        val noAd = open()
        shadowOf(Looper.getMainLooper()).idle()
        noAd.onBackPressed()
        assertTrue(noAd.isFinishing)

        // ", id2" splits into a blank first id and id2; the blank id fails, id2 loads, and back
        // then waits for that ad.
        TestSupport.prefs.edit().putString("str_array_interstitial_ads_unit_id", ", id2").apply()
        val activity = open()
        shadowOf(Looper.getMainLooper()).idle()
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
