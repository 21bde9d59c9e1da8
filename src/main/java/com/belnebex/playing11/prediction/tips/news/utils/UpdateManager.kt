package com.belnebex.playing11.prediction.tips.news.utils

import android.app.Activity
import android.content.IntentSender
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * In-app update of this app through Play's app-update library, for one activity.
 */
class UpdateManager private constructor(private val activity: Activity) {
    private val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity)
    private var type = AppUpdateType.FLEXIBLE

    /**
     * The AppUpdateType the update flow is started with.
     */
    val updateType: Int get() = type

    /**
     * The update info request made by the latest checkForUpdate.
     */
    lateinit var appUpdateInfoTask: Task<AppUpdateInfo>
        private set

    fun setUpdateType(type: Int): UpdateManager {
        this.type = type
        return this
    }

    fun checkForUpdate() {
        appUpdateInfoTask = appUpdateManager.appUpdateInfo
    }

    fun startUpdateFlow(appUpdateInfo: AppUpdateInfo) {
        try {
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, type, activity, UPDATE_REQUEST_CODE)
        } catch (e: IntentSender.SendIntentException) {
            e.printStackTrace()
        }
    }

    /**
     * Starts the flow again for an immediate update that was left in progress.
     */
    fun resumeUpdate() {
        if (type != AppUpdateType.IMMEDIATE) return
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                startUpdateFlow(appUpdateInfo)
            }
        }
    }

    /**
     * Tells the listener the available version code once checkForUpdate's request succeeds.
     */
    fun addVersionCodeListener(listener: VersionCodeListener) {
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            listener.onReceiveVersionCode(appUpdateInfo.availableVersionCode())
        }
    }

    interface VersionCodeListener {
        fun onReceiveVersionCode(code: Int)
    }

    companion object {
        private const val UPDATE_REQUEST_CODE = 530

        fun create(activity: Activity): UpdateManager = UpdateManager(activity)
    }
}
