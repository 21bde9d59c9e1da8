/*
 * Walks the app from the launcher intent through splash, login, home and details, printing each
 * screen's visible texts. open builds an activity from the class named in an intent's component
 * and idles 500 ms, and next pops the next intent the application started; together they follow
 * the app's own navigation. texts collects the text of visible views depth-first, so the order
 * printed follows the order of the layout.
 */
package com.belnebex.playing11.prediction.tips.news

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The README's start command (not a test: Surefire's default patterns skip it). Starts the app as
 * Android would, from the manifest's launcher with its Application, against the backend stand-in on
 * loopback, and prints each screen it reaches with its visible texts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowAppUpdateManagerFactory::class])
class StartApp {
    private fun texts(view: View): List<String> = when {
        // An invisible or gone view cuts off its whole subtree, so texts inside hidden containers
        // never print.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun <T : Activity> open(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return activity
    }

    private fun print(activity: Activity) {
        println("== " + activity.javaClass.simpleName + ": " + texts(activity.window.decorView).joinToString(" | "))
    }

    /**
     * Returns null once no intent is left, which ends the generateSequence used further down.
     */
    private fun next(): Intent = shadowOf(TestSupport.app).nextStartedActivity

    @Test
    fun start() {
        val server = TestSupport.startBackend()
        TestSupport.remoteConfig("ads_show" to "false", "is_interstitial_ads_key" to "1")
        val launcher = TestSupport.app.packageManager.getLaunchIntentForPackage(TestSupport.app.packageName)!!
        print(open<SplashScreenActivity>(launcher))

        val login = open<LoginActivity>(next())
        print(login)
        // The account picker isn't here: the run answers the sign-in screen as a person would.
        login.findViewById<View>(R.id.signInButton).performClick()
        // The sign-in button starts an activity for a result; its intent is answered below with an
        // account under the "googleSignInAccount" extra.
        val request = shadowOf(login).nextStartedActivityForResult
        val account = GoogleSignInAccount("demo-1", "Demo User", "demo@mail.example", server.baseUrl() + "/user.png", "demo-token")
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        // Sign-in is done once user_id is saved, which is what the next step waits for.
        TestSupport.idleUntil { TestSupport.prefs.getString("user_id", null) != null }

        val generator = generateSequence { next() }
        // Pops intents until home's; any others started after sign-in are skipped, and first
        // throws if no home intent was started.
        val home = open<PredictionsActivity>(generator.first { it.component?.className == PredictionsActivity::class.java.name })
        val list = home.findViewById<RecyclerView>(R.id.rvPredictions)
        // The wait needs both adapter items and laid-out children, so the print shows bound rows
        // rather than an empty list.
        TestSupport.idleUntil { (list.adapter?.itemCount ?: 0) > 0 && list.childCount > 0 }
        print(home)

        list.getChildAt(0).performClick()
        val details = open<PredictionDetailsActivity>(next())
        TestSupport.idleUntil { details.findViewById<RecyclerView>(R.id.rvTeams)?.adapter != null }
        print(details)
        server.stop()
    }
}
