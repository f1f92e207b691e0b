/*
 * Splash screen that fetches ad settings and the server list while a progress animation runs for
 * up to ten seconds, then shows an open ad or moves on to MainActivity. Both requests go through
 * launchAndCollect and write into the shared AdmobManager and ServerRepository objects, and only
 * their success is handled here. The animation listener calls back into onProgressUpdated and
 * showAd. proceed is the single way out and starts MainActivity once.
 */
package com.rennetia.masterproxy.speedfast.ui

import android.animation.ValueAnimator
import android.content.Intent
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ad.loader.AdLoader
import app.api.ApiProvider
import app.api.FetchAdLambda
import app.api.FetchServersLambda
import app.ui.callbacks.LaunchAdCallback
import app.ui.callbacks.ProgressAnimListener
import com.rennetia.masterproxy.speedfast.R
import com.rennetia.masterproxy.speedfast.ad.AdmobManager
import com.rennetia.masterproxy.speedfast.ad.LoadPos
import com.rennetia.masterproxy.speedfast.base.ScaledActivity
import com.rennetia.masterproxy.speedfast.base.launchAndCollect
import com.rennetia.masterproxy.speedfast.entity.AdParent
import com.rennetia.masterproxy.speedfast.entity.AdResp
import com.rennetia.masterproxy.speedfast.entity.AllServer
import com.rennetia.masterproxy.speedfast.entity.Server
import repository.ServerRepository
import viewbinding.LaunchBinding

class LaunchActivity : ScaledActivity() {
    lateinit var binding: LaunchBinding
    private val provider = ApiProvider()
    private var animator: ValueAnimator? = null
    /**
     * Set by the first proceed call, so any later call cannot start MainActivity a second time.
     */
    private var proceeded = false

    override fun initData() {
        val view = layoutInflater.inflate(R.layout.activity_launch, null, false)
        // A layout without seekBar throws here, naming the resource, so no half-filled binding is
        // built.
        val seekBar = ViewBindings.findChildViewById<SeekBar>(view, R.id.seekBar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.seekBar))
        binding = LaunchBinding(view as ConstraintLayout, seekBar)
        setContentView(view)
    }

    override fun initViews() {
        // Set before any load starts, so the open ad's callback already targets this activity.
        AdmobManager.openCallback = LaunchAdCallback(this)
        launchAndCollect<AdResp>({ provider.executeHttp(FetchAdLambda(provider)) }) {
            onSuccess = { resp ->
                val info = resp.ojnsmn
                AdmobManager.openDetails = details(info?.fox_open_ad)
                AdmobManager.connectDetails = details(info?.fox_connect_ad)
                AdmobManager.disconnectDetails = details(info?.fox_disconnect_ad)
                AdmobManager.serverDetails = details(info?.fox_server_ad)
                AdmobManager.mainDetails = details(info?.fox_main_ad)
                AdmobManager.resultDetails = details(info?.fox_result_ad)
                AdLoader().loadFirstAd(LoadPos.OPEN) {}
            }
        }
        launchAndCollect<AllServer>({ provider.executeHttp(FetchServersLambda(provider)) }) {
            onSuccess = { all ->
                val faster = getString(R.string.text_faster)
                val servers = mutableListOf(Server("", faster, faster, "", true))
                all.uwv_cz?.forEach { country ->
                    country.uwb_ct?.forEach { city ->
                        servers.add(Server(city.nwon_o, city.piu_kl, country.iene.cc1, country.iene.cc2, false))
                    }
                }
                ServerRepository.servers = servers
            }
        }
        // Runs from 0 to 1000 over 10000 ms, and the listener is given the same duration.
        val anim = ValueAnimator.ofInt(0, 1000)
        anim.duration = 10000L
        anim.addUpdateListener(ProgressAnimListener(this, 10000L))
        animator = anim
        anim.start()
    }

    private fun details(parent: AdParent?) = parent?.bvbsj.orEmpty().toMutableList()

    fun onProgressUpdated() {
        // Null until initViews creates the animator, and nothing can be done before then.
        val anim = animator ?: return
        // end() reports the value 1000 itself, so this runs once, and ProgressAnimListener then
        // calls showAd().
        if (AdmobManager.openAds.isNotEmpty() && (anim.animatedValue as Int) < 1000) {
            anim.end()
        }
    }

    fun showAd() {
        // With no open ad loaded by this point, MainActivity opens directly.
        if (AdmobManager.openAds.isNotEmpty()) {
            AdmobManager.showAd(LoadPos.OPEN, this)
        } else {
            proceed()
        }
    }

    fun proceed() {
        if (proceeded) return
        proceeded = true
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onDestroy() {
        // Cancelling stops further updates from reaching a destroyed activity.
        animator?.cancel()
        super.onDestroy()
    }
}
