/*
 * Robolectric tests of AdLoader and AdmobManager. They cover how a position's settings are tried
 * in order until one loads, which pool each ad joins and in what order, how showAd takes a pool's
 * first entry, and which guards stop a preload. Each test starts from Harness.reset() and checks
 * pools and callback answers after Harness.step. An empty or blank id makes a setting fail to
 * load.
 */
package com.rennetia.masterproxy.speedfast

import android.app.Activity
import android.widget.FrameLayout
import app.ad.loader.AdLoader
import com.google.android.gms.ads.nativead.NativeAdView
import com.rennetia.masterproxy.speedfast.ad.AdmobManager
import com.rennetia.masterproxy.speedfast.ad.LoadPos
import com.rennetia.masterproxy.speedfast.entity.AdCollection
import com.rennetia.masterproxy.speedfast.entity.AdDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdLoadingTest {
    /**
     * Logs each callback as a string for exact comparison; onAdDismiss also records connectShown
     * at dismiss time.
     */
    class Rec : AdmobManager.AdCallBack {
        val log = mutableListOf<String>()
        override fun isSuccess(isSuccess: Boolean) { log += "ok:$isSuccess" }
        override fun onAdDismiss() { log += "dismiss:${AdmobManager.connectShown}" }
        override fun onAdFailedToShow() { log += "failed" }
    }

    @Before fun setUp() = Harness.reset()

    private fun d(h: Int, type: String, id: String) = AdDetails(h, type, id)
    private fun heights(p: List<AdCollection>) = p.map { it.height }

    /** Runs one chain to its end; gives the answers its callback got. */
    private fun load(pos: LoadPos, native: Int = -1) = mutableListOf<Boolean>().also { r ->
        if (native < 0) AdLoader().loadFirstAd(pos) { r += it } else AdLoader().loadNativeAd(pos, native) { r += it }
        // Answers are read only after stepping, so a list of exactly one shows the chain reported
        // once.
        Harness.step(100)
    }

    @Test
    fun settingsAreWalkedByTypeAndOnlyTheChainEndReports() = with(AdmobManager) {
        openDetails = mutableListOf(d(3, "open", "o1"))
        assertEquals(listOf(true), load(LoadPos.OPEN))
        // a failed interstitial falls to the next setting, loaded as app-open: it joins openAds
        connectDetails = mutableListOf(d(1, "interstitial", ""), d(5, "open", "o2"))
        assertEquals(listOf(true), load(LoadPos.CONNECT))
        // Heights 5, 3: the CONNECT fallback's open ad sorted ahead of the OPEN load's height 3.
        assertEquals(listOf(5, 3), heights(openAds))
        assertTrue(connectAds.isEmpty())
        serverDetails = mutableListOf(d(1, "open", " "), d(2, "interstitial", "s"))
        assertEquals(listOf(true), load(LoadPos.SERVER))
        assertEquals(listOf("interstitial"), serverAds.map { it.type })
        // all fail: one false, at the end
        disconnectDetails = mutableListOf(d(1, "interstitial", ""), d(2, "open", ""), d(3, "interstitial", ""))
        assertEquals(listOf(false), load(LoadPos.DISCONNECT))
        // Nothing failed is stored: disconnectAds stays empty and openAds keeps two.
        assertEquals(listOf(0, 2), listOf(disconnectAds.size, openAds.size))
    }

    @Test
    fun everyPoolIsKeptSortedByHeightLargestFirst() = with(AdmobManager) {
        // The pairs hold the very lists AdmobManager reads, so clearing and adding through p.first
        // changes them; reassigning openDetails in the loop would break that link.
        val pools = listOf(LoadPos.OPEN to (openDetails to openAds), LoadPos.CONNECT to (connectDetails to connectAds),
            LoadPos.DISCONNECT to (disconnectDetails to disconnectAds), LoadPos.SERVER to (serverDetails to serverAds))
        for ((pos, p) in pools) {
            // Three loads of one setting each, at heights 2, 7 and 4. The expected 7, 4, 2 shows a
            // re-sort after every insert.
            for (h in listOf(2, 7, 4)) { p.first.clear(); p.first += d(h, "interstitial", "u$h"); load(pos) }
            assertEquals("$pos", listOf(7, 4, 2), heights(p.second))
        }
        mainDetails += listOf(d(1, "native", "m1"), d(5, "native", "m5"), d(3, "native", "m3"))
        for (i in 0..2) assertEquals(listOf(true), load(LoadPos.MAIN, i))
        assertEquals(listOf(5, 3, 1), heights(mainAds))
    }

    @Test
    fun nativeAdsReachTheirPoolAndAMainClickSetsOpenLoading() = with(AdmobManager) {
        resultDetails += listOf(d(1, "native", ""), d(4, "interstitial", "r"))
        // Index 0 fails on its empty id and the walk moves on, yet the stored entry is typed
        // native with height 4.
        assertEquals(listOf(true), load(LoadPos.RESULT, 0))
        assertEquals(listOf("native" to 4), resultAds.map { it.type to it.height })
        mainDetails += listOf(d(1, "native", " "), d(2, "native", ""))
        assertEquals(listOf(false), load(LoadPos.MAIN, 0))
        // A valid id in the second setting lets the same walk from index 0 succeed.
        mainDetails[1] = d(2, "native", "m")
        assertEquals(listOf(true), load(LoadPos.MAIN, 0))
        assertEquals(1, mainAds.size)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val frame = FrameLayout(activity)
        // Clicks the call-to-action of the NativeAdView that populateNativeAd put first in the
        // frame.
        fun click(ad: AdCollection) {
            populateNativeAd(frame, ad.ad as u4.b_2)
            (frame.getChildAt(0) as NativeAdView).callToActionView.performClick()
        }
        click(resultAds[0])
        assertFalse(openLoading)
        click(mainAds[0])
        assertTrue(openLoading)
    }

    @Test
    fun showAdShowsAndDropsThePoolHead() = with(AdmobManager) {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val conn = Rec().also { connectCallback = it }
        val open = Rec().also { openCallback = it }
        val server = Rec().also { serverCallback = it }
        connectDetails += d(2, "interstitial", "a"); load(LoadPos.CONNECT)
        connectDetails[0] = d(7, "interstitial", "b"); load(LoadPos.CONNECT)
        // Showing takes the height 7 head and leaves 2.
        showAd(LoadPos.CONNECT, activity)
        assertEquals(listOf(2), heights(connectAds))
        Harness.step(100)
        assertEquals(listOf("dismiss:true"), conn.log)

        // Cleared so the open ad's dismiss shows that showing an open ad does not set it.
        connectShown = false
        openDetails += d(1, "open", "o"); load(LoadPos.OPEN)
        showAd(LoadPos.OPEN, activity)
        Harness.step(100)
        assertEquals(listOf("dismiss:false"), open.log)
        assertTrue(openAds.isEmpty())

        showAd(LoadPos.SERVER, activity)
        Harness.step(100)
        // An empty server pool fires no callback, and the connect log is unchanged.
        assertEquals(listOf(0, 1), listOf(server.log.size, conn.log.size))
    }

    @Test
    fun preloadGuardsAndClickPreloads() = with(AdmobManager) {
        preloadMainAd()
        assertFalse(mainLoading)
        mainDetails += d(1, "native", "m")
        mainAds += AdCollection("native", Any(), 9)
        preloadMainAd()
        assertFalse(mainLoading)
        // A load already marked running blocks another, so the pool stays empty.
        mainAds.clear(); mainLoading = true; preloadMainAd(); Harness.step(100)
        assertTrue(mainAds.isEmpty())
        mainLoading = false
        val main = Rec().also { mainCallback = it }
        preloadMainAd()
        assertTrue(mainLoading)
        Harness.step(100)
        assertEquals(listOf(false, 1), listOf(mainLoading, mainAds.size))
        assertEquals(listOf("ok:true"), main.log)

        connectDetails += d(1, "interstitial", "c"); disconnectDetails += d(1, "interstitial", "d")
        resultDetails += d(1, "native", "r"); serverDetails += d(1, "interstitial", "s")
        fun sizes() = listOf(connectAds, disconnectAds, resultAds, serverAds).map { it.size }
        // Sizes are listed as connect, disconnect, result, server; while disconnected the click
        // fills connect and result.
        setConnected(false); onConnectClick(); Harness.step(100)
        assertEquals(listOf(1, 0, 1, 0), sizes())
        // While connected the click also loads the disconnect ad.
        setConnected(true); onConnectClick(); Harness.step(100)
        assertEquals(listOf(1, 1, 1, 0), sizes())
        onLocationClick(); Harness.step(100)
        assertEquals(listOf(1, 1, 1, 1), sizes())
    }
}
