package apputils

import android.content.Context
import android.content.Intent
import com.belnebex.playing11.prediction.tips.news.LoginActivity

object InterstitialAdHelper {

    /**
     * Opens the main screen, LoginActivity, as a new task; it sends a signed-in user on home.
     */
    fun startMainScreen(context: Context) {
        val intent = Intent(context, LoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
