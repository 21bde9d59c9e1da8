/*
 * Builds a screen that creates or edits one prediction record in the Firebase Realtime Database,
 * stored as named string children under the node named by R.string.str_login_users. onCreate binds
 * the form and reads IS_UPDATE. In add mode the record's location comes from the typed key; in
 * update mode it comes from MEMBER_ID, and that record's stored values are loaded once into the
 * form. Short values live in EditTexts, while the longer texts (players, news, captain choices and
 * others) are kept in string fields, edited through ValueEditorDialog and stored in
 * onActivityResult according to clickedKey. submitPrediction checks the key, writes every child
 * and then closes the screen.
 */
package com.belnebex.playing11.prediction.tips.news

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import utils.ValueEditorDialog
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Handles its own clicks: onCreate registers this activity as the listener for the date view and
 * for each long-text view, and onClick routes them by view id.
 */
class AddEditPredictionsActivity : BaseActivity(), View.OnClickListener {

    /**
     * Holds the text made by formatDateTime after a pick, or the stored string in update mode;
     * submitPrediction saves this text as it is, not a parsed date.
     */
    lateinit var matchDateTimeView:TextView
    private lateinit var keyInput:EditText
    lateinit var matchTitleInput:EditText
    lateinit var matchVenueInput:EditText
    lateinit var teamOneNameInput:EditText
    lateinit var teamOneIconUrlInput:EditText
    private lateinit var teamOnePlayerView:TextView
    lateinit var teamTwoNameInput:EditText
    lateinit var teamTwoIconUrlInput:EditText
    private lateinit var teamTwoPlayerView:TextView
    private lateinit var addMatchNewsView:TextView
    private lateinit var pitchReportView:TextView
    private lateinit var captainChoicesView:TextView
    private lateinit var teamPredictionView:TextView
    private lateinit var recentFormView:TextView
    private lateinit var tossView:TextView
    private lateinit var announcedSquadView:TextView
    lateinit var teamOnePredictionInput:EditText
    lateinit var teamTwoPredictionInput:EditText
    lateinit var latestNewsInput:EditText

    /**
     * Set once in onCreate from the IS_UPDATE extra; it decides whether isKeyValid checks anything
     * and which node submitPrediction writes to.
     */
    private var isUpdate = false
    private var memberId: String? = null
    /**
     * Assigned only in update mode in onCreate; the update branch of submitPrediction dereferences
     * it with !!, so that branch relies on onCreate having set it.
     */
    private var databaseReference: DatabaseReference? = null
    private var firebaseDatabase: FirebaseDatabase? = null

    /**
     * Replaced by a fresh Calendar on each showDatePicker call and read only inside that call's
     * picker callbacks.
     */
    lateinit var date: Calendar
    /**
     * Records which long-text field the open editor belongs to, so onActivityResult knows where
     * the returned text goes; the initial "0" matches no branch there, so a result that arrives
     * before any field click is ignored.
     */
    private var clickedKey = "0"

    /**
     * Long-text values start empty, are overwritten from the snapshot in update mode and from
     * editor results, and are written to the database untrimmed.
     */
    var teamOnePlayer: String? = ""
    var teamTwoPlayer: String? = ""
    var matchNews: String? = ""
    var captainChoices: String? = ""
    var teamPrediction: String? = ""
    var recentForm: String? = ""
    var toss: String? = ""
    var pitchReport: String? = ""
    var announcedSquad: String? = ""
    private var keyValue: String? = ""

    /**
     * Returns false and shows a toast when the add-mode key is blank or not an integer; in update
     * mode it always returns true because the key is not used to find the node.
     */
    fun isKeyValid(): Boolean {
        if (!isUpdate) {
            // Trimming drops leading and trailing characters with codes up to the space, so "
            // 7\n" becomes "7" and whitespace-only input counts as empty.
            val strKey = keyInput.text.toString().trim { it <= ' ' }
            if (strKey == "") {
                Toast.makeText(
                    BaseActivity.getAppContext(), "Key is empty",
                    Toast.LENGTH_SHORT
                ).show()
                return false
            }
            // toIntOrNull rejects text such as "7.5", "abc" or a number outside the Int range, but
            // accepts a leading sign, so "-2" passes.
            if (strKey.toIntOrNull() == null) {
                Toast.makeText(
                    BaseActivity.getAppContext(), "Key is not a number",
                    Toast.LENGTH_SHORT
                ).show()
                return false
            }
            return true
        } else {
            return true
        }
    }

