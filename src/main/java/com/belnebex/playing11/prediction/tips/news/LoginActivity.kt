/*
 * Signs a user in with Google and exchanges the Google ID token for a Firebase Auth session. It
 * then registers the account with a backend login endpoint and stores the returned profile in
 * preferences before opening home. Control runs from the sign-in button through signInLauncher,
 * onSignInResult, handleSignInResult, firebaseAuthWithGoogle and onFirebaseLoginComplete, and each
 * step starts the next only on success. Any failure after the Google step goes to
 * signOutAndShowSignIn, which ends the Google session and shows the button again. onStart skips
 * all of this when a Google account is already signed in.
 */
package com.belnebex.playing11.prediction.tips.news

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts

import databinding.ActivityLoginBinding
import app.matches.LoginData
import app.utils.AppActions

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth

import com.google.firebase.auth.GoogleAuthProvider

import com.google.android.gms.auth.api.signin.GoogleSignInClient

import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority

import com.androidnetworking.error.ANError

import com.androidnetworking.interfaces.ParsedRequestListener

class LoginActivity : BaseActivity() {

    /**
     * Assigned in onCreate along with the two fields below, before any click handler can use them.
     */
    private lateinit var binding: ActivityLoginBinding
    private lateinit var googleSignInClient: GoogleSignInClient
    private lateinit var firebaseAuth: FirebaseAuth

    /**
     * Registered as a property initializer, so it exists before the activity starts, as the
     * Activity Result API requires.
     */
    private val signInLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onSignInResult(result)
    }

    private fun onSignInResult(result: ActivityResult) {
        // Any result code other than RESULT_OK, such as a cancelled picker, is ignored and the
        // button stays as it was.
        if (result.resultCode == RESULT_OK) {
            val task: Task<GoogleSignInAccount?> =
                GoogleSignIn.getSignedInAccountFromIntent(result.data)
            handleSignInResult(task)
        }
    }

    /**
     * Launches the Google account picker built from the options in onCreate; its result returns
     * through signInLauncher.
     */
    private fun onSignInClick(v: View) {
        val signInIntent = googleSignInClient.signInIntent
        signInLauncher.launch(signInIntent)
    }

    private fun onPrivacyClick(v: View) {
        AppActions.instance.openUrl(
            stateHolder.appContext,
            getString(R.string.app_privacy_url_link)
        )
    }

    /**
     * Runs after Firebase sign-in ends; on success it hides the button and posts the account
     * details, the stored "firebase_token" and fixed type and status values, then parses the reply
     * as LoginData. A null account field is sent as the text "null" through toString.
     */
    private fun onFirebaseLoginComplete(account: GoogleSignInAccount, task: Task<*>) {
        if (task.isSuccessful) {
            binding.signInButton.setVisibility(View.INVISIBLE)
            AndroidNetworking.post("https://backend.example/cricket/api/login")
                .addBodyParameter("access_key", "YOUR_ACCESS_KEY")
                .addBodyParameter("firebase_id", account.id.toString())
                .addBodyParameter("name", account.displayName.toString())
                .addBodyParameter("email", account.email.toString())
                .addBodyParameter("profile", account.photoUrl.toString())
                .addBodyParameter("mobile", "")
                .addBodyParameter("type", "gmail")
                .addBodyParameter("fcm_id", stateHolder.prefs.getString("firebase_token", ""))
                .addBodyParameter("status", "1")
                .setTag("cpLogin")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsObject(LoginData::class.java, object : ParsedRequestListener<LoginData> {
                    override fun onResponse(user: LoginData) {
                        // When error is false, the returned id, Firebase id, email, name and photo
                        // are saved under separate keys before going home; apply writes each one
                        // in the background.
                        if (!user.error) {
                            stateHolder.prefs.edit()
                                .putString("user_id", user.data.userId)
                                .apply()
                            stateHolder.prefs.edit()
                                .putString("g_id", user.data.firebaseId)
                                .apply()
                            stateHolder.prefs.edit()
                                .putString("g_email", user.data.email)
                                .apply()
                            stateHolder.prefs.edit()
                                .putString("g_display_name", user.data.name)
                                .apply()
                            stateHolder.prefs.edit()
                                .putString("g_photo_url", user.data.profile)
                                .apply()
                            AppActions.instance.goToHome(stateHolder.appContext)
                        } else {
                            signOutAndShowSignIn()
                        }
                    }

                    // Network or parse failures show the error in a short toast and reset the
                    // Google session.
                    override fun onError(error: ANError?) {
                        val errMsg = "onError: $error"
                        Toast.makeText(this@LoginActivity, errMsg, Toast.LENGTH_SHORT).show()
                        signOutAndShowSignIn()
                    }
                })
        } else {
            signOutAndShowSignIn()
        }
    }

    /** After a failed login the Google session is dropped, so the next start doesn't jump home. */
    private fun signOutAndShowSignIn() {
        // The button reappears only once sign-out has completed.
        googleSignInClient.signOut().addOnCompleteListener {
            binding.signInButton.setVisibility(View.VISIBLE)
        }
    }

    /**
     * getResult throws ApiException when Google sign-in failed; that case shows a toast and leaves
     * the button as it is, while a null account shows the button again.
     */
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount?>) {
        try {
            val account: GoogleSignInAccount? = completedTask.getResult(ApiException::class.java)
            if (account != null) {
                firebaseAuthWithGoogle(account)
            } else {
                binding.signInButton.setVisibility(View.VISIBLE)
            }
        } catch (e: ApiException) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show()
        }
    }

    private fun firebaseAuthWithGoogle(account: GoogleSignInAccount) {
        // Only the ID token is passed, with null for the access token; the token is present
        // because onCreate requests it with the web client id.
        val credential = GoogleAuthProvider.getCredential(account.idToken, null)
        firebaseAuth.signInWithCredential(credential)
            .addOnCompleteListener { task ->
                onFirebaseLoginComplete(
                    account, task
                )
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Initialises Firebase before FirebaseAuth.getInstance is called below.
        FirebaseApp.initializeApp(this)

        // Configure sign-in to request the user's ID, email address.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()

        // Build a GoogleSignInClient with the options specified by gso.
        googleSignInClient = GoogleSignIn.getClient(this, gso)

        // Initialize Firebase Auth.
        firebaseAuth = FirebaseAuth.getInstance()

        binding.signInButton.setOnClickListener { view -> onSignInClick(view) }

        binding.privacyLink.setOnClickListener { view -> onPrivacyClick(view) }
    }

    /**
     * A cached Google account alone is enough to go home; the backend profile is not checked here.
     */
    public override fun onStart() {
        super.onStart()

        // Check if user is signed in (non-null) and update UI accordingly.
        val account: GoogleSignInAccount? = GoogleSignIn.getLastSignedInAccount(this)
        if (account != null) {
            binding.signInButton.setVisibility(View.INVISIBLE)
            AppActions.instance.goToHome(stateHolder.appContext)
        }
    }
}
