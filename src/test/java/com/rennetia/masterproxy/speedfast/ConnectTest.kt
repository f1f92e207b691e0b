/*
 * Robolectric tests of connecting and disconnecting from the home screen. They cover the button
 * and waiting state, VPN permission, failure toasts, the timed disconnect, the ads shown on the
 * way and the result screen. Each test starts from Harness.reset() with the Harness server running
 * and its server list in ServerRepository. A result counts as reached once peekNextStartedActivity
 * returns it, which leaves it for later checks.
 */
package com.rennetia.masterproxy.speedfast

import android.app.Activity
import android.content.Intent
import android.view.View
import com.github.shadowsocks.bg.BaseService
import com.rennetia.masterproxy.speedfast.ad.AdmobManager
import com.rennetia.masterproxy.speedfast.base.disconnectVpn
import com.rennetia.masterproxy.speedfast.entity.AdDetails
import com.rennetia.masterproxy.speedfast.entity.Server
import com.rennetia.masterproxy.speedfast.ui.ConnectionResultActivity
import com.rennetia.masterproxy.speedfast.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService
import repository.ServerRepository

@RunWith(RobolectricTestRunner::class)
class ConnectTest {
    /**
     * A getter, so each use gets the running test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun setUp() {
        Harness.reset()
        Harness.server()
        ServerRepository.servers = Harness.servers()
    }

    /**
     * The visible waiting image marks a connect or disconnect in progress.
     */
    private fun waiting(home: MainActivity) = home.binding.appBarMain.stateWaiting.visibility == View.VISIBLE

    private fun result(home: MainActivity): Intent? = shadowOf(home).peekNextStartedActivity()

    @Test
    fun connectPingsTheFastestServerStartsTheEngineShowsTheAdThenTheResult() {
        AdmobManager.connectDetails = mutableListOf(AdDetails(2, "interstitial", "connect-1"))
        val home = Harness.home()
        home.binding.appBarMain.btnHome.performClick()
        assertTrue(waiting(home))
        // Disabled while waiting, so a second tap cannot start another attempt.
        assertFalse(home.binding.appBarMain.btnHome.isEnabled)
        Harness.waitFor("the result screen") { result(home) != null }
        assertTrue(home.viewModel.isConnected())
        assertTrue(AdmobManager.connectShown)
        assertEquals(View.VISIBLE, home.binding.appBarMain.stateConnected.visibility)
        // Written as the value plus " ms", as AppBarObserver does.
        assertTrue(home.binding.appBarMain.curServerPing.text.endsWith(" ms"))
        assertEquals("Faster Server", ServerRepository.selectedServer!!.city)
        // The connection_result extra tells the result screen the connect succeeded.
        assertTrue(result(home)!!.getBooleanExtra("connection_result", false))
    }

    @Test
    fun permissionAskedThenGrantedConnectsAndDeniedToasts() {
        // A non-null prepare result means permission must be asked, so the click starts that
        // request.
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.PREPARE"))
        val home = Harness.home()
        home.binding.appBarMain.btnHome.performClick()
        var asked = shadowOf(home).nextStartedActivityForResult
        // Cancelled: the denied toast, and no waiting state.
        shadowOf(home).receiveResult(asked.intent, Activity.RESULT_CANCELED, null)
        assertEquals(app.getString(R.string.text_permission_denied), ShadowToast.getTextOfLatestToast())
        assertFalse(waiting(home))
        home.binding.appBarMain.btnHome.performClick()
        asked = shadowOf(home).nextStartedActivityForResult
        shadowOf(home).receiveResult(asked.intent, Activity.RESULT_OK, null)
        assertTrue(waiting(home))
        Harness.waitFor("the engine to connect") { home.viewModel.isConnected() }
    }

    @Test
    fun failuresToastAndLeaveTheWaitingState() {
        val home = Harness.home()
        // One attempt that must end with the given toast, the waiting state gone and the plain
        // connect state shown.
        fun tryConnect(toast: Int) {
            home.binding.appBarMain.btnHome.performClick()
            assertTrue(waiting(home))
            Harness.waitFor("the failure") { !waiting(home) }
            assertEquals(app.getString(toast), ShadowToast.getTextOfLatestToast())
            assertEquals(View.VISIBLE, home.binding.appBarMain.stateConnect.visibility)
        }
        // Only region 999 is selected, which the Harness server rejects.
        ServerRepository.servers.forEach { it.isSelect = it.id == "999" }
        tryConnect(R.string.text_national_policy)
        Harness.server().stop()
        tryConnect(R.string.text_connect_failed)
        // An empty list also ends in connect failed; none of the three attempts connected.
        ServerRepository.servers = mutableListOf()
        tryConnect(R.string.text_connect_failed)
        assertFalse(home.viewModel.isConnected())
    }

