package com.belnebex.playing11.prediction.tips.news

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.android.gms.ads.MobileAds
import t5.a_2
import wl.z_2

class CricketPlaying11App : Application() {
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        r3.b_2.l(this)
    }
    override fun onCreate() {
        super.onCreate()
        // Night mode is forced off for the whole app.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // The empty callback ignores the initialization status.
        MobileAds.initialize(this) { }
        // Network client with the Stetho interceptor added.
        val okHttpClient = z_2().u().b(StethoInterceptor()).d()
        a_2.p(applicationContext, okHttpClient)
        a_2.z(ki.b_2())
    }
}
