/*
 * Covers the splash screen. With the ApiServer up, it loads servers and ad settings and opens an
 * unconnected home screen. Without the server, the splash leaves only after its full wait.
 */
package com.rennetia.masterproxy.speedfast

import android.view.View
import com.rennetia.masterproxy.speedfast.ad.AdmobManager
import com.rennetia.masterproxy.speedfast.ui.LaunchActivity
import com.rennetia.masterproxy.speedfast.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.ServerRepository

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before fun setUp() = Harness.reset()

    @Test
    fun splashLoadsSettingsAndServersThenOpensHomeNotConnected() {
        Harness.server()
        val splash = Harness.start(LaunchActivity::class.java)
        assertEquals(View.VISIBLE, splash.binding.seekBar.visibility)
        // the open ad (after the blank unit's failure) ends the 10 s wait early
        Harness.waitFor("the splash to end", 8000) { splash.isFinishing }
        // The Faster entry comes first and is the only selected server; the other cities are those
        // of the loaded list.
        assertEquals(listOf("Faster Server", "New York", "Los Angeles", "London", "Paris", "Lyon"), ServerRepository.servers.map { it.city })
        assertEquals(listOf(true, false), ServerRepository.servers.take(2).map { it.isSelect })
        assertEquals(listOf("", "open-unit-1"), AdmobManager.openDetails.map { it.kijirf_m })
        assertEquals(1, AdmobManager.resultDetails.size)
        val home = Harness.next(splash, MainActivity::class.java)
        assertEquals(View.VISIBLE, home.binding.appBarMain.stateConnect.visibility)
        assertTrue(home.binding.appBarMain.btnHome.isEnabled)
        assertFalse(home.viewModel.isConnected())
    }

    @Test
    fun withoutTheApiServerTheSplashWaitsItsTenSecondsThenOpensHome() {
        Harness.server().stop()
        val splash = Harness.start(LaunchActivity::class.java)
        // After 9 s of both clocks the splash is still open; the following waitFor covers the rest
        // of its 10 s wait.
        Harness.step(9000)
        assertFalse(splash.isFinishing)
        Harness.waitFor("the splash to end") { splash.isFinishing }
        Harness.next(splash, MainActivity::class.java)
    }
}
