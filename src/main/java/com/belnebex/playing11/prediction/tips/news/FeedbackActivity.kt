/*
 * Feedback screen that collects a title and a description and hands them to an email app. onCreate
 * builds a trailer with the app name and device details once. The Send button passes that trailer
 * and both fields to sendFeedbackEmail, which checks the input and then opens a chooser for an
 * ACTION_SEND plain-text message.
 */
package com.belnebex.playing11.prediction.tips.news

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import app.utils.AppUtils

class FeedbackActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback_layout)
        val toolbar = findViewById<Toolbar>(R.id.tbFeedback)
        toolbar.title = "Feedback"
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        val etTitle = findViewById<EditText>(R.id.etTitle)
        val etDescription = findViewById<EditText>(R.id.etDescription)
        // trimIndent drops the first and last blank lines and the shared indent, so this block is
        // four line breaks followed by the app name; the next line appends " App Device Info:" on
        // that same line.
        var feedBackFormatting = "\n \n \n \n" + ("\n" +
                "            \n" +
                "            " + getString(R.string.app_name) + "\n" +
                "            ").trimIndent()
        feedBackFormatting += " App Device Info:"
        feedBackFormatting += "\n OS Version: " + Build.VERSION.RELEASE
        feedBackFormatting += "\n OS API Level: " + Build.VERSION.SDK_INT
        feedBackFormatting += "\n Model (and Product): " + Build.MODEL + " (" + Build.PRODUCT + ")"
        feedBackFormatting += ("\n DeviceID : "
                + AppUtils.getAndroidId(mContext))

        findViewById<AppCompatButton>(R.id.appCompatBtnSend).setOnClickListener {
            sendFeedbackEmail(etTitle, etDescription, feedBackFormatting, activity = this, it)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        fun sendFeedbackEmail(etTitle: EditText, etDescription: EditText, finalFeedBackFormatting: String, activity: FeedbackActivity, it: View) {
            // Both fields are trimmed only for the emptiness checks; a blank title is reported
            // first, and the description is checked only after the title passes.
            val title = etTitle.text.toString().trim()
            if (title != "") {
                val description = etDescription.text.toString().trim()
                if (description != "") {
                    val emailIntent = Intent(Intent.ACTION_SEND)
                    emailIntent.type = "text/plain"
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@mail.example"))
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, title)
                    // The body uses the untrimmed description text followed by the device trailer.
                    emailIntent.putExtra(Intent.EXTRA_TEXT, etDescription.text.toString() + finalFeedBackFormatting)
                    try {
                        activity.startActivity(Intent.createChooser(emailIntent, "Send email..."))
                    } catch (ex: ActivityNotFoundException) {
                        ex.printStackTrace()
                    }
                } else {
                    // The toasts use the shared mContext set by BaseActivity.onCreate, not the
                    // activity parameter.
                    Toast.makeText(BaseActivity.mContext, "Please enter description", Toast.LENGTH_SHORT).show()
                }

            } else {
                Toast.makeText(BaseActivity.mContext, "Please enter title", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
