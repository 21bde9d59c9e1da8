/*
 * Application class that prepares app-wide libraries before any screen starts: MultiDex in
 * attachBaseContext, then the light theme, vector resources, Mobile Ads and the AndroidNetworking
 * client in onCreate.
 */
package com.belnebex.playing11.prediction.tips.news

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDex
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.gsonparserfactory.GsonParserFactory
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.android.gms.ads.MobileAds
import okhttp3.OkHttpClient

class CricketPlaying11App : Application() {
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installed here because it must run before classes from secondary dex files are loaded.
        MultiDex.install(this)
    }
    override fun onCreate() {
        super.onCreate()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        MobileAds.initialize(this) { }
        // Network client with the Stetho interceptor added.
        val okHttpClient = OkHttpClient().newBuilder().addNetworkInterceptor(StethoInterceptor()).build()
        AndroidNetworking.initialize(applicationContext, okHttpClient)
        // The Gson parser factory lets AndroidNetworking parse responses into objects.
        AndroidNetworking.setParserFactory(GsonParserFactory())
    }
}
