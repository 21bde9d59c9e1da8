/*
 * Shows a schedule of matches read from a Firebase Realtime Database node in a RecyclerView. It
 * also shows a bottom banner and an interstitial ad on leaving. onCreate sets up the toolbar, list
 * and adapter, then calls loadTimeTable, sets up the banner and calls loadInterstitialAd. The
 * adapter and the database listener share matchList, so each change to that list is followed by a
 * notify call. Back and the toolbar home button both go through showAdThenFinish. It finishes at
 * once if no ad is loaded, or else after the interstitial closes or fails to show.
 */
package com.belnebex.playing11.prediction.tips.news

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.BaseAdView

import app.adapters.MatchTimeTableAdapter
import app.matches.MatchSchedule
import app.utils.AppUtils

import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.Query

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError

import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class ICCWorldCupTimeTableActivity : BaseActivity() {
    /**
     * Set from the "isAdsShow" intent extra in onCreate; when true it lets the interstitial load
     * even if the stored "is_ads_show" flag is not "1".
     */
    private var showAds = false
    /**
     * Always empty, so the toolbar check in onCreate falls through to "Time Table".
     */
    private val title = ""

    /**
     * Created in onCreate over matchList; loadTimeTable dereferences it, so it must be assigned
     * before that call.
     */
    private var adapter: MatchTimeTableAdapter? = null

    private var progressBar: ProgressBar? = null
    private lateinit var recyclerView: RecyclerView
    /**
     * Non-null only between a successful load and the ad's dismissal or show failure;
     * showAdThenFinish uses this to choose between showing the ad and finishing at once.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * Handed to the adapter by reference, so the adapter sees each added match without being given
     * a new list.
     */
    private val matchList: MutableList<MatchSchedule> = ArrayList()

    /**
     * Shows the spinner and attaches a child listener to the time table node; Firebase calls
     * onChildAdded once for each existing child and again for each later addition, so rows arrive
     * one at a time rather than as one result.
     */
    private fun loadTimeTable() {
        progressBar!!.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE

        // refresh screen
        adapter!!.notifyItemRangeRemoved(0, matchList.size)
        // The removal notice goes out before the clear, while the list still holds the old rows;
        // on the first call the size is 0 and nothing is announced.
        matchList.clear()
        val firebase: FirebaseDatabase = FirebaseDatabase.getInstance()
        val dbRef = firebase.reference
        // The node path comes from a string resource, so that resource decides where the schedule
        // is read from.
        val findMatches: Query = dbRef.child(stateHolder.appContext.getString(R.string.str_icc_w_c_t_t))
        // Only additions are handled; changed, removed or moved children leave the list as it is.
        findMatches.addChildEventListener(object : ChildEventListener {
            override fun onChildChanged(dataSnapshot: DataSnapshot, previousChildName: String?) {}
            override fun onChildAdded(dataSnapshot: DataSnapshot, previousChildName: String?) {
                // Hide loading
                progressBar!!.visibility = View.GONE
                // The first child hides the spinner and reveals the list; later children repeat
                // this with no visible change.
                recyclerView.visibility = View.VISIBLE
                // The snapshot key becomes mMemberId, and each field is read by a child name taken
                // from string resources; a missing child gives null for that field.
                val key = dataSnapshot.key
                val match = MatchSchedule()
                match.mMemberId = key
                match.Team1Name = dataSnapshot.child(getString(R.string.str_param_icc_w_c_t_t_team_one_name)).getValue(String::class.java)
                match.Team1IconURL = dataSnapshot.child(getString(R.string.str_param_icc_w_c_t_t_team_one_icon_url)).getValue(String::class.java)
                match.Team2Name = dataSnapshot.child(getString(R.string.str_param_icc_w_c_t_t_team_two_name)).getValue(String::class.java)
                match.Team2IconURL = dataSnapshot.child(getString(R.string.str_param_icc_w_c_t_t_team_two_icon_url)).getValue(String::class.java)
                match.Match = dataSnapshot.child(getString(R.string.str_param_icc_w_c_t_t_match)).getValue(String::class.java)
                match.Venue = dataSnapshot.child(getString(R.string.str_param_icc_w_c_t_t_venue)).getValue(String::class.java)
                match.DateAndTime = dataSnapshot.child(getString(R.string.str_param_icc_w_c_t_t_date_n_time)).getValue(String::class.java)
                // The check below always passes after an add, so every child triggers an insert
                // notice.
                matchList.add(match)
                if (matchList.isNotEmpty()) {
                    adapter!!.notifyItemInserted(matchList.size)
                }
            }

            override fun onChildRemoved(dataSnapshot: DataSnapshot) {}
            override fun onChildMoved(dataSnapshot: DataSnapshot, previousChildName: String?) {}
            // Runs if the read is refused; the spinner is hidden but the list stays hidden, and
            // the error text appears in a short toast.
            override fun onCancelled(error: DatabaseError) {
                val errMsg = "Error while loading data: " + error.message
                progressBar!!.visibility = View.GONE
                Toast.makeText(stateHolder.appContext, errMsg, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * With no loaded ad (offline, on an admin device, or after a failed load) the screen closes at
     * once; otherwise finishing is left to the ad's full-screen callback.
     */
    private fun showAdThenFinish() {
        if (interstitialAd != null) {
            interstitialAd!!.show(this)
        } else {
            finish()
        }
    }

    private fun loadInterstitialAd() {
        // Nothing loads when there is no network or when AppUtils reports an admin device.
        if (AppUtils.isNetworkAvailable(stateHolder.appContext) && AppUtils.isNotAdminDevice(stateHolder.appContext, stateHolder.prefs)) {
            val adCode: String? = stateHolder.prefs.getString("is_ads_show", "0")
            // && binds tighter than ||, so the ad loads when the stored flag equals "1" or when
            // showAds is true; a stored "0" with the extra set to true still loads it.
            if (adCode != null && adCode != "" && adCode == "1" || showAds) {
                InterstitialAd.load(
                    this,
                    getString(R.string.interstitial_full_screen),
                    AdRequest.Builder().build(),
                    object : InterstitialAdLoadCallback() {
                        // On failure the field is set to null, so a later back press finishes
                        // directly.
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            adError.message
                            interstitialAd = null
                            val error = String.format(
                                "domain: %s, code: %d, message: %s", adError.domain, adError.code, adError.message
                            )
                            val errMsg = "Error: $error"
                        }

                        // The parameter shadows the field, so the qualified this is needed to
                        // store the ad on the activity.
                        override fun onAdLoaded(interstitialAd: InterstitialAd) {
                            this@ICCWorldCupTimeTableActivity.interstitialAd = interstitialAd
                            // The callback is attached before the ad can be shown, so both
                            // dismissal and a show failure end in finish().
                            this@ICCWorldCupTimeTableActivity.interstitialAd!!.setFullScreenContentCallback(object : FullScreenContentCallback() {
                                override fun onAdDismissedFullScreenContent() {
                                    // Drop the ad and leave the screen.
                                    this@ICCWorldCupTimeTableActivity.interstitialAd = null
                                    this@ICCWorldCupTimeTableActivity.finish()
                                }

                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                    // Drop the ad after an ad error and leave the screen.
                                    this@ICCWorldCupTimeTableActivity.interstitialAd = null
                                    this@ICCWorldCupTimeTableActivity.finish()
                                }

                                // Nothing happens when the ad appears; the screen waits for
                                // dismissal.
                                override fun onAdShowedFullScreenContent() {
                                }
                            })
                        }
                    })
            }
        }
    }

    /**
     * Back is sent through the ad path instead of the default behaviour, so the activity closes
     * through finish() in showAdThenFinish or in the ad callback.
     */
    override fun onBackPressed() {
        showAdThenFinish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_icc_world_cup_time_table_layout)
        // Without extras, showAds stays false.
        if (getIntent().getExtras() != null) {
            showAds = getIntent().getExtras()!!.getBoolean("isAdsShow")
        }
        val toolbar: Toolbar = findViewById<Toolbar>(R.id.tbFeedback)
        toolbar.title = if (title != "") title else "Time Table"
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setHomeButtonEnabled(true)
        }
        progressBar = findViewById<ProgressBar>(R.id.mProgressBar)

        //icc worldcup time table
        recyclerView = findViewById<RecyclerView>(R.id.rvICCWorldCupTT)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.layoutManager =LinearLayoutManager(this)
        // The adapter must exist before loadTimeTable, which notifies it.
        adapter = MatchTimeTableAdapter(stateHolder.appContext, matchList)
        recyclerView.adapter =adapter
        loadTimeTable()

        // Show Bottom Ad View
        val frameAdView = findViewById<FrameLayout>(R.id.frameAdView)
        // Same device and network gate as the interstitial, but without the stored flag or
        // showAds, so the banner shows whenever the device is online and not an admin device.
        if (AppUtils.isNotAdminDevice(stateHolder.appContext, stateHolder.prefs) && AppUtils.isNetworkAvailable(stateHolder.appContext)) {
            frameAdView.visibility = View.VISIBLE
            // The unit id and size are set before loadAd, so the request goes out with both in
            // place.
            val adView: BaseAdView = AdView(stateHolder.appContext)
            adView.adUnitId= getString(R.string.banner_bottom_ads_id)
            frameAdView.addView(adView)
            adView.adSize = AdSize.BANNER
            adView.loadAd(AdRequest.Builder().build())
        } else {
            frameAdView.visibility = View.GONE
        }
        loadInterstitialAd()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home button takes the ad path too; the call still falls through to super, whose
            // result is returned.
            android.R.id.home -> showAdThenFinish()
        }
        return super.onOptionsItemSelected(item)
    }
}
