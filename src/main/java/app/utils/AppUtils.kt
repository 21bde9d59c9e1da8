package app.utils

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.net.ConnectivityManager
import android.provider.Settings

/**
 * Device and network checks shared by the screens. Kotlin callers may go through instance; Java
 * callers use the static methods.
 */
object AppUtils {
    val instance: AppUtils get() = this

    /**
     * True when the active network is connected.
     */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }

    /**
     * The admin device ids are the comma-separated list the splash stores in
     * "string_array_admin_devices_id"; every other device is not an admin device.
     */
    @JvmStatic
    fun isNotAdminDevice(context: Context, prefs: SharedPreferences): Boolean {
        val adminDevicesIds = prefs.getString("string_array_admin_devices_id", "") ?: ""
        val androidId = getAndroidId(context)
        return adminDevicesIds.split(",").map { it.trim() }.none { it != "" && it == androidId }
    }

    @JvmStatic
    fun getAndroidId(context: Context): String? {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    /**
     * The round profile picture: the bitmap cropped to a centred circle.
     */
    @JvmStatic
    fun toProfileBitmap(bitmap: Bitmap): Bitmap {
        val size = Math.min(bitmap.width, bitmap.height)
        val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, (size - bitmap.width) / 2f, (size - bitmap.height) / 2f, paint)
        return output
    }
}
