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
import java.lang.reflect.Type
import m9.a_2
import m9.g_2
import m9.h_2
import m9.l_2
import m9.m_2
import app.matches.PointsRow
import n9.b_2
import n9.c_2
import app.utils.AppUtils

/**
 * Shows the points table with a bottom banner, and may show an interstitial before the screen
 * closes.
 */
class PointsTableActivity : BaseActivity() {
    private var interstitialAd: b_2? = null
    private var isAdsShow = false
    private val pointsJson = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_points_table_layout)

        // getBoolean returns false when "isAdsShow" is absent; when true it forces the
        // interstitial load even if the "is_ads_show" pref is not "1".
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
        if (pointsJson != "") {
            val pointsTable = findViewById<RecyclerView>(R.id.rvPointsTable)
            pointsTable.setLayoutManager(LinearLayoutManager(this))
            val gson = bi.e_2()
            val type: Type = PointsListType().g()
            val pointsList: List<PointsRow>? = gson.q(pointsJson, type)
            // A null or empty list leaves the RecyclerView with no adapter, so the list area stays
            // blank.
            if (pointsList != null && pointsList.isNotEmpty()) {
                val adapter = PointsTableAdapter(stateHolder.getContext(), pointsList)
                pointsTable.setAdapter(adapter)
            }
        }

        val frameAdView: FrameLayout = findViewById(R.id.frameAdView) as FrameLayout
        // The banner is hidden on an admin device or with no network; both checks must pass for it
        // to load.
        if (!AppUtils.isNotAdminDevice(stateHolder.getContext(), stateHolder.getPrefs()) ||
            !AppUtils.isNetworkAvailable(stateHolder.getContext())
        ) {
            frameAdView.visibility = View.GONE
        } else {
            frameAdView.visibility = View.VISIBLE
            val bannerAd = AdView(stateHolder.getContext())
            bannerAd.adUnitId = getString(R.string.banner_bottom_ads_id)
            frameAdView.addView(bannerAd)
            bannerAd.setAdSize(h_2.k)
            bannerAd.c(
                g_2.a_2().d()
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
            // && binds tighter than ||, so this reads (pref == "1") || isAdsShow: pref "0" with
            // isAdsShow true still loads.
            if (isAdsShowString != null && isAdsShowString != "" && isAdsShowString == "1" || isAdsShow) {
                val adRequest = n9.a_2.a_3().d()
                b_2.k(this, getString(R.string.interstitial_full_screen), adRequest, object : c_2() {
                    override fun a(adError: m_2) {
                        adError.d()
                        interstitialAd = null
                        val message = String.format(
                            "domain: %s, code: %d, message: %s",
                            adError.c(),
                            adError.b(),
                            adError.d()
                        )
                        "Error: $message"
                    }

                    override fun b(ad: b_2) {
                        // Once an ad is held here, finishWithAd shows it instead of finishing at
                        // once.
                        interstitialAd = ad
                        interstitialAd!!.f(object : l_2() {
                            override fun b() {
                                interstitialAd = null
                                // With an ad held, closing the screen happens here, after the ad's
                                // callback, not in finishWithAd.
                                finish()
                            }

                            override fun c(adError: a_2) {
                                // Clearing without finish() leaves the activity open; the next
                                // back press then finishes directly.
                                interstitialAd = null
                            }

                            override fun e() {}
                        })
                    }
                })
            }
        }
    }

    /**
     * Shared by the back press and the toolbar home button.
     */
    private fun finishWithAd() {
        if (interstitialAd != null) {
            interstitialAd!!.i(this)
        } else {
            finish()
        }
    }

    /**
     * Subclassing keeps List<PointsRow> in the generic superclass signature, which erasure would
     * drop from a plain type argument.
     */
    class PointsListType : ii.a_2<List<PointsRow>>() {}
}
