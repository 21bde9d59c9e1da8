/*
 * Shows one match prediction in three tabs and manages the banner, the interstitial and the in-app
 * review for the screen. onCreate takes the MatchDetails and the isAdsShow flag from the intent
 * extras and titles the toolbar with both team short names. It then attaches a TabPagerAdapter
 * holding a MatchPreviewFragment and two LeaguesFragment instances to the ViewPager and TabLayout.
 * When ads are allowed, it adds the banner and builds adUnitIds from a comma-separated preference;
 * selectCurrentAdUnit and loadInterstitialAd then walk that list by currentIndex until one
 * interstitial loads. Back and up navigation show that interstitial before finishing, and a review
 * flow is requested on every onCreate.
 */
package com.belnebex.playing11.prediction.tips.news

import app.adapters.TabPagerAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.ads.AdView
import com.google.android.material.tabs.TabLayout
import fragments.LeaguesFragment
import fragments.MatchPreviewFragment
import java.io.Serializable
import java.util.Arrays
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import app.matches.MatchesData
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import app.utils.AppUtils

class PredictionDetailsActivity : BaseActivity() {
    private var interstitialAd: InterstitialAd? = null
    private var isAdsShow = false
    /**
     * Position in adUnitIds of the unit being tried. It only increases, by one step per failed
     * load.
     */
    private var currentIndex = 0
    lateinit var viewPager: ViewPager
    lateinit var tabLayout: TabLayout
    var adUnitIds: List<String>? = ArrayList()
    /**
     * Must be supplied under "mPredictionDetails" in the intent extras, because the toolbar title
     * and the tab fragments dereference it with !!.
     */
    var predictionDetails: MatchesData.MatchDetails? = null
    private var currentAdUnitId = ""
    private var reviewManager: ReviewManager? = null

    /**
     * On API 33 and up this uses the typed getSerializableExtra. Below that it falls back to the
     * deprecated call and a safe cast, which gives null on a type mismatch.
     */
    private inline fun <reified T : Serializable> Intent.getSerializableExtraCompat(key: String): T? =
        if (Build.VERSION.SDK_INT >= 33) {
            getSerializableExtra(key, T::class.java)
        } else {
            @Suppress("DEPRECATION")
            getSerializableExtra(key) as? T
        }

