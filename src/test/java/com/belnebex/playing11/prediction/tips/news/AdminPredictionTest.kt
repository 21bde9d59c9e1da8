package com.belnebex.playing11.prediction.tips.news

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AdminPredictionTest {
    private val users get() = FirebaseDatabase.getInstance().reference.child("users")

    @After
    fun tearDown() {
        users.setValue(null)
    }

    private fun read(ref: DatabaseReference): DataSnapshot {
        var result: DataSnapshot? = null
        ref.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { result = snapshot }
            override fun onCancelled(error: DatabaseError) {}
        })
        TestSupport.idleUntil { result != null }
        return result!!
    }

    private fun DataSnapshot.text(child: String) = child(child).getValue(String::class.java)

    /** Taps a text field, types into the real editor screen and hands its result back. */
    private fun editField(activity: AddEditPredictionsActivity, fieldId: Int, text: String) {
        activity.findViewById<View>(fieldId).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(121, request.requestCode)
        val editor = Robolectric.buildActivity(AddMatchNewsAndReportActivity::class.java, request.intent).setup().get()
        editor.findViewById<EditText>(R.id.etNewsAndReport).setText(text)
        editor.findViewById<View>(R.id.btnSave).performClick()
        assertTrue(editor.isFinishing)
        shadowOf(activity).receiveResult(request.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
    }

    @Test
    fun addWritesEveryFieldUnderKeyMinusOne() {
        val activity = Robolectric.buildActivity(AddEditPredictionsActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.etKey).setText("5")
        activity.findViewById<EditText>(R.id.etMatchTitle).setText(" Final ")
        activity.findViewById<EditText>(R.id.etTeamOneName).setText("India")
        activity.findViewById<EditText>(R.id.etLatestNews).setText("Toss at 7")

        activity.findViewById<View>(R.id.txtMatchDateTime).performClick()
        val date = ShadowDialog.getLatestDialog() as DatePickerDialog
        date.updateDate(2026, 5, 20)
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val time = ShadowDialog.getLatestDialog() as TimePickerDialog
        time.updateTime(19, 30)
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("June 20, 7:30 PM", activity.findViewById<TextView>(R.id.txtMatchDateTime).text.toString())

        editField(activity, R.id.txtTeamOnePlayer, "Rohit, Virat")
        editField(activity, R.id.txtAddMatchNews, "Rain expected")
        activity.findViewById<View>(R.id.btnAddEditPrediction).performClick()
        assertTrue(activity.isFinishing)

        val record = read(users.child("4"))
        assertEquals("June 20, 7:30 PM", record.text("match_date_and_time"))
        assertEquals("Final", record.text("match_title"))
        assertEquals("India", record.text("team_one_name"))
        assertEquals("Rohit, Virat", record.text("team_one_player"))
        assertEquals("Rain expected", record.text("match_news"))
        assertEquals("", record.text("team_one_key_player"))
        assertEquals("", record.text("toss"))
        assertEquals("Toss at 7", record.text("latest_news"))
        assertEquals("Prediction Added Successfully", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun emptyOrNonNumericKeyWritesNothingAndBackAsksFirst() {
        val activity = Robolectric.buildActivity(AddEditPredictionsActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.btnAddEditPrediction).performClick()
        assertEquals("Key is empty", ShadowToast.getTextOfLatestToast())
        activity.findViewById<EditText>(R.id.etKey).setText("five")
        activity.findViewById<View>(R.id.btnAddEditPrediction).performClick()
        assertEquals("Key is not a number", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        assertFalse(read(users).exists())

        activity.onBackPressed()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun editLoadsStoredRecordAndRewritesIt() {
        users.child("7").child("match_title").setValue("Semi final")
        users.child("7").child("team_two_player").setValue("Head, Marsh")
        val intent = Intent(TestSupport.app, AddEditPredictionsActivity::class.java)
            .putExtra("IS_UPDATE", true).putExtra("MEMBER_ID", "7")
        val activity = Robolectric.buildActivity(AddEditPredictionsActivity::class.java, intent).setup().get()
        TestSupport.idleUntil { ShadowToast.getTextOfLatestToast() == "Get Prediction Successfully" }
        val title = activity.findViewById<EditText>(R.id.etMatchTitle)
        assertEquals("Semi final", title.text.toString())
        assertEquals("Update", activity.findViewById<Button>(R.id.btnAddEditPrediction).text.toString())

        title.setText("Final")
        activity.findViewById<View>(R.id.btnAddEditPrediction).performClick()

        val record = read(users.child("7"))
        assertEquals("Final", record.text("match_title"))
        assertEquals("Head, Marsh", record.text("team_two_player"))
        assertEquals("Prediction Updated Successfully", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun editorShowsTitleAndTextAndUpReturnsNothing() {
        val editor = Robolectric.buildActivity(
            AddMatchNewsAndReportActivity::class.java,
            Intent(TestSupport.app, AddMatchNewsAndReportActivity::class.java).putExtra("mTextDescription", "Old text")
        ).setup().get()
        assertEquals("Add Details", editor.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolBarAddMatchNewsAndReport).title)
        assertEquals("Old text", editor.findViewById<EditText>(R.id.etNewsAndReport).text.toString())

        editor.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        assertTrue(editor.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).resultCode)
        assertNull(shadowOf(editor).resultIntent)
    }
}
