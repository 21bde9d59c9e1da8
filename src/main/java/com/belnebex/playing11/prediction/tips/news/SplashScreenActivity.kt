/*
 * Runs the launch screen: it first asks UpdateManager for an immediate Play update and moves on to
 * Firebase setup only when no update is available or allowed, or the check fails.
 * initFirebaseAndConfig caches an installation token once, sets remote config defaults, and
 * fetches and activates remote values. It then copies four of them into prefs and either shows a
 * blocking exit dialog or posts a delayed start of the main screen. onResume resumes a pending
 * update while online, and otherwise shows a dialog whose button re-runs onResume.
 */
package com.belnebex.playing11.prediction.tips.news

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import app.utils.AppUtils
import apputils.InterstitialAdHelper
import apputils.RemoteConfigKeys
import com.belnebex.playing11.prediction.tips.news.utils.UpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import kotlin.system.exitProcess

class SplashScreenActivity : BaseActivity() {
    private var updateManager: UpdateManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen_layout)
        // The IMMEDIATE type set here is what the success listener reads back through
        // updateManager.updateType when it asks isUpdateTypeAllowed, so changing it changes which
        // updates take over startup.
        updateManager = UpdateManager.create(this).setUpdateType(AppUpdateType.IMMEDIATE)
        updateManager!!.checkForUpdate()
        // An immediate update takes over when one is available and allowed; otherwise, or when the
        // check fails, startup continues with config.
        updateManager!!.appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(updateManager!!.updateType)
            ) {
                updateManager!!.startUpdateFlow(appUpdateInfo)
            } else {
                initFirebaseAndConfig()
            }
        }.addOnFailureListener {
            initFirebaseAndConfig()
        }
        // To listen the version code
        updateManager!!.addVersionCodeListener(object : UpdateManager.VersionCodeListener {
            override fun onReceiveVersionCode(code: Int) {
            }
        })
    }

    /**
     * Runs after onCreate, after returning from the update flow and again from the dialog button;
     * it only resumes an update and never restarts the config path, which is reached only from the
     * listeners in onCreate.
     */
    override fun onResume() {
        super.onResume()
        if (AppUtils.isNetworkAvailable(appContext)) {
            updateManager?.resumeUpdate()
        } else {
            // Skips the dialog while the activity is closing, so no window is attached to a dying
            // activity.
            if (!isFinishing)
                showNoInternetDialog()
        }
    }

    /**
     * Because the dialog cannot be cancelled, the OK button is the only way out. Tapping it
     * offline leaves the dialog open. Tapping it online dismisses the dialog and calls onResume
     * directly, which shows a fresh dialog if the network drops again.
     */
    private fun showNoInternetDialog() {
        val dialog = Dialog(this).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
            setContentView(R.layout.dialog_internet_connection_layout)
            findViewById<Button>(R.id.btnOk).setOnClickListener(View.OnClickListener {
                if (AppUtils.isNetworkAvailable(appContext)) {
                    this.dismiss()
                    this@SplashScreenActivity.onResume()
                }
            })
        }
        dialog.show()
    }

    private fun initFirebaseAndConfig() {
        // An empty stored value means no token has been cached yet. getToken(true) forces a fresh
        // token, and it is saved only on success. This request is not awaited, so the config fetch
        // below runs alongside it.
        val mToken = prefs.getString("firebase_token", "")
        if (mToken == "") {
            FirebaseInstallations.getInstance().getToken(true).addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    return@addOnCompleteListener
                }
                if (task.isComplete) {
                    val token = task.result.token
                    prefs.edit().putString("firebase_token", token).apply()
                }
            }
        }

        val remoteConfigSettings = remoteConfigSettings {
            // With a 3 second minimum interval, fetchAndActivate goes to the backend whenever the
            // cached values are older than 3 seconds, so nearly every launch fetches.
            minimumFetchIntervalInSeconds = 3
        }

        val mFirebaseRemoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

        mFirebaseRemoteConfig.setConfigSettingsAsync(remoteConfigSettings)
        // Defaults apply to any key the fetched config lacks; for example, with no remote ads-show
        // value getBoolean returns false and the main screen opens.
        val mDefaultMap: MutableMap<String, Any> = HashMap()
        mDefaultMap[RemoteConfigKeys.adsShowKey()] = false
        mDefaultMap["is_interstitial_ads_key"] = "0"
        mDefaultMap[RemoteConfigKeys.adminDevicesIdKey()] = ""
        mDefaultMap[RemoteConfigKeys.moreAppsLinkKey()] = ""
        mDefaultMap[RemoteConfigKeys.interstitialAdUnitIdKey()] = getString(R.string.interstitial_full_screen)
        mFirebaseRemoteConfig.setDefaultsAsync(mDefaultMap)
        // Outcomes: if the fetch fails, prefs are left untouched and the main screen starts; if it
        // succeeds with the ads-show flag false, the prefs are written and the main screen starts;
        // if it succeeds with the flag true, the prefs are written and the exit dialog is shown
        // with no navigation.
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val isAdsShow = mFirebaseRemoteConfig.getBoolean(RemoteConfigKeys.adsShowKey())
                val showAds = mFirebaseRemoteConfig.getString("is_interstitial_ads_key")
                val isAdminPhoneDevicesIdArr = mFirebaseRemoteConfig.getString(RemoteConfigKeys.adminDevicesIdKey())
                val stringArrayMoreAppsLink = mFirebaseRemoteConfig.getString(RemoteConfigKeys.moreAppsLinkKey())
                val stringArrayInterstitialAdUnitIds = mFirebaseRemoteConfig.getString(RemoteConfigKeys.interstitialAdUnitIdKey())
                // The "is_ads_show" pref receives the string from "is_interstitial_ads_key"; the
                // boolean adsShowKey value is only used for the branch below and is not stored.
                prefs.edit().putString("is_ads_show", showAds).apply()
                prefs.edit().putString("string_array_admin_devices_id", isAdminPhoneDevicesIdArr).apply()
                prefs.edit().putString("string_array_more_apps_link", stringArrayMoreAppsLink).apply()
                prefs.edit().putString("str_array_interstitial_ads_unit_id", stringArrayInterstitialAdUnitIds).apply()
                if (isAdsShow) {
                    if (!isFinishing)
                        buildErrorDialog(this)
                    return@addOnCompleteListener
                }
            }
            postDelayedAction()
        }
    }

    companion object {

        /**
         * Posts to the main looper with a 500 ms delay and passes the application context rather
         * than this activity.
         */
        private fun postDelayedAction() {
            Handler(Looper.getMainLooper()).postDelayed({
                InterstitialAdHelper.startMainScreen(BaseActivity.appContext)
            }, 500)
        }

        /**
         * The dialog cannot be cancelled, so its Exit button, which kills the current process, is
         * the only way to dismiss it.
         */
        private fun buildErrorDialog(activity: Activity) {
            AlertDialog.Builder(activity)
                .setTitle(BaseActivity.appContext.getString(R.string.app_name) + " Alert!")
                .setMessage("Due to some technical problems we are unable to process your request currently. please try after some time thank you.")
                .setCancelable(false)
                .setPositiveButton("Exit") { _, _ ->
                    android.os.Process.killProcess(android.os.Process.myPid())
                    exitProcess(1)
                }
                .show()
        }
    }
}
