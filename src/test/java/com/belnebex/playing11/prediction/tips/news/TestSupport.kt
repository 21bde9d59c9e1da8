/*
 * Gives Robolectric tests shared access to the app, its preferences, a loopback backend,
 * remote-config values, network state and main-looper draining. startBackend and remoteConfig pass
 * their settings on through JVM system properties, and ANRequest reads networking.baseUrl on each
 * send, so a value stays in force until it is overwritten. idleUntil runs the main-looper work
 * that replies from other threads have posted, until a test's condition holds.
 */
package com.belnebex.playing11.prediction.tips.news

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import backend.BackendServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI

/** Helpers the tests share: the backend stand-in, remote-config values, network state, waiting. */
object TestSupport {
    val app: Application get() = RuntimeEnvironment.getApplication()

    /** The app's own preferences file, named after app_name (BaseActivity). */
    val prefs: SharedPreferences
        get() = app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE)

    /** Starts the backend stand-in on loopback and points the networking stand-in at it. */
    fun startBackend(): BackendServer {
        // Port 0 lets the system pick a free port; port() and baseUrl() then report the one
        // actually bound.
        val server = BackendServer.start(0)
        System.setProperty("networking.baseUrl", server.baseUrl())
        // Glide fetches images from the media host that the code names: the stand-in serves them.
        val backend = listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress(InetAddress.getLoopbackAddress(), server.port())))
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI) = if (uri.host == "media.example") backend else listOf(Proxy.NO_PROXY)
            override fun connectFailed(uri: URI, address: SocketAddress, e: IOException) {}
        })
        return server
    }

    /** Writes the remote-config "server" values that the next fetch activates. */
    fun remoteConfig(vararg values: Pair<String, String>) {
        val file = File.createTempFile("remote-config", ".properties")
        file.deleteOnExit()
        // Backslashes are doubled because the properties format treats them as escapes, so a value
        // a\b is written a\\b and a properties reader gets a\b back.
        file.writeText(values.joinToString("\n") { (k, v) -> "$k=" + v.replace("\\", "\\\\") })
        System.setProperty("remoteconfig.file", file.path)
    }

    fun setOnline(online: Boolean) {
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(manager).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(
                if (online) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                if (online) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED
            )
        )
    }

    /** Runs the main looper until the condition holds (network replies arrive from other threads). */
    fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(20)
        }
    }
}