    fun submitPrediction() {

        // Check the key field
        if (!isKeyValid()) {
            // The progress dialog is not shown yet at this point, so an invalid key leaves the
            // form open with nothing to dismiss.
            return
        }

        // Paired with dismissProgressDialog at the end of this method; both are called on the main
        // thread with no wait in between.
        showProgressDialog()
        if (!isUpdate)
        {
            val usersRef = FirebaseDatabase.getInstance().reference.child(BaseActivity.getAppContext().getString(R.string.str_login_users))

            // isKeyValid has checked that the key is a whole number. The record goes under the key
            // minus one: a key of "5" writes to child "4".
            val child = usersRef.child((keyInput.text.toString().trim { it <= ' ' }.toInt()-1).toString())

            // Each field is a separate setValue on its own child, so every write lands
            // independently and children not listed here are left as they are; EditText values are
            // trimmed the same way as the key.
            child.child(getString(R.string.str_param_match_date_and_time_text)).setValue(matchDateTimeView.text.toString().trim { it <= ' ' })
            child.child(getString(R.string.str_param_match_title_text)).setValue(matchTitleInput.text.toString().trim { it <= ' ' })
            child.child(getString(R.string.str_param_match_venue_text)).setValue(matchVenueInput.text.toString().trim { it <= ' ' })
            child.child(getString(R.string.str_param_team_one_name_text)).setValue(teamOneNameInput.text.toString().trim { it <= ' ' })
            child.child(getString(R.string.str_param_team_one_icon_url_text)).setValue(teamOneIconUrlInput.text.toString().trim { it <= ' ' })
            // Long-text fields are written exactly as held, with no trimming, and may be empty
            // strings.
            child.child(getString(R.string.str_param_team_one_player_text)).setValue(teamOnePlayer)
            // The key-player children are always overwritten with an empty string, in both add and
            // update mode.
            child.child(getString(R.string.str_param_team_one_key_player_text)).setValue("")
            child.child(getString(R.string.str_param_team_two_name_text)).setValue(teamTwoNameInput.text.toString().trim { it <= ' ' })
            child.child(getString(R.string.str_param_team_two_icon_url_text)).setValue(teamTwoIconUrlInput.text.toString().trim { it <= ' ' })
            child.child(getString(R.string.str_param_team_two_player_text)).setValue(teamTwoPlayer)
            child.child(getString(R.string.str_param_team_two_key_player_text)).setValue("")
            child.child(getString(R.string.str_param_match_news_text)).setValue(matchNews)
            child.child(getString(R.string.str_param_pitch_reports_text)).setValue(pitchReport)
            child.child(getString(R.string.str_param_captain_choices_text)).setValue(captainChoices)
            child.child(getString(R.string.str_param_team_prediction_text)).setValue(teamPrediction)
            child.child(getString(R.string.str_param_recent_form_text)).setValue(recentForm)
            child.child(getString(R.string.str_param_toss_text)).setValue(toss)
            child.child(getString(R.string.str_param_announced_squad_text)).setValue(announcedSquad)
            child.child(getString(R.string.str_param_team_one_pre_img_text)).setValue(teamOnePredictionInput.text.toString().trim { it <= ' ' })
            child.child(getString(R.string.str_param_team_two_pre_img_text)).setValue(teamTwoPredictionInput.text.toString().trim { it <= ' ' })
            // Only this last write gets a completion listener, so the success or failure toast
            // reflects this write alone, not the earlier ones.
            child.child(getString(R.string.str_param_latest_news_text)).setValue(latestNewsInput.text.toString().trim { it <= ' ' })
                .addOnCompleteListener { task ->
                    Log.e("Firebase", "Member Added Successfully: " + task.isSuccessful)
                    if (task.isSuccessful) {
                        Toast.makeText(
                            BaseActivity.getAppContext(), "Prediction Added Successfully",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(
                            BaseActivity.getAppContext(), "Failed to Add Prediction",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
         }

        else
        {
            // Writes the same children as the add branch to the node loaded in onCreate, so an
            // update replaces each listed field with the form's current contents.
            val child = databaseReference!!

            child.child(getString(R.string.str_param_match_date_and_time_text)).setValue(matchDateTimeView.text.toString().trim { it <= ' ' })
            child.child(getString(R.string.str_param_match_title_text)).setValue(matchTitleInput.text.toString().trim { it <= ' ' })
            child.child(getString(R.string.str_param_match_venue_text)).setValue(matchVenueInput.text.toString().trim { it <= ' ' })
            child.child(getString(R.string.str_param_team_one_name_text)).setValue(teamOneNameInput.text.toString().trim { it <= ' ' })
            child.child(getString(R.string.str_param_team_one_icon_url_text)).setValue(teamOneIconUrlInput.text.toString().trim { it <= ' ' })
            child.child(getString(R.string.str_param_team_one_player_text)).setValue(teamOnePlayer)
            child.child(getString(R.string.str_param_team_one_key_player_text)).setValue("")
            child.child(getString(R.string.str_param_team_two_name_text)).setValue(teamTwoNameInput.text.toString().trim { it <= ' ' })
            child.child(getString(R.string.str_param_team_two_icon_url_text)).setValue(teamTwoIconUrlInput.text.toString().trim { it <= ' ' })
            child.child(getString(R.string.str_param_team_two_player_text)).setValue(teamTwoPlayer)
            child.child(getString(R.string.str_param_team_two_key_player_text)).setValue("")
            child.child(getString(R.string.str_param_match_news_text)).setValue(matchNews)
            child.child(getString(R.string.str_param_pitch_reports_text)).setValue(pitchReport)
            child.child(getString(R.string.str_param_captain_choices_text)).setValue(captainChoices)
            child.child(getString(R.string.str_param_team_prediction_text)).setValue(teamPrediction)
            child.child(getString(R.string.str_param_recent_form_text)).setValue(recentForm)
            child.child(getString(R.string.str_param_toss_text)).setValue(toss)
            child.child(getString(R.string.str_param_announced_squad_text)).setValue(announcedSquad)
            child.child(getString(R.string.str_param_team_one_pre_img_text)).setValue(teamOnePredictionInput.text.toString().trim { it <= ' ' })
            child.child(getString(R.string.str_param_team_two_pre_img_text)).setValue(teamTwoPredictionInput.text.toString().trim { it <= ' ' })
            child.child(getString(R.string.str_param_latest_news_text)).setValue(latestNewsInput.text.toString().trim { it <= ' ' })
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        Toast.makeText(
                            BaseActivity.getAppContext(), "Prediction Updated Successfully",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(
                            BaseActivity.getAppContext(), "Failed to Update Prediction",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
        }

        // Runs straight after the writes are issued rather than from the completion listener, so
        // the screen closes before the result toast appears.
        dismissProgressDialog()
        finish() // back to previous view
    }

    /**
     * Opens a date picker and then a time picker, both starting at the current date and time; only
     * after both are confirmed does the match view change.
     */
    fun showDatePicker() {
        val calendarMin = Calendar.getInstance()

        date = Calendar.getInstance()
        DatePickerDialog(
            this,
            { _, mYear, mMonth, mDay ->
                date[mYear, mMonth] = mDay
                TimePickerDialog(
                    this,
                    { _, mHour, mMinute ->
                        date[Calendar.HOUR_OF_DAY] = mHour
                        date[Calendar.MINUTE] = mMinute
                        Log.e("AddEditPredictions", "Selected Date: " + date.time)
                        // Date.toString gives text like "EEE MMM dd HH:mm:ss zzz yyyy", which
                        // formatDateTime parses back and reformats for display.
                        matchDateTimeView.text = formatDateTime(date.time.toString())
                    },
                    calendarMin[Calendar.HOUR_OF_DAY], calendarMin[Calendar.MINUTE], false
                ).show()
            },
            calendarMin[Calendar.YEAR], calendarMin[Calendar.MONTH], calendarMin[Calendar.DAY_OF_MONTH]
        ).show()
    }

    /**
     * Converts text in the Date.toString layout into "MMMM dd, h:mm a", so an input whose time
     * part is 19:05:00 ends in "7:05 PM", and day 3 shows as "03" because of dd. Text that does
     * not parse gives an empty string.
     */
    fun formatDateTime(mDateTime: String): String {
        // Locale.ENGLISH makes day and month names parse as English whatever the device locale.
        val parser = SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy", Locale.ENGLISH)
        val formatter = SimpleDateFormat("MMMM dd, h:mm a", Locale.ENGLISH)

        try {
            val date: Date? = parser.parse(mDateTime)
            if (date == null) {
                return ""
            } else {
                return formatter.format(date)
            }
        } catch (e: ParseException) {
            // After a parse failure the method falls through and returns "", so the date view goes
            // blank.
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Takes the text returned with request code 121 under the "mTextDescription" extra and stores
     * it in the long-text field that clickedKey names; results with other codes or no Intent are
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 121 && data != null
        ) {
            var mValue: String? = ""
            // When the extra is missing, mValue stays "", so the chosen field is cleared rather
            // than left unchanged.
            if (data.getStringExtra("mTextDescription") != null
            ) {
                mValue = data.getStringExtra("mTextDescription")
            }

            Log.e("onActivityResult", "onActivityResult isClickKey: $clickedKey")
            Log.e("onActivityResult", "onActivityResult mValue: $mValue")
            // These keys are the ones onClick assigns; the date view sets no key, so any key not
            // listed here, such as "0", stores nothing.
            when (clickedKey) {
                "1" -> {
                    teamOnePlayer = mValue
                }
                "3" -> {
                    teamTwoPlayer = mValue
                }
                "5" -> {
                    matchNews = mValue
                }
                "7" -> {
                    captainChoices = mValue
                }
                "8" -> {
                    teamPrediction = mValue
                }
                "9" -> {
                    recentForm = mValue
                }
                "10" -> {
                    toss = mValue
                }
                "11" -> {
                    pitchReport = mValue
                }
                "12" -> {
                    announcedSquad = mValue
                }
            }
        }
    }

    /**
     * Asks for confirmation before leaving; setCancelable(false) stops the dialog from being
     * dismissed by touching outside it or by pressing Back, and only the positive button finishes
     * the screen.
     */
    override fun onBackPressed() {
        AlertDialog.Builder(this)
            .setTitle("Closing Activity")
            .setMessage("Are you sure you want to close this activity?")
            .setCancelable(false)
            .setPositiveButton(android.R.string.yes)
            { _, _ -> finish() }
            .setNegativeButton(android.R.string.no, null)
            .show()
    }

    /**
     * Suppresses the lint warning for the hard-coded "Update" button label below.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_update_member)
        matchDateTimeView = findViewById(R.id.txtMatchDateTime)
        matchDateTimeView.setOnClickListener(this)
        keyInput = findViewById(R.id.etKey)
        matchTitleInput = findViewById(R.id.etMatchTitle)
        matchVenueInput = findViewById(R.id.etMatchVenue)
        teamOneNameInput = findViewById(R.id.etTeamOneName)
        teamOneIconUrlInput = findViewById(R.id.etTeamOneIconURL)
        teamOnePlayerView = findViewById(R.id.txtTeamOnePlayer)
        teamOnePlayerView.setOnClickListener(this)
        teamTwoNameInput = findViewById(R.id.etTeamTwoName)
        teamTwoIconUrlInput = findViewById(R.id.etTeamTwoIconURL)
        teamTwoPlayerView = findViewById(R.id.txtTeamTwoPlayer)
        teamTwoPlayerView.setOnClickListener(this)
        addMatchNewsView = findViewById(R.id.txtAddMatchNews)
        addMatchNewsView.setOnClickListener(this)
        captainChoicesView = findViewById(R.id.txtCaptainChoices)
        captainChoicesView.setOnClickListener(this)
        teamPredictionView = findViewById(R.id.txtTeamPrediction)
        teamPredictionView.setOnClickListener(this)
        recentFormView = findViewById(R.id.txtRecentForm)
        recentFormView.setOnClickListener(this)
        tossView = findViewById(R.id.txtToss)
        tossView.setOnClickListener(this)
        pitchReportView = findViewById(R.id.txtPitchReport)
        pitchReportView.setOnClickListener(this)
        announcedSquadView = findViewById(R.id.txtAnnouncedSquad)
        announcedSquadView.setOnClickListener(this)
        teamOnePredictionInput = findViewById(R.id.etTeamOnePrediction)
        teamTwoPredictionInput = findViewById(R.id.etTeamTwoPrediction)
        latestNewsInput = findViewById(R.id.etLatestNews)
        // The submit button uses a lambda instead of the activity's onClick, so onClick never sees
        // this id.
        findViewById<View>(R.id.btnAddEditPrediction).setOnClickListener { submitPrediction() }
        // A missing IS_UPDATE extra means add mode.
        isUpdate = intent.getBooleanExtra("IS_UPDATE", false)
        keyValue = intent.getStringExtra("KEY_VALUE")

        // In add mode this pre-fills the key that isKeyValid then checks; in update mode the key
        // field is shown but not read.
        keyInput.setText(keyValue)

        if (isUpdate) {
            val btnAddEditPrediction = findViewById<Button>(R.id.btnAddEditPrediction)
            btnAddEditPrediction.text = "Update"

            // MEMBER_ID must be present in update mode, because the !! on the next lines throws if
            // it is null.
            memberId = intent.getStringExtra("MEMBER_ID")
            firebaseDatabase = FirebaseDatabase.getInstance()

            val usersRef = firebaseDatabase!!.reference.child(BaseActivity.getAppContext().getString(R.string.str_login_users))
            databaseReference = usersRef.child(memberId!!)

            // Load the stored prediction into the form
            databaseReference!!.addListenerForSingleValueEvent(object : ValueEventListener {
                // Copies each stored child into the form; getValue returns null for a missing
                // child, and every null is turned into an empty string below.
                override fun onDataChange(mGetDS: DataSnapshot) {
                    val strMatchDateAndTime = mGetDS.child(getString(R.string.str_param_match_date_and_time_text)).getValue(String::class.java)
                    val strMatchTitle = mGetDS.child(getString(R.string.str_param_match_title_text)).getValue(String::class.java)
                    val strMatchVenue = mGetDS.child(getString(R.string.str_param_match_venue_text)).getValue(String::class.java)
                    val strTeamOneName = mGetDS.child(getString(R.string.str_param_team_one_name_text)).getValue(String::class.java)
                    val strTeamOneIconUrlText = mGetDS.child(getString(R.string.str_param_team_one_icon_url_text)).getValue(String::class.java)
                    val strTeamOnePlayer = mGetDS.child(getString(R.string.str_param_team_one_player_text)).getValue(String::class.java)
                    val strTeamTwoName = mGetDS.child(getString(R.string.str_param_team_two_name_text)).getValue(String::class.java)
                    val strTeamTwoIconUrl = mGetDS.child(getString(R.string.str_param_team_two_icon_url_text)).getValue(String::class.java)
                    val strTeamTwoPlayer = mGetDS.child(getString(R.string.str_param_team_two_player_text)).getValue(String::class.java)
                    val strMatchNews = mGetDS.child(getString(R.string.str_param_match_news_text)).getValue(String::class.java)
                    val strPitchReports = mGetDS.child(getString(R.string.str_param_pitch_reports_text)).getValue(String::class.java)
                    val strCaptainChoices = mGetDS.child(getString(R.string.str_param_captain_choices_text)).getValue(String::class.java)
                    val strTeamPrediction = mGetDS.child(getString(R.string.str_param_team_prediction_text)).getValue(String::class.java)
                    val strRecentForm = mGetDS.child(getString(R.string.str_param_recent_form_text)).getValue(String::class.java)
                    val strToss = mGetDS.child(getString(R.string.str_param_toss_text)).getValue(String::class.java)
                    val strAnnouncedSquad = mGetDS.child(getString(R.string.str_param_announced_squad_text)).getValue(String::class.java)
                    val strTeamOnePreImg = mGetDS.child(getString(R.string.str_param_team_one_pre_img_text)).getValue(String::class.java)
                    val strTeamTwoPreImg = mGetDS.child(getString(R.string.str_param_team_two_pre_img_text)).getValue(String::class.java)
                    val strLatestNews = mGetDS.child(getString(R.string.str_param_latest_news_text)).getValue(String::class.java)

                    matchDateTimeView.text = strMatchDateAndTime ?: ""
                    matchTitleInput.setText(strMatchTitle ?: "")
                    matchVenueInput.setText(strMatchVenue ?: "")
                    teamOneNameInput.setText(strTeamOneName ?: "")
                    teamOneIconUrlInput.setText(strTeamOneIconUrlText ?: "")
                    // Long-text values go into fields only, not views; the user sees them when the
                    // matching editor is opened from onClick.
                    teamOnePlayer = strTeamOnePlayer ?: ""
                    teamTwoNameInput.setText(strTeamTwoName ?: "")
                    teamTwoIconUrlInput.setText(strTeamTwoIconUrl ?: "")
                    teamTwoPlayer = strTeamTwoPlayer ?: ""
                    matchNews = strMatchNews ?: ""
                    pitchReport = strPitchReports ?: ""
                    captainChoices = strCaptainChoices ?: ""
                    teamPrediction = strTeamPrediction ?: ""
                    recentForm = strRecentForm ?: ""
                    toss = strToss ?: ""
                    announcedSquad = strAnnouncedSquad ?: ""
                    teamOnePredictionInput.setText(strTeamOnePreImg ?: "")
                    teamTwoPredictionInput.setText(strTeamTwoPreImg ?: "")
                    latestNewsInput.setText(strLatestNews ?: "")

                    // The form is filled only when this callback arrives, so a submit pressed
                    // earlier in update mode writes whatever the form held at that moment.
                    Toast.makeText(
                        BaseActivity.getAppContext(), "Get Prediction Successfully",
                        Toast.LENGTH_SHORT
                    ).show()
                }

                // On failure the screen closes, so that an empty form can't write blanks over the
                // record.
                override fun onCancelled(mDatabaseError: DatabaseError) {
                    Log.w("Firebase", "Error while loading the data: ${mDatabaseError.toException()}")
                    Toast.makeText(
                        BaseActivity.getAppContext(), "Failed to Get Prediction",
                        Toast.LENGTH_SHORT
                    ).show()
                    finish()
                }
            })

        }
    }

    /**
     * Long-text views set clickedKey before opening the editor with the field's current value, so
     * the later result in onActivityResult lands in the same field.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.txtMatchDateTime -> {
                // Returns without touching clickedKey, so the key from the last long-text click
                // stays in place.
                showDatePicker()
                return
            }
            R.id.txtTeamOnePlayer -> {
                clickedKey = "1"
                ValueEditorDialog.show(this,"Team 1 Player",teamOnePlayer)
            }
            R.id.txtTeamTwoPlayer -> {
                clickedKey = "3"
                ValueEditorDialog.show(this,"Team 2 Player",teamTwoPlayer)
            }
            R.id.txtAddMatchNews -> {
                clickedKey = "5"
                ValueEditorDialog.show(this,"Add News",matchNews)
            }
            R.id.txtCaptainChoices -> {
                clickedKey = "7"
                ValueEditorDialog.show(this,"Captain Choices",captainChoices)
            }
            R.id.txtTeamPrediction -> {
                clickedKey = "8"
                ValueEditorDialog.show(this,"Team Prediction",teamPrediction)
            }
            R.id.txtRecentForm -> {
                clickedKey = "9"
                ValueEditorDialog.show(this,"Recent Form",recentForm)
            }
            R.id.txtToss -> {
                clickedKey = "10"
                ValueEditorDialog.show(this,"Toss",toss)
            }
            R.id.txtPitchReport -> {
                clickedKey = "11"
                ValueEditorDialog.show(this,"Pitch Reports",pitchReport)
            }
            R.id.txtAnnouncedSquad -> {
                clickedKey = "12"
                ValueEditorDialog.show(this,"Announced Squad",announcedSquad)
            }
        }
    }

}
