package com.belnebex.playing11.prediction.tips.news

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.BaseAdView

import app.adapters.MatchTimeTableAdapter
import app.matches.MatchSchedule
import app.utils.AppUtils

import eg.i_2
import eg.r_2

import m9.a_2
import m9.g_2
import m9.h_2
import m9.l_2
import m9.m_2

import n9.b_2

class ICCWorldCupTimeTableActivity : BaseActivity() {
    private var showAds = false
    private val title = ""

    private var adapter: MatchTimeTableAdapter? = null

    private var progressBar: ProgressBar? = null
    private lateinit var recyclerView: RecyclerView
    private var interstitialAd: b_2? = null
    private val matchList: MutableList<MatchSchedule> = ArrayList()

    private fun loadTimeTable() {
        progressBar!!.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE

        // refresh screen
        adapter!!.u(0, matchList.size)
        matchList.clear()
        val firebase: i_2 = i_2.g()
        val dbRef = firebase.k()
        val findMatches: r_2 = dbRef.f0(stateHolder.appContext.getString(R.string.str_icc_w_c_t_t))
        findMatches.a(object : eg.b_2 {
            override fun b(dataSnapshot: eg.c_2, previousChildName: String?) {}
            override fun c(dataSnapshot: eg.c_2, previousChildName: String?) {
                // Hide loading
                progressBar!!.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
                val key = dataSnapshot.f()
                val match = MatchSchedule()
                match.mMemberId = key
                match.Team1Name = dataSnapshot.b(getString(R.string.str_param_icc_w_c_t_t_team_one_name)).k(String::class.java)
                match.Team1IconURL = dataSnapshot.b(getString(R.string.str_param_icc_w_c_t_t_team_one_icon_url)).k(String::class.java)
                match.Team2Name = dataSnapshot.b(getString(R.string.str_param_icc_w_c_t_t_team_two_name)).k(String::class.java)
                match.Team2IconURL = dataSnapshot.b(getString(R.string.str_param_icc_w_c_t_t_team_two_icon_url)).k(String::class.java)
                match.Match = dataSnapshot.b(getString(R.string.str_param_icc_w_c_t_t_match)).k(String::class.java)
                match.Venue = dataSnapshot.b(getString(R.string.str_param_icc_w_c_t_t_venue)).k(String::class.java)
                match.DateAndTime = dataSnapshot.b(getString(R.string.str_param_icc_w_c_t_t_date_n_time)).k(String::class.java)
                matchList.add(match)
                if (matchList.isNotEmpty()) {
                    adapter!!.n(matchList.size)
                }
            }

            override fun d(dataSnapshot: eg.c_2) {}
            override fun e(dataSnapshot: eg.c_2, previousChildName: String?) {}
            override fun a(error: eg.d_2) {
                val errMsg = "Error while loading data: " + error.i()
            }
        })
    }

    private fun showAdThenFinish() {
        if (interstitialAd != null) {
            interstitialAd!!.i(this)
        } else {
            finish()
        }
    }

    private fun loadInterstitialAd() {
        if (AppUtils.isNetworkAvailable(stateHolder.appContext) && AppUtils.isNotAdminDevice(stateHolder.appContext, stateHolder.prefs)) {
            val adCode: String? = stateHolder.prefs.getString("is_ads_show", "0")
            if (adCode != null && adCode != "" && adCode == "1" || showAds) {
                b_2.k(
                    this,
                    getString(R.string.interstitial_full_screen),
                    n9.a_2.a_3().d(),
                    object : n9.c_2() {
                        override fun a(adError: m_2) {
                            adError.d()
                            interstitialAd = null
                            val error = String.format(
                                "domain: %s, code: %d, message: %s", adError.c(), adError.b(), adError.d()
                            )
                            val errMsg = "Error: $error"
                        }

                        override fun b(interstitialAd: b_2) {
                            this@ICCWorldCupTimeTableActivity.interstitialAd = interstitialAd
                            this@ICCWorldCupTimeTableActivity.interstitialAd!!.f(object : l_2() {
                                override fun b() {
                                    // Drop the ad and leave the screen.
                                    this@ICCWorldCupTimeTableActivity.interstitialAd = null
                                    this@ICCWorldCupTimeTableActivity.finish()
                                }

                                override fun c(adError: a_2) {
                                    // Drop the ad after an ad error.
                                    this@ICCWorldCupTimeTableActivity.interstitialAd = null
                                }

                                override fun e() {
                                }
                            })
                        }
                    })
            }
        }
    }

    override fun onBackPressed() {
        showAdThenFinish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_icc_world_cup_time_table_layout)
        if (getIntent().getExtras() != null) {
            showAds = getIntent().getExtras()!!.getBoolean("isAdsShow")
        }
        val toolbar: Toolbar = findViewById<Toolbar>(R.id.tbFeedback)
        toolbar.title = if (title != "") title else "Time Table"
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.X(true)
            supportActionBar!!.b0(true)
        }
        progressBar = findViewById<ProgressBar>(R.id.mProgressBar)

        //icc worldcup time table
        recyclerView = findViewById<RecyclerView>(R.id.rvICCWorldCupTT)
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.layoutManager =LinearLayoutManager(this)
        adapter = MatchTimeTableAdapter(stateHolder.appContext, matchList)
        recyclerView.adapter =adapter
        loadTimeTable()

        // Show Bottom Ad View
        val frameAdView = findViewById<FrameLayout>(R.id.frameAdView)
        if (AppUtils.isNotAdminDevice(stateHolder.appContext, stateHolder.prefs) && AppUtils.isNetworkAvailable(stateHolder.appContext)) {
            frameAdView.visibility = View.VISIBLE
            val adView: BaseAdView = AdView(stateHolder.appContext)
            adView.adUnitId= getString(R.string.banner_bottom_ads_id)
            frameAdView.addView(adView)
            adView.adSize = h_2.k
            adView.c(g_2.a_2().d())
        } else {
            frameAdView.visibility = View.GONE
        }
        loadInterstitialAd()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> showAdThenFinish()
        }
        return super.onOptionsItemSelected(item)
    }
}