    @Test
    fun disconnectStopsTheEngineAfterTwoSecondsShowsTheAdThenTheResult() {
        AdmobManager.disconnectDetails = mutableListOf(AdDetails(2, "interstitial", "disconnect-1"))
        Harness.engineConnected()
        val home = Harness.home()
        Harness.waitFor("the engine to connect") { home.viewModel.isConnected() }
        home.binding.appBarMain.btnHome.performClick()
        assertTrue(waiting(home))
        // Still connected after 1500 ms, because the stop waits two seconds.
        Harness.step(1500)
        assertTrue(home.viewModel.isConnected())
        Harness.waitFor("the result screen") { result(home) != null }
        assertEquals(BaseService.State.Stopped, MainActivity.serviceState)
        // The disconnect ad also leaves connectShown true.
        assertTrue(AdmobManager.connectShown)
        assertEquals(View.VISIBLE, home.binding.appBarMain.stateConnect.visibility)
        assertFalse(result(home)!!.getBooleanExtra("connection_result", true))
    }

    @Test
    fun withoutAnAdOfItsDirectionTheTimerEndOpensTheResult() {
        // A connect ad is pooled, but this action is a disconnect, so it is not shown.
        AdmobManager.connectAds.add(com.rennetia.masterproxy.speedfast.entity.AdCollection("interstitial", Any(), 1))
        Harness.engineConnected()
        val home = Harness.home()
        Harness.waitFor("the engine to connect") { home.viewModel.isConnected() }
        home.binding.appBarMain.btnHome.performClick()
        Harness.step(6500)
        // Nothing opens by 6500 ms; the result screen waits for the timer's end.
        assertNull(result(home))
        Harness.waitFor("the result screen") { result(home) != null }
        // The connect ad is untouched.
        assertEquals(1, AdmobManager.connectAds.size)
        assertFalse(result(home)!!.getBooleanExtra("connection_result", true))
    }

    @Test
    fun disconnectLeavesAnEngineAloneThatCannotStop() {
        Harness.engineConnected()
        Harness.waitFor("the engine to connect") { BaseService.getState() == BaseService.State.Connected }
        // disconnectVpn stops the engine only when MainActivity.serviceState is Connected, so
        // Stopped leaves the engine running.
        MainActivity.serviceState = BaseService.State.Stopped
        runBlocking { disconnectVpn() }
        assertEquals(BaseService.State.Connected, BaseService.getState())
        MainActivity.serviceState = BaseService.State.Connected
        runBlocking { disconnectVpn() }
        assertEquals(BaseService.State.Stopped, BaseService.getState())
    }

    @Test
    fun resultScreenShowsTheOutcomeTheLocationAndTheNativeAd() {
        AdmobManager.resultDetails = mutableListOf(AdDetails(1, "native", "result-1"))
        fun screen(connected: Boolean, server: Server?): ConnectionResultActivity {
            ServerRepository.selectedServer = server
            val intent = Intent(app, ConnectionResultActivity::class.java).putExtra("connection_result", connected)
            return Harness.start(ConnectionResultActivity::class.java, intent)
        }
        val succeed = screen(true, Server("201", "London", "United Kingdom", "GB", false))
        assertEquals(app.getString(R.string.text_connection_succeed), succeed.binding.title.text)
        assertEquals(R.mipmap.ic_connection_succeed, shadowOf(succeed.binding.imgConnection.drawable).createdFromResId)
        // The location shows the country, a dash, then the city.
        assertEquals("United Kingdom-London", succeed.binding.tvConnection.text.toString())
        // Preloading the result pool puts one view into nativeParent.
        AdmobManager.preloadResultAd()
        Harness.waitFor("the result ad") { succeed.binding.nativeParent.childCount == 1 }
        succeed.binding.btnReturn.performClick()
        assertTrue(succeed.isFinishing)
        val disconnected = screen(false, Harness.faster())
        assertEquals(app.getString(R.string.text_connection_disconnected), disconnected.binding.title.text)
        // The faster entry shows its name alone, without a dash.
        assertEquals("Faster Server", disconnected.binding.tvConnection.text.toString())
        // A null city leaves the country and the dash, not the word null.
        assertEquals("France-", screen(false, Server("301", null, "France", "FR", false)).binding.tvConnection.text.toString())
    }
}
