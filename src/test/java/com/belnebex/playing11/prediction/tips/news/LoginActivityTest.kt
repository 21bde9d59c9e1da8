package com.belnebex.playing11.prediction.tips.news

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import backend.BackendServer
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    private lateinit var server: BackendServer

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("networking.baseUrl")
    }

    /** Taps the sign-in button and answers the sign-in screen with the picked account, as the picker would. */
    private fun signIn(activity: LoginActivity, idToken: String? = "id-token-42") {
        val button = activity.findViewById<View>(R.id.signInButton)
        button.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        val account = GoogleSignInAccount(
            "g-42", "Asha Rao", "asha@mail.example", server.baseUrl() + "/user.png", idToken
        )
        shadowOf(activity).receiveResult(
            request.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account)
        )
    }

    @Test
    fun signInPostsToBackendSavesUserAndOpensHome() {
        server = TestSupport.startBackend()
        TestSupport.prefs.edit().putString("firebase_token", "fcm-token-1").apply()
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

        signIn(activity)
        TestSupport.idleUntil { TestSupport.prefs.getString("g_photo_url", null) != null }

        val stored = server.user("g-42")!!
        assertEquals("fcm-token-1", stored["fcm_id"])
        assertEquals("Asha Rao", stored["name"])
        val prefs = TestSupport.prefs
        assertEquals(stored["user_id"], prefs.getString("user_id", null))
        assertEquals("g-42", prefs.getString("g_id", null))
        assertEquals("asha@mail.example", prefs.getString("g_email", null))
        assertEquals("Asha Rao", prefs.getString("g_display_name", null))
        assertEquals(server.baseUrl() + "/user.png", prefs.getString("g_photo_url", null))
        assertEquals(
            PredictionsActivity::class.java.name,
            shadowOf(TestSupport.app).nextStartedActivity.component!!.className
        )

        activity.findViewById<View>(R.id.privacyLink).performClick()
        val privacy = shadowOf(TestSupport.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        assertEquals(Uri.parse(activity.getString(R.string.app_privacy_url_link)), privacy.data)
    }

    @Test
    fun backendDownSignsOutAndShowsButtonAgain() {
        server = TestSupport.startBackend()
        server.stop()
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val button = activity.findViewById<View>(R.id.signInButton)

        signIn(activity)
        assertNotNull(GoogleSignIn.getLastSignedInAccount(activity))
        TestSupport.idleUntil { GoogleSignIn.getLastSignedInAccount(activity) == null }

        TestSupport.idleUntil { button.visibility == View.VISIBLE }
        assertNull(TestSupport.prefs.getString("user_id", null))
        val started = generateSequence { shadowOf(TestSupport.app).nextStartedActivity }
        assertTrue(started.none { it.component?.className == PredictionsActivity::class.java.name })
    }

    @Test
    fun refusedLoginOrFailedCredentialSignsOutAndShowsButtonAgain() {
        server = TestSupport.startBackend()
        val refusing = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        refusing.createContext("/") { exchange ->
            val body = """{"error":true,"message":"Login refused"}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        refusing.start()
        System.setProperty("networking.baseUrl", "http://127.0.0.1:" + refusing.address.port)
        try {
            // The backend answers with its error flag, then Firebase refuses a credential without a token.
            listOf<String?>("id-token-42", null).forEach { idToken ->
                val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
                signIn(activity, idToken)
                TestSupport.idleUntil { GoogleSignIn.getLastSignedInAccount(activity) == null }
                TestSupport.idleUntil { activity.findViewById<View>(R.id.signInButton).visibility == View.VISIBLE }
            }
        } finally {
            refusing.stop(0)
        }
        assertNull(TestSupport.prefs.getString("user_id", null))
    }
}