    /**
     * On API 33 and up this calls the typed getSerializable and asserts the result non-null. Older
     * versions cast the untyped result, so a missing key yields null there.
     */
    fun <T : Serializable> Bundle.getSerializableCompat(key: String, clazz: Class<T>): T? =
        if (Build.VERSION.SDK_INT >= 33) {
            getSerializable(key, clazz)!!
        } else {
            @Suppress("DEPRECATION", "UNCHECKED_CAST")
            getSerializable(key) as T?
        }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_prediction_details_layout)

        this.intent.extras?.apply {
            predictionDetails = this.getSerializableCompat("mPredictionDetails", MatchesData.MatchDetails::class.java)
            isAdsShow = getBoolean("isAdsShow")
        }

        val toolbar: Toolbar = findViewById(R.id.toolBarPredictionDetails)
        toolbar.title =
            predictionDetails!!.teamaSortName + " vs " + predictionDetails!!.teambSortName + " Prediction"
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }
        viewPager = findViewById(R.id.viewPager)
        // A limit of 2 with three pages keeps every tab's fragment alive whichever page is
        // selected, so switching tabs does not recreate them.
        viewPager.setOffscreenPageLimit(2)
        tabLayout = findViewById(R.id.tabs)
        val adapter = TabPagerAdapter(supportFragmentManager)
        adapter.addFragment(
            MatchPreviewFragment(predictionDetails!!),
            "Match Preview"
        )
        // Both league tabs use LeaguesFragment with the match id. Only the second argument
        // differs: "sl" for the Small Leagues tab and "gl" for the Grand Leagues tab.
        adapter.addFragment(
            LeaguesFragment(predictionDetails!!.id, "sl"),
            "Small Leagues"
        )
        adapter.addFragment(
            LeaguesFragment(predictionDetails!!.id, "gl"),
            "Grand Leagues"
        )
        viewPager.adapter = adapter
        tabLayout.setupWithViewPager(viewPager)

        val frameAdView: FrameLayout = findViewById(R.id.frameAdView)
        // Both the banner and the interstitial are skipped when AppUtils.isNotAdminDevice returns
        // false or no network is reported. In that case adUnitIds stays empty and no interstitial
        // is loaded.
        if (!AppUtils.isNotAdminDevice(stateHolder.getContext(), stateHolder.getPrefs()) ||
            !AppUtils.isNetworkAvailable(stateHolder.getContext())
        ) {
            frameAdView.visibility = View.GONE
        } else {
            frameAdView.visibility = View.VISIBLE
            val bannerAd = AdView(stateHolder.getContext())
            bannerAd.adUnitId = getString(R.string.banner_bottom_ads_id)
            frameAdView.addView(bannerAd)
            bannerAd.setAdSize(AdSize.BANNER)
            bannerAd.loadAd(
                AdRequest.Builder().build()
            )

            currentAdUnitId = getString(R.string.interstitial_full_screen)
            // When the preference is absent, the interstitial_full_screen unit is the default, so
            // the list holds just that one unit.
            val adUnitIdsString = stateHolder.getPrefs().getString(
                "str_array_interstitial_ads_unit_id",
                getString(R.string.interstitial_full_screen)
            )

            if (adUnitIdsString != null && adUnitIdsString != "") {

                    // The regex absorbs spaces around commas, and dropLastWhile removes trailing
                    // empty pieces: "a , b,c," becomes [a, b, c].
                    adUnitIds = Arrays.asList(
                        *adUnitIdsString.split("\\s*,\\s*".toRegex())
                            .dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                    )

                // Starts the chain at currentIndex 0; further units are tried only from
                // onAdFailedToLoad.
                selectCurrentAdUnit();
            }
        }


        reviewManager= ReviewManagerFactory.create(this);
        requestReviewFlow();
    }

    override fun onBackPressed() {
        finishWithAd()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.getItemId() == android.R.id.home) {
            finishWithAd()
        }
        return super.onOptionsItemSelected(item)
    }

     private fun requestReviewFlow() {
        // Asks Play for a ReviewInfo. Only a successful request launches the review flow, and the
        // flow's completion is ignored.
        reviewManager!!.requestReviewFlow().addOnCompleteListener({e->
            if (e.isSuccessful) {
                val reviewInfo = e.result
                val flow = reviewManager!!.launchReviewFlow(this@PredictionDetailsActivity, reviewInfo)
                flow.addOnCompleteListener({ })
            }
        })
    }

    private fun showRateDialog() {

        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.rate_app_title)
            .setMessage(R.string.rate_app_message)
            .setPositiveButton(R.string.rate_btn_pos) { _, _ -> }
            .setNegativeButton(R.string.rate_btn_neg) { _, _ -> }
            .setNeutralButton(R.string.rate_btn_nut) { _, _ -> }
            .setOnCancelListener { }
            .show()
    }

    /**
     * When an interstitial is loaded, showing it defers finish to the dismiss or show-failure
     * callback. Otherwise the activity finishes at once.
     */
    private fun finishWithAd() {
        if (interstitialAd != null) {
            interstitialAd!!.show(this)
        } else {
            finish()
        }
    }

    // Loads the interstitial for the ad unit at currentIndex; a failed load moves on to the next one.
    private fun selectCurrentAdUnit() {
        // The index check ends the fallback chain. With three units that all fail, loads run for
        // indexes 0, 1 and 2; then currentIndex is 3, nothing more loads, and interstitialAd stays
        // null.
        if (adUnitIds != null && adUnitIds!!.isNotEmpty() && currentIndex < adUnitIds!!.size) {
            currentAdUnitId = adUnitIds!![currentIndex]
            loadInterstitialAd(currentAdUnitId)
        }
    }

    /**
     * The parameter shadows the currentAdUnitId field, so the unit passed in is the one requested.
     */
    private fun loadInterstitialAd(currentAdUnitId: String) {
        if (AppUtils.isNetworkAvailable(stateHolder.getContext()) &&
            AppUtils.isNotAdminDevice(stateHolder.getContext(), stateHolder.getPrefs())
        ) {
            val isAdsShowString = stateHolder.getPrefs().getString("is_ads_show", "0")
            // && binds tighter than ||, so the load runs when the stored "is_ads_show" is "1" or
            // isAdsShow is true.
            if (isAdsShowString != null && isAdsShowString != "" && isAdsShowString == "1" || isAdsShow) {
                val adRequest = AdRequest.Builder().build()
                InterstitialAd.load(this, currentAdUnitId, adRequest, object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        adError.message
                        interstitialAd = null
                        // Advancing before calling selectCurrentAdUnit makes the next attempt use
                        // the following unit instead of retrying the one that just failed.
                        currentIndex++
                        selectCurrentAdUnit()
                        val message = String.format(
                            "domain: %s, code: %d, message: %s",
                            adError.domain,
                            adError.code,
                            adError.message
                        )
                        "Error: $message"
                    }

                    override fun onAdLoaded(ad: InterstitialAd) {
                        interstitialAd = ad
                        interstitialAd!!.setFullScreenContentCallback(object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                interstitialAd = null
                                // Finishing here completes the exit that finishWithAd started by
                                // showing the ad.
                                finish()
                            }

                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                // The ad can't show, so the screen closes without it.
                                interstitialAd = null
                                finish()
                            }

                            override fun onAdShowedFullScreenContent() {}
                        })
                    }
                })
            }
        }
    }
}
