/*
 * Gives the Robolectric tests one way to run the app. reset() returns the process-wide singletons
 * (ad manager, server repository, VPN service, preferences, the home-screen flag) to a fresh
 * state. server() and engineConnected() prepare the back end and a running engine, and start(),
 * home() and next() open screens. Time moves only through step(), which advances the paused main
 * looper and real time together, and waitFor() repeats it until a condition holds.
 */
package com.rennetia.masterproxy.speedfast

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import apiserver.ApiServer
import com.blankj.utilcode.util.SPUtils
import com.github.shadowsocks.Core
import com.github.shadowsocks.database.ProfileManager
import com.rennetia.masterproxy.speedfast.ad.AdmobManager
import com.rennetia.masterproxy.speedfast.entity.Server
import com.rennetia.masterproxy.speedfast.ui.MainActivity
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowVpnService
import java.io.File
import java.time.Duration

/** Drives the app as its host does: real time for threads and sockets, the main looper's clock beside it. */
object Harness {
    /**
     * Port 28080 is fixed. ApiServer.start hands back the instance already running, so every
     * test's call shares one server until a test stops it; the next call then starts a new one.
     */
    fun server(): ApiServer = ApiServer.start(28080)

    /**
     * Looper time and wall-clock time advance by the same ms, so delays posted on the main thread
     * and real background threads move at the same pace. The default 10 ms is the polling grain of
     * waitFor.
     */
    fun step(ms: Long = 10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        Thread.sleep(ms)
    }

    /**
     * The timeout counts wall-clock time, so with default 10 ms steps a 15000 ms wait polls cond
     * about 1500 times before the test fails with what.
     */
    fun waitFor(what: String, timeoutMs: Long = 15000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!cond()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            step()
        }
    }

    /** Resets the app's process-wide state, as a fresh process would have it. */
    fun reset() {
        // animation frames follow the looper clock instead of running ahead of it
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(15))
        with(AdmobManager) {
            listOf(openDetails, connectDetails, disconnectDetails, serverDetails, mainDetails, resultDetails,
                openAds, connectAds, disconnectAds, serverAds, mainAds, resultAds).forEach { it.clear() }
            openLoading = false; connectShown = false; mainLoading = false
            openCallback = null; connectCallback = null; serverCallback = null; mainCallback = null; resultCallback = null
        }
        repository.ServerRepository.servers = mutableListOf()
        repository.ServerRepository.selectedServer = null
        Core.stopService()
        step()
        // Cleared so that home() waits for the new activity's own first state, instead of passing
        // at once on a value left by an earlier test.
        MainActivity.firstStateCheck = false
        // With a null prepare result, VpnService.prepare reports that no consent screen is needed,
        // so a connect goes straight on.
        ShadowVpnService.setPrepareResult(null)
        SPUtils.getInstance().clear()
    }

    fun faster() = Server("", "Faster Server", "Faster Server", "", true)
    fun servers() = mutableListOf(faster(), Server("201", "London", "United Kingdom", "GB", false),
        Server("999", "Nowhere", "France", "FR", false))

    /** The home screen, once its first service state has arrived. */
    fun home(): MainActivity = start(MainActivity::class.java).also {
        waitFor("the first service state") { MainActivity.firstStateCheck }
    }

    /** The engine started on a server of the API stand-in, as a connect left it. */
    fun engineConnected() {
        // The host and port set here reach storage only through updateProfile. switchProfile comes
        // before startService so that the service runs this profile.
        val profile = ProfileManager.createProfile().apply { host = "127.0.0.1"; remotePort = 28101 }
        ProfileManager.updateProfile(profile)
        Core.switchProfile(profile.id)
        Core.startService()
    }

    fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent ?: Intent(RuntimeEnvironment.getApplication(), cls)).setup().get()

    /** Opens the activity that [from] started last, the way the system would. */
    fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        // nextStartedActivity takes the intent off the queue, so each call sees the next start.
        // The same intent then builds the activity, so its extras arrive.
        val intent = shadowOf(from).nextStartedActivity ?: error("nothing started from $from")
        if (intent.component?.className != cls.name) error("started ${intent.component} instead of $cls")
        return start(cls, intent)
    }

    fun png(activity: Activity, name: String): File {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
