/*
 * Shows a pull-to-refresh list of matches fetched over the network, opens a match's prediction on
 * tap, and offers a profile dialog from the toolbar menu. onCreate sets up the sign-in client, the
 * options dialog, the adapter over the shared matches list and a bottom banner ad, then starts the
 * first load. On API 33 and above it also asks for notification permission through a dialog.
 * loadMatches empties the list, posts a request and refills the list on success, while
 * showRefreshIndicator and hideRefreshIndicator drive the spinner. onPrepareOptionsMenu downloads
 * the stored profile photo into both the menu icon and the dialog image, so setupMoreOptionsDialog
 * must already have run.
 */
package com.belnebex.playing11.prediction.tips.news

import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.BitmapRequestListener
import com.androidnetworking.interfaces.ParsedRequestListener
import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapters.PredictionsAdapter
import app.matches.MatchesData
import app.matches.PredictionClickListener
import app.utils.AppActions
import app.utils.AppUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import java.util.ArrayList

/**
 * Implements the adapter's click listener, so row taps arrive through onPredictionClick.
 */
class PredictionsActivity : BaseActivity(),
    PredictionClickListener {

    /**
     * Checked in onPredictionSelected: while non-null, a tap shows this ad and does not open the
     * match.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * Index of the last row passed to onPredictionSelected; 0 until the first tap.
     */
    private var selectedPosition = 0
    /**
     * Latest profile picture; null until the photo request started in onPrepareOptionsMenu
     * completes.
     */
    var userPicDrawable: Drawable? = null
    /**
     * Assigned in setupMoreOptionsDialog during onCreate; the photo callbacks write into it, so
     * they rely on that order.
     */
    lateinit var userPicView: AppCompatImageView
    private var matchesAdapter: PredictionsAdapter? = null
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * The adapter receives this same list instance, and loadMatches changes it in place and
     * notifies the adapter, so the list must never be replaced.
     */
    private val matches: MutableList<MatchesData.MatchDetails> = ArrayList()
    private lateinit var moreOptionsDialog: Dialog
    private lateinit var googleSignInClient: GoogleSignInClient
    /**
     * Links requestPermissions to onRequestPermissionsResult; both compare against this value.
     */
    val notificationRequestCode = 112

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_predictions_layout)
        val toolBar: Toolbar = findViewById(R.id.toolBarPrediction)
        toolBar.title = getString(R.string.app_name)
        setSupportActionBar(toolBar)

        // Asks for an ID token for the web client id plus the email; in this activity the client
        // is used only for signOut.
        val gso = GoogleSignInOptions
            .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()

        googleSignInClient = GoogleSignIn.getClient(this, gso)
        // Must run before the menu is prepared, because the photo callbacks use the lateinit
        // userPicView.
        setupMoreOptionsDialog()

        swipeRefreshLayout = findViewById(R.id.mSwipeRefreshLayout)
        // A pull gesture reloads the whole list through the same path as the first load.
        swipeRefreshLayout.setOnRefreshListener {
            loadMatches()
        }

        val recyclerView: RecyclerView = findViewById(R.id.rvPredictions)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter is given the matches list itself, so later edits only need notify calls.
        matchesAdapter = PredictionsAdapter(stateHolder.appContext, stateHolder.prefs, matches)
        matchesAdapter!!.setClickListener(this)
        recyclerView.adapter = matchesAdapter

        val frameAdView: FrameLayout = findViewById(R.id.frameAdView)
        val bannerAds = AdView(stateHolder.appContext)
        bannerAds.adUnitId = getString(R.string.banner_bottom_ads_id)
        frameAdView.addView(bannerAds)
        // The size and unit id are both set before loadAd, which the banner needs in order to
        // load.
        bannerAds.adSize = AdSize.BANNER
        bannerAds.loadAd(AdRequest.Builder().build())

        loadMatches()


        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip the
        // prompt.
        if (Build.VERSION.SDK_INT >= 33) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // The dialog cannot be cancelled, so the user must pick a button. "Maybe later"
                // requests nothing, so the prompt appears again on the next onCreate while the
                // permission is still missing.
                val alertDialog = MaterialAlertDialogBuilder(stateHolder.appContext, R.style.AlertDialogTheme)
                alertDialog.setCancelable(false)
                    .setTitle("Get Important Updates")
                    .setMessage("We'll notify you when special updates, upcoming features and many more.")
                    .setPositiveButton("Yes, notify me") { _, _ ->
                        if (!shouldShowRequestPermissionRationale(notificationRequestCode.toString())) {
                            // The outcome arrives in onRequestPermissionsResult with
                            // notificationRequestCode.
                            ActivityCompat.requestPermissions(
                                this, arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                                notificationRequestCode
                            )
                        }
                    }
                    .setNegativeButton("Maybe later") { _, _ -> }
                    .create()
                    .show()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The more item toggles the dialog, showing it when hidden and dismissing it when visible.
        // The call still falls through to super, whose result is returned.
        if (item.itemId == R.id.menu_more_item) {
            runOnUiThread {
                if (moreOptionsDialog.isShowing) {
                    moreOptionsDialog.dismiss()
                } else moreOptionsDialog.show()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPredictionClick(view: View, position: Int) {
        onPredictionSelected(position)
    }

    /**
     * Runs each time the menu is prepared, and each run starts a new photo download. The callbacks
     * keep this menu reference and update it when the response arrives.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.menu_more_item).isEnabled = true
        // The URL comes from the g_photo_url preference, with an empty default when none is
        // stored. The decoded bitmap is limited to 64 by 64 pixels.
        AndroidNetworking
            .get(stateHolder.prefs.getString("g_photo_url", ""))
            .setTag("userProfilePic")
            .setPriority(Priority.MEDIUM)
            .setBitmapMaxHeight(64)
            .setBitmapMaxWidth(64)
            .setBitmapConfig(Bitmap.Config.ARGB_8888)
            .build()
            .getAsBitmap(object : BitmapRequestListener {
                // The downloaded bitmap passes through toProfileBitmap before being wrapped as a
                // drawable, and the same drawable goes to the menu icon and the dialog image.
                override fun onResponse(response: Bitmap) {
                    userPicDrawable = BitmapDrawable(
                        stateHolder.appContext.resources,
                        AppUtils.instance.toProfileBitmap(response)
                    )
                    menu.findItem(R.id.menu_more_item).icon = userPicDrawable
                    userPicView.setImageDrawable(userPicDrawable)
                }

                // Any failure, including a missing URL, puts the placeholder drawable in both
                // places.
                override fun onError(anError: ANError) {
                    userPicDrawable = ContextCompat
                        .getDrawable(stateHolder.appContext, R.drawable.ic_drawable_user_pic_place_holder)
                    menu.findItem(R.id.menu_more_item).icon = userPicDrawable
                    userPicView.setImageDrawable(userPicDrawable)
                }
            })
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only this activity's own request code is handled; any other result goes only to super.
        if (requestCode == notificationRequestCode) {
            // An empty result array means the request was interrupted, and it is treated like a
            // denial.
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // When a rationale is due, the user denied the permission but can still be asked,
                // so the request repeats at once. Otherwise a snackbar points the user to the
                // app's settings.
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.POST_NOTIFICATIONS
                    )
                ) {
                    // Guards the repeated request so it runs only on API 33 and above.
                    if (Build.VERSION.SDK_INT >= 33) {
                        ActivityCompat.requestPermissions(
                            this, arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                            notificationRequestCode
                        )
                    }
                } else Snackbar.make(
                    findViewById(
                        R.id.mSwipeRefreshLayout
                    ), "Please allow notification permission from settings.",
                    Snackbar.LENGTH_LONG
                )
                    .setAction("Setting") { _ ->
                        if (stateHolder.currentActivity == null) {
                            // Nothing opens when stateHolder reports no current activity.
                            return@setAction
                        }
                        val mIntent = Intent()
                        mIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        // A package URI with this app's package name opens this app's own details
                        // page.
                        mIntent.data = Uri.fromParts(
                            "package", stateHolder.appContext.packageName, null
                        )
                        startActivity(mIntent)
                    }
                    .show()
            }
        }
    }

    private fun setupMoreOptionsDialog() {
        moreOptionsDialog = Dialog(stateHolder.appContext)
        moreOptionsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The transparent window background lets the layout's own background show.
        moreOptionsDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        moreOptionsDialog.setContentView(R.layout.dialog_more_options_layout)

        userPicView = moreOptionsDialog.findViewById(R.id.imgUserPic)
        // userPicDrawable is usually still null here, so the image starts empty until a photo
        // callback fills it.
        userPicView.setImageDrawable(userPicDrawable)

        // The name and email are read once from preferences, with empty defaults, and do not
        // change while this dialog instance lives.
        moreOptionsDialog.findViewById<AppCompatTextView>(R.id.txtUserName)
            .text = stateHolder.prefs.getString("g_display_name", "")
        moreOptionsDialog.findViewById<AppCompatTextView>(R.id.txtUserEmail)
            .text = stateHolder.prefs.getString("g_email", "")

        // Each row dismisses the dialog before running its action.
        moreOptionsDialog.findViewById<LinearLayoutCompat>(R.id.layoutFeedback).setOnClickListener {
            moreOptionsDialog.dismiss()
            AppActions.instance.sendFeedback(stateHolder.appContext)
        }

        moreOptionsDialog.findViewById<LinearLayoutCompat>(R.id.layoutShare).setOnClickListener {
            moreOptionsDialog.dismiss()
            AppActions.instance.shareApp(stateHolder.appContext)
        }

        moreOptionsDialog.findViewById<LinearLayoutCompat>(R.id.layoutRate).setOnClickListener {
            moreOptionsDialog.dismiss()
            AppActions.instance.rateApp(stateHolder.appContext)
        }

        moreOptionsDialog.findViewById<LinearLayoutCompat>(R.id.layoutMoreApps).setOnClickListener {
            moreOptionsDialog.dismiss()
            AppActions.instance.openMoreApps(stateHolder.appContext)
        }

        moreOptionsDialog.findViewById<LinearLayoutCompat>(R.id.layoutLogout).setOnClickListener {
            moreOptionsDialog.dismiss()
            // addOnCompleteListener fires whether sign-out succeeds or fails, so preferences are
            // cleared and logout runs in both cases.
            googleSignInClient.signOut().addOnCompleteListener {
                stateHolder.prefs.edit().clear().apply()
                AppActions.instance.handleLogout(stateHolder.appContext)
            }
        }

        moreOptionsDialog.findViewById<AppCompatTextView>(R.id.txtTermsPrivacyPolicy)
            .setOnClickListener {
                moreOptionsDialog.dismiss()
                AppActions.instance.openUrl(stateHolder.appContext, getString(R.string.app_privacy_url_link))
            }
    }

    /**
     * When offline, only a toast is shown and the current rows stay as they are.
     */
    fun loadMatches() {
        if (AppUtils.instance.isNetworkAvailable(stateHolder.appContext)) {
            showRefreshIndicator()
            // The size is captured before clear because the removal notice needs the old count.
            // For example, 8 rows give a removal of positions 0 to 7.
            val removedCount = matches.size
            matches.clear()
            matchesAdapter!!.notifyItemRangeRemoved(0, removedCount)
            // Posts a form with an access key and parses the response body into MatchesData.
            AndroidNetworking
                .post("https://matches-api.example/cricket/api/get_matches")
                .addBodyParameter("access_key", "YOUR_ACCESS_KEY")
                .setTag("cpGetMatches")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsObject(MatchesData::class.java, object : ParsedRequestListener<MatchesData> {
                    // The list was already cleared before this request, so after a failure it
                    // stays empty until the next refresh, and a toast tells why.
                    override fun onError(error: ANError) {
                        hideRefreshIndicator()
                        Toast.makeText(stateHolder.appContext, "onError: $error", Toast.LENGTH_SHORT).show()
                    }

                    override fun onResponse(mMatchesData: MatchesData) {
                        hideRefreshIndicator()
                        // When the error flag is set, no rows are added and no message is shown,
                        // so the list stays empty.
                        if (!mMatchesData.error) {
                            matches.addAll(mMatchesData.upcoming)
                            // The list was emptied before the request, so the inserted range
                            // starts at 0 and spans the new size.
                            matchesAdapter!!.notifyItemRangeInserted(0, matches.size)
                        }
                    }
                })

        } else Toast.makeText(
            stateHolder.appContext
            , getString(R.string.msg_internet_connection_not_available)
            , Toast.LENGTH_SHORT
        ).show()
    }

    fun onPredictionSelected(position: Int) {
        // The position is stored before the branch, so it is kept even when interstitialAd is set
        // and nothing is opened here.
        selectedPosition = position

        // While an interstitial is held, a tap shows it and returns before opening the match.
        if (interstitialAd != null) {
            interstitialAd!!.show(this)
            return
        }

        // Stops the spinner before leaving for the prediction screen.
        hideRefreshIndicator()
        // position must index the current matches list, or the list lookup throws.
        AppActions.instance.openPrediction(
            stateHolder.appContext,
            matches[position], true
        )
    }

    fun hideRefreshIndicator() {
        // The state change is posted to the view's queue rather than applied directly, and the
        // isRefreshing check skips posting when nothing would change.
        if (swipeRefreshLayout.isRefreshing) swipeRefreshLayout.post { swipeRefreshLayout.isRefreshing = false }
    }

    private fun showRefreshIndicator() {
        // Mirrors hideRefreshIndicator, posting only when the spinner is not already showing.
        if (!swipeRefreshLayout.isRefreshing) swipeRefreshLayout.post { swipeRefreshLayout.isRefreshing = true }
    }

}
