/*
 * Covers the home screen and the screens it opens: the server picker, the drawer's buttons, the
 * privacy page, update dialogs and the home native ad. Each test starts from Harness.reset(), with
 * the ApiServer up and three servers set after the reset, because the reset empties the list.
 * Clicks only post work, so checks come after Harness.step() or waitFor().
 */
package com.rennetia.masterproxy.speedfast

import android.content.Intent
import android.view.View
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks.MainPermissionAndUpdateHandler
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.rennetia.masterproxy.speedfast.ad.AdmobManager
import com.rennetia.masterproxy.speedfast.entity.AdDetails
import com.rennetia.masterproxy.speedfast.entity.UpdateResp
import com.rennetia.masterproxy.speedfast.ui.LocationActivity
import com.rennetia.masterproxy.speedfast.ui.MainActivity
import com.rennetia.masterproxy.speedfast.ui.PrivacyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import repository.ServerRepository

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun setUp() {
        Harness.reset()
        Harness.server()
        ServerRepository.servers = Harness.servers()
    }

    /**
     * Nothing lays views out in this host, so the list is measured and laid out at 480×800 by
     * hand. Without that, no view holder exists for the position and the !! throws.
     */
    private fun pick(location: LocationActivity, position: Int) {
        val list = location.binding.recyclerView as RecyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun locationScreenPicksOneServerAndHomeShowsIt() {
        AdmobManager.serverDetails = mutableListOf(AdDetails(1, "interstitial", "server-1"))
        val home = Harness.home()
        home.binding.appBarMain.btnServers.performClick()
        // Waits until the one configured server ad is queued before taking the screen the click
        // started.
        Harness.waitFor("the server ad") { AdmobManager.serverAds.size == 1 }
        val location = Harness.next(home, LocationActivity::class.java)
        assertEquals(3, (location.binding.recyclerView as RecyclerView).adapter!!.itemCount)
        pick(location, 1)
        // Position 1 is London; picking it clears the flag on the Faster entry and leaves exactly
        // one selected server.
        assertEquals(listOf(false, true, false), ServerRepository.servers.map { it.isSelect })
        assertTrue(location.isFinishing)
        Harness.step()
        assertEquals("London", home.binding.appBarMain.curServerName.text.toString())
        assertEquals(View.GONE, home.binding.appBarMain.curServerPing.visibility)
        // a re-pick of the selected server changes nothing
        home.binding.appBarMain.curServerName.text = "unchanged"
        pick(Harness.start(LocationActivity::class.java), 1)
        Harness.step()
        assertEquals("unchanged", home.binding.appBarMain.curServerName.text.toString())
    }

    @Test
    fun aChangeWhileConnectedDisconnects() {
        Harness.engineConnected()
        val home = Harness.home()
        Harness.waitFor("the engine to connect") { home.viewModel.isConnected() }
        // Position 2 is a different server, so choosing it while connected first shows the waiting
        // state and then stops the engine.
        pick(Harness.start(LocationActivity::class.java), 2)
        Harness.step()
        assertEquals(View.VISIBLE, home.binding.appBarMain.stateWaiting.visibility)
        Harness.waitFor("the engine to stop") { !home.viewModel.isConnected() }
    }

    @Test
    fun backShowsAQueuedServerAdFirstElseLeaves() {
        AdmobManager.serverDetails = mutableListOf(AdDetails(1, "interstitial", "server-1"))
        // preloadServerAd fills the queue before the location screen exists, so the return click
        // has an ad to show.
        AdmobManager.preloadServerAd()
        Harness.waitFor("the server ad") { AdmobManager.serverAds.size == 1 }
        val location = Harness.start(LocationActivity::class.java)
        location.binding.btnReturn.performClick()
        // With an ad queued, the screen stays open while the ad shows. It closes only when the ad
        // is dismissed, and the ad leaves the queue, so the later plain screen finishes at once.
        assertFalse(location.isFinishing)
        Harness.waitFor("the ad's dismissal to close the screen") { location.isFinishing }
        assertTrue(AdmobManager.serverAds.isEmpty())
        val plain = Harness.start(LocationActivity::class.java)
        plain.onBackPressed()
        assertTrue(plain.isFinishing)
    }

    @Test
    fun drawerOpensOnceTheServiceStateIsKnownAndItsButtonsAct() {
        val home = Harness.start(MainActivity::class.java)
        val drawer = home.binding.drawerLayout as androidx.drawerlayout.widget.DrawerLayout
        // Cleared after start, so the settings click comes before any first service state; the
        // drawer must stay shut through 500 ms.
        MainActivity.firstStateCheck = false
        home.binding.appBarMain.btnSettings.performClick()
        Harness.step(500)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        MainActivity.firstStateCheck = true
        home.binding.appBarMain.btnSettings.performClick()
        // the host draws nothing, so the drawer's slide is driven the way drawing would drive it
        repeat(40) { drawer.computeScroll(); Harness.step(20) }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        home.binding.btnContactUs.performClick()
        // Each nextStartedActivity takes one intent off the queue, so every check below reads the
        // intent of the click just before it.
        val mail = shadowOf(home).nextStartedActivity
        assertEquals("mailto:", mail.data.toString())
        assertEquals(listOf("support@mail.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)?.toList())
        home.binding.btnShare.performClick()
        assertEquals("text/plain", shadowOf(home).nextStartedActivity.type)
        home.binding.btnRateUs.performClick()
        assertEquals("com.android.vending", shadowOf(home).nextStartedActivity.`package`)
        // With activity checking on, starting an intent that no installed activity resolves
        // throws, so the same rate click now ends in the toast. Checking is turned off again
        // before the privacy click.
        shadowOf(app).checkActivities(true)
        home.binding.btnRateUs.performClick()
        assertEquals("No GooglePlay Store", ShadowToast.getTextOfLatestToast())
        shadowOf(app).checkActivities(false)
        home.binding.btnPrivacyPolicy.performClick()
        assertEquals(PrivacyActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
    }

    @Test
    fun privacyScreenLoadsThePolicyAndBackWalksItsHistoryFirst() {
        val privacy = Harness.start(PrivacyActivity::class.java)
        val web = shadowOf(privacy.binding.web)
        assertEquals("https://policy.example/privacy", web.lastLoadedUrl)
        // setCanGoBack fakes page history. With history, the return button calls goBack once and
        // keeps the screen; without it, the screen finishes.
        web.setCanGoBack(true)
        privacy.binding.btnReturn.performClick()
        assertEquals(1, web.goBackInvocations)
        assertFalse(privacy.isFinishing)
        web.setCanGoBack(false)
        privacy.binding.btnReturn.performClick()
        assertTrue(privacy.isFinishing)
    }

    @Test
    fun optionalUpdateIsOfferedOnceADay() {
        Harness.home()
        // The dialog comes from the running ApiServer's update answer; its negative button reading
        // the cancel text marks it as the optional kind.
        Harness.waitFor("the update dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertEquals(app.getString(R.string.text_btn_cancel), dialog.getActionButton(WhichButton.NEGATIVE).text.toString())
        dialog.dismiss()
        // A second home screen, given a second of steps, leaves the dismissed dialog as the latest
        // one, so no second offer appeared.
        Harness.start(MainActivity::class.java)
        Harness.step(1000)
        assertSame(dialog, ShadowDialog.getLatestDialog())
    }

    @Test
    fun forcedUpdateHasNoCancelAndStaysOpenAndNoneWhenTheAnswerSaysSo() {
        // The server is stopped so that no update answer arrives on its own; the handler is fed
        // answers directly instead.
        Harness.server().stop()
        val home = Harness.home()
        val handler = MainPermissionAndUpdateHandler(home, 0)
        // Kind 3 with the flag false is the forced case: the dialog gets no cancel text, and its
        // update button opens the store app without closing the dialog.
        handler.onChanged(UpdateResp("1.0.4", "https://store.example", false, 3))
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertEquals("", dialog.getActionButton(WhichButton.NEGATIVE).text.toString())
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        assertTrue(dialog.isShowing)
        assertEquals("com.android.vending", shadowOf(home).nextStartedActivity.`package`)
        handler.onChanged(UpdateResp("1.0.4", "u", true, 3))
        handler.onChanged(UpdateResp("1.0.3", "u", false, 0))
        assertSame(dialog, ShadowDialog.getLatestDialog())
    }

    @Test
    fun homeNativeAdIsShownThenRefreshedOnResumeByItsRules() {
        AdmobManager.mainDetails = mutableListOf(AdDetails(1, "native", "main-1"))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val home = controller.get()
        Harness.waitFor("the home native ad") { home.binding.appBarMain.nativeParent.childCount == 1 && AdmobManager.mainAds.size == 1 }
        // awayFor stops the screen for ms of both clocks, resumes it, and returns the ad shown
        // before so it can be compared with the one shown after.
        fun awayFor(ms: Long): Any? {
            val before = home.nativeAd
            controller.pause().stop()
            Harness.step(ms)
            controller.restart().resume()
            return before
        }
        // After 1000 ms away the ad is kept; after 3500 ms it is replaced by the queued one, which
        // empties the queue until it refills.
        assertSame(awayFor(1000), home.nativeAd)
        assertNotSame(awayFor(3500), home.nativeAd)
        Harness.waitFor("the next queued ad") { AdmobManager.mainAds.size == 1 }
        // With connectShown set, a 3500 ms absence keeps the ad and clears the flag. With
        // openLoading set, even a 0 ms absence replaces the ad.
        AdmobManager.connectShown = true
        assertSame(awayFor(3500), home.nativeAd)
        assertFalse(AdmobManager.connectShown)
        AdmobManager.openLoading = true
        assertNotSame(awayFor(0), home.nativeAd)
    }
}
