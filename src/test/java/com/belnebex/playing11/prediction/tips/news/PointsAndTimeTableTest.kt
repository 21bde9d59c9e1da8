/*
 * Covers two list screens and one adapter. The time-table test writes match records to a Firebase
 * Realtime Database node, both before and after ICCWorldCupTimeTableActivity is created, and
 * expects all of them as rows in the order they were written. The points-table tests bind one view
 * holder to two rows in turn, to check that recycled cells are emptied, and drive
 * PointsTableActivity's back press with and without a held ad. tearDown deletes the whole node, so
 * records never carry over into the next test.
 */
package com.belnebex.playing11.prediction.tips.news

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.adapters.PointsTableAdapter
import app.matches.PointsRow
import com.google.firebase.database.FirebaseDatabase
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
class PointsAndTimeTableTest {
    /**
     * The node name comes from the same string resource the screen uses, so renaming the resource
     * keeps the test and the screen in step.
     */
    private val timeTable = FirebaseDatabase.getInstance().reference
        .child(TestSupport.app.getString(R.string.str_icc_w_c_t_t))

    @After
    fun tearDown() {
        // Writing null removes the node together with every child record.
        timeTable.setValue(null)
    }

    /** One match record, written at once as the database console would. */
    private fun writeMatch(key: String, time: String, teamOne: String, teamTwo: String, venue: String, match: String) {
        val app = TestSupport.app
        // Field keys come from string resources, so a record written here has exactly the shape
        // the screen parses.
        timeTable.child(key).setValue(
            mapOf(
                app.getString(R.string.str_param_icc_w_c_t_t_date_n_time) to time,
                app.getString(R.string.str_param_icc_w_c_t_t_team_one_name) to teamOne,
                app.getString(R.string.str_param_icc_w_c_t_t_team_two_name) to teamTwo,
                app.getString(R.string.str_param_icc_w_c_t_t_venue) to venue,
                app.getString(R.string.str_param_icc_w_c_t_t_match) to match
            )
        )
    }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    @Test
    fun timeTableListsRecordsWrittenBeforeAndAfterOpening() {
        writeMatch("m1", "2 Jun 20:00", "USA", "Canada", "Dallas", "Match 1")
        // m2 has an empty match label; the last assertion checks that its txtMatchNo is hidden
        // instead of shown blank.
        writeMatch("m2", "3 Jun 10:30", "West Indies", "PNG", "Guyana", "")
        val activity = Robolectric.buildActivity(ICCWorldCupTimeTableActivity::class.java).setup().get()
        writeMatch("m3", "4 Jun 15:00", "Namibia", "Oman", "Barbados", "Match 3")
        // Idling delivers the change for m3, written after setup; without it the list would stop
        // at two rows.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Time Table", activity.findViewById<Toolbar>(R.id.tbFeedback).title)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.mProgressBar).visibility)
        val list = activity.findViewById<RecyclerView>(R.id.rvICCWorldCupTT)
        // The fourth column reads txtMatchTitle, which holds the venue; the match label is shown
        // in txtMatchNo instead.
        val rows = (0 until list.childCount).map { list.getChildAt(it) }.map {
            listOf(R.id.txtMatchTime, R.id.txtTeamOneName, R.id.txtTeamTwoName, R.id.txtMatchTitle).map { id -> text(it, id) }
        }
        assertEquals(
            listOf(
                listOf("2 Jun 20:00", "USA", "Canada", "Dallas"),
                listOf("3 Jun 10:30", "West Indies", "PNG", "Guyana"),
                listOf("4 Jun 15:00", "Namibia", "Oman", "Barbados")
            ),
            rows
        )
        assertEquals("Match 1", text(list.getChildAt(0), R.id.txtMatchNo))
        assertEquals(View.GONE, list.getChildAt(1).findViewById<View>(R.id.txtMatchNo).visibility)
    }

    @Test
    fun recycledPointsRowEmptiesCellsTheNewTeamLacks() {
        val adapter = PointsTableAdapter(
            TestSupport.app,
            listOf(PointsRow("India", "3", "3", "0", "0", "6", "+1.2"), PointsRow("Oman", "3", "0", "3", "", "0", null))
        )
        val holder = adapter.onCreateViewHolder(FrameLayout(TestSupport.app), 0)
        adapter.onBindViewHolder(holder, 0)
        // Binding row 0 and then row 1 to one holder mimics recycling: the result must be "", not
        // India's "0" and "+1.2" left behind.
        adapter.onBindViewHolder(holder, 1)
        assertEquals(listOf("Oman", "", ""), listOf(holder.teamNameView, holder.nrView, holder.nrrView).map { it.text.toString() })
    }

    @Test
    fun pointsTableBackClosesAfterHeldAdIsDismissedElseAtOnce() {
        val withAd = Robolectric.buildActivity(
            PointsTableActivity::class.java,
            Intent(TestSupport.app, PointsTableActivity::class.java).putExtra("isAdsShow", true)
        ).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Points Table", withAd.findViewById<Toolbar>(R.id.tbFeedback).title)
        // With the isAdsShow extra and an ad held, the first back press shows the ad, so the
        // activity is not finishing yet.
        withAd.onBackPressed()
        assertFalse(withAd.isFinishing)
        // Idling lets the ad be dismissed, and only then does the activity finish.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(withAd.isFinishing)

        // is_ads_show "0" and no extra: no ad is held, so back finishes at once.
        TestSupport.prefs.edit().putString("is_ads_show", "0").apply()
        val noAd = Robolectric.buildActivity(PointsTableActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        noAd.onBackPressed()
        assertTrue(noAd.isFinishing)
    }
}
