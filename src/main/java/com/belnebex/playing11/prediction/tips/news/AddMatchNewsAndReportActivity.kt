/*
 * Edits one block of text and hands it back to the screen that started it. onCreate reads the
 * optional mTitle and mTextDescription extras, shows the title on the toolbar and pre-fills the
 * field. The Save button calls returnTextResult, which returns the field's text under
 * mTextDescription with result code 121, while the Up button closes without a result.
 */
package com.belnebex.playing11.prediction.tips.news

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar

class AddMatchNewsAndReportActivity : BaseActivity() {
    private var title: String? = ""
    var textDescription: String? = null
    lateinit var editText: AppCompatEditText

    /**
     * Only call this after onCreate has assigned the lateinit editText, or reading it throws.
     */
    fun returnTextResult() {
        val intent = Intent()
        intent.putExtra("mTextDescription", editText.text.toString())
        setResult(121, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_match_news_and_report_layout)
        if (intent.extras != null) {
            title = intent.extras!!.getString("mTitle")
            textDescription = intent.extras!!.getString("mTextDescription")
        }
        val toolbar = findViewById<Toolbar>(R.id.toolBarAddMatchNewsAndReport)
        // A missing or empty mTitle falls back to "Add Details".
        toolbar.title = if (title != null && title != "") title else "Add Details"
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setHomeButtonEnabled(true)
        }
        editText = findViewById(R.id.etNewsAndReport)
        editText.setText(textDescription)
        findViewById<Button>(R.id.btnSave).setOnClickListener { returnTextResult() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Finishing without setResult gives the caller RESULT_CANCELED, so the edited text is
            // discarded.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
