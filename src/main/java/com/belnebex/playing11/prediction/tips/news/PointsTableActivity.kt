/*
 * Shows a points table screen with a bottom banner and an interstitial that plays when the user
 * leaves. onCreate reads the isAdsShow flag from the intent, sets up the toolbar with an up
 * button, fills the RecyclerView from JSON when there is any, shows or hides the banner, then
 * starts loading the interstitial. Back presses and the toolbar home button both go through
 * finishWithAd. It shows the loaded interstitial and lets the ad's callback close the screen, or
 * closes it at once when no ad is loaded. The interstitialAd field is the shared state: it is set
 * when a load succeeds and cleared when the ad is dismissed or fails to show.
 */
package com.belnebex.playing11.prediction.tips.news

import app.adapters.PointsTableAdapter
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import app.matches.PointsRow
import app.utils.AppUtils

class PointsTableActivity : BaseActivity() {
    /**
     * Holds the loaded interstitial. It is null until loadInterstitialAd succeeds, and null again
     * after the ad is dismissed or fails to show, which makes finishWithAd finish directly.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * Comes from the launching intent's "isAdsShow" extra, and getBoolean gives false when the
     * extra is absent. When true, it allows the interstitial even if the stored preference is not
     * "1".
     */
    private var isAdsShow = false
    private val pointsJson = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_points_table_layout)

        this.intent.extras?.apply {
            isAdsShow = getBoolean("isAdsShow")
        }

        val pointsTableToolbar = findViewById<Toolbar>(R.id.tbFeedback)
        pointsTableToolbar.title = "Points Table"
        setSupportActionBar(pointsTableToolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }
        // Parsing runs only for a non-empty string. Gson reads it as a List<PointsRow> through
        // PointsListType, and a null or empty list leaves the RecyclerView with no adapter.
        if (pointsJson != "") {
            val pointsTable = findViewById<RecyclerView>(R.id.rvPointsTable)
            pointsTable.setLayoutManager(LinearLayoutManager(this))
            val gson = Gson()
            val type: Type = PointsListType().type
            val pointsList: List<PointsRow>? = gson.fromJson(pointsJson, type)
            if (pointsList != null && pointsList.isNotEmpty()) {
                val adapter = PointsTableAdapter(stateHolder.getContext(), pointsList)
                pointsTable.setAdapter(adapter)
            }
        }

        val frameAdView: FrameLayout = findViewById(R.id.frameAdView)
        // The banner stays hidden when AppUtils.isNotAdminDevice returns false or no network is
        // reported. Otherwise a BANNER-sized AdView is added to the frame and an ad request is
        // sent.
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
        }
        loadInterstitialAd()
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

    private fun loadInterstitialAd() {
        if (AppUtils.isNetworkAvailable(stateHolder.getContext()) &&
            AppUtils.isNotAdminDevice(stateHolder.getContext(), stateHolder.getPrefs())
        ) {
            val isAdsShowString = stateHolder.getPrefs().getString("is_ads_show", "0")
            // && binds tighter than ||, so loading goes ahead when the stored "is_ads_show" is "1"
            // or when isAdsShow is true. For example, a stored "0" with isAdsShow true still
            // loads.
            if (isAdsShowString != null && isAdsShowString != "" && isAdsShowString == "1" || isAdsShow) {
                val adRequest = AdRequest.Builder().build()
                InterstitialAd.load(this, getString(R.string.interstitial_full_screen), adRequest, object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        adError.message
                        interstitialAd = null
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
                                // Closing happens here, after the ad is dismissed, because
                                // finishWithAd does not call finish when it shows an ad.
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

    private fun finishWithAd() {
        if (interstitialAd != null) {
            interstitialAd!!.show(this)
        } else {
            finish()
        }
    }

    /**
     * Subclassing TypeToken keeps the generic List<PointsRow> type at runtime, so Gson can build
     * PointsRow elements rather than untyped maps.
     */
    class PointsListType : TypeToken<List<PointsRow>>() {}
}
