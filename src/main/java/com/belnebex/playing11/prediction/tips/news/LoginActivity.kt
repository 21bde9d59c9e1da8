package com.belnebex.playing11.prediction.tips.news

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResult

import databinding.ActivityLoginBinding
import app.matches.LoginData
import utils.AppNavigator

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth

import nf.h0_2

import ta.b_2

import v5.g_2

import x5.a_2

import a6.n_2

class LoginActivity : BaseActivity() {

    private lateinit var binding: ActivityLoginBinding
    private lateinit var googleSignInClient: b_2
    private lateinit var firebaseAuth: FirebaseAuth

    private val signInLauncher = registerForActivityResult(
        g.b_2.m_2()
    ) { result ->
        onSignInResult(result)
    }

    private fun onSignInResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) {
            val task: Task<GoogleSignInAccount?> =
                GoogleSignIn.getSignedInAccountFromIntent(result.data)
            handleSignInResult(task)
        }
    }

    private fun onSignInClick(v: View) {
        val signInIntent = googleSignInClient.c0()
        signInLauncher.launch(signInIntent)
    }

    private fun onPrivacyClick(v: View) {
        AppNavigator.openUrl(
            stateHolder.appContext,
            getString(R.string.app_privacy_url_link)
        )
    }

    private fun onFirebaseLoginComplete(account: GoogleSignInAccount, task: Task<*>) {
        if (task.isSuccessful) {
            binding.signInButton.setVisibility(View.INVISIBLE)
            t5.a_2.t("http://backend.example/cricket/api/login")
                .N("access_key", "YOUR_ACCESS_KEY")
                .N("firebase_id", account.id.toString())
                .N("name", account.T0().toString())
                .N("email", account.email.toString())
                .N("profile", account.photoUrl.toString())
                .N("mobile", "")
                .N("type", "gmail")
                .N("fcm_id", stateHolder.prefs.getString("firebase_token", ""))
                .N("status", "1")
                .i("cpLogin")
                .s(g_2.MEDIUM)
                .g0()
                .C(LoginData::class.java, object : n_2<LoginData> {
                    override fun b(user: LoginData) {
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
                            AppNavigator.goToHome(stateHolder.appContext)
                        }
                    }

                    override fun a(error: a_2?) {
                        val errMsg = "onError: $error"
                        googleSignInClient.x().addOnCompleteListener {
                            binding.signInButton.setVisibility(View.VISIBLE)
                        }
                    }
                })
        } else {
            binding.signInButton.setVisibility(View.VISIBLE)
        }
    }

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
        val credential = h0_2.a(account.idToken, null)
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
        df.g_2.x(this)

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

    public override fun onStart() {
        super.onStart()

        // Check if user is signed in (non-null) and update UI accordingly.
        val account: GoogleSignInAccount? = GoogleSignIn.getLastSignedInAccount(this)
        if (account != null) {
            binding.signInButton.setVisibility(View.INVISIBLE)
            AppNavigator.goToHome(stateHolder.appContext)
        }
    }
}
