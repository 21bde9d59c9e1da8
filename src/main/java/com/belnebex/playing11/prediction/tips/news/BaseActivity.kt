/*
 * Shared base for the app's screens. Its onCreate publishes the activity, its context and a
 * private SharedPreferences file named after the app_name string into companion fields that other
 * code reads statically. Each activity also holds one lazily built loading dialog, shown by
 * showProgressDialog and dismissed whenever the activity stops.
 */
package com.belnebex.playing11.prediction.tips.news

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Base activity which initialize progress dialog.
 */
open class BaseActivity : AppCompatActivity() {

    private var progressDialog: ProgressDialog? = null

    fun getProgressDialog(): ProgressDialog? {
        return this.progressDialog
    }

    fun dismissProgressDialog() {
        if (progressDialog != null && progressDialog!!.isShowing())
            progressDialog!!.dismiss()
    }

    fun setProgressDialog(progressDialog: ProgressDialog?) {
        this.progressDialog = progressDialog
    }

    fun showProgressDialog() {
        // The dialog is built once and reused, so later calls only show it again.
        if (progressDialog == null) {
            progressDialog = ProgressDialog(this)
            progressDialog!!.setMessage(getString(R.string.loading))
            progressDialog!!.setIndeterminate(true)
        }
        progressDialog!!.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentActivity = this
        mContext = this
        // mContext and mPrefs are lateinit, so reading them before any BaseActivity has run
        // onCreate throws UninitializedPropertyAccessException; each subclass must call
        // super.onCreate first.
        mPrefs = mContext.getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE)
    }

    override fun onStop() {
        super.onStop()
        dismissProgressDialog()
    }

    companion object {
        var currentActivity: Activity? = null
        lateinit var mContext: Context
        lateinit var mPrefs: SharedPreferences
        const val LOG_PREFIX = "CP11 "

        /**
         * The shared state above under the names the screens read it by: appContext and
         * getContext() are mContext, prefs and getPrefs() are mPrefs.
         */
        val stateHolder: Companion get() = this

        /**
         * JvmName renames this getter so it does not clash on the JVM with getAppContext() below;
         * prefs does the same against getPrefs().
         */
        @get:JvmName("appContextValue")
        val appContext: Context get() = mContext

        @get:JvmName("prefsValue")
        val prefs: SharedPreferences get() = mPrefs

        fun getAppContext(): Context = mContext

        fun getContext(): Context = mContext

        fun getPrefs(): SharedPreferences = mPrefs
    }
}
