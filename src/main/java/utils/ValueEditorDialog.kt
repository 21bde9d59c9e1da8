package utils

import android.app.Activity
import android.content.Intent
import com.belnebex.playing11.prediction.tips.news.AddMatchNewsAndReportActivity

/**
 * Opens the text editor for one field. The edited text comes back to the activity's
 * onActivityResult with request code 121, under "mTextDescription".
 */
object ValueEditorDialog {
    fun show(activity: Activity, title: String, text: String?) {
        val intent = Intent(activity, AddMatchNewsAndReportActivity::class.java)
        intent.putExtra("mTitle", title)
        intent.putExtra("mTextDescription", text)
        activity.startActivityForResult(intent, 121)
    }
}
