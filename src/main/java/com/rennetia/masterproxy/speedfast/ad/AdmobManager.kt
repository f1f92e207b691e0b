/*
 * Holds ad settings and ready-ad queues for each placement, starts loads through AdLoader and
 * shows or renders the ads. Each preload method returns early when its placement has no settings
 * or already has a queued ad. Otherwise it starts a load and passes the success flag to that
 * placement's callback. showAd takes the first queued full-screen ad for a placement, attaches
 * callbacks, shows it and dequeues it. setConnected should run before onConnectClick so that the
 * click preloads the ad for the right direction.
 */
package com.rennetia.masterproxy.speedfast.ad

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.Keep

import com.rennetia.masterproxy.speedfast.R
import com.rennetia.masterproxy.speedfast.entity.AdCollection
import com.rennetia.masterproxy.speedfast.entity.AdDetails
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView

import app.ad.loader.AdLoader

import h4.a_2
import h4.j_2

import l5.ly

import u4.b_2

object AdmobManager {
    /**
     * Each *Details list switches its placement on or off: the matching preload returns at once
     * while the list is empty.
     */
    @JvmField var openDetails: MutableList<AdDetails> = mutableListOf()
    @JvmField var connectDetails: MutableList<AdDetails> = mutableListOf()
    @JvmField var disconnectDetails: MutableList<AdDetails> = mutableListOf()
    @JvmField var serverDetails: MutableList<AdDetails> = mutableListOf()
    @JvmField var mainDetails: MutableList<AdDetails> = mutableListOf()
    @JvmField var resultDetails: MutableList<AdDetails> = mutableListOf()
    /**
     * Each *Ads list is a queue of ready ads. A preload is skipped while its queue is non-empty,
     * and showAd consumes index 0.
     */
    @JvmField var openAds: MutableList<AdCollection> = mutableListOf()
    @JvmField var connectAds: MutableList<AdCollection> = mutableListOf()
    @JvmField var disconnectAds: MutableList<AdCollection> = mutableListOf()
    @JvmField var serverAds: MutableList<AdCollection> = mutableListOf()
    @JvmField var mainAds: MutableList<AdCollection> = mutableListOf()
    @JvmField var resultAds: MutableList<AdCollection> = mutableListOf()
    var openCallback: AdCallBack? = null
    /**
     * openLoading is not read or written by any code in this object.
     */
    @JvmField var openLoading: Boolean = false
    var connectCallback: AdCallBack? = null
    /**
     * Set to true when a connect or disconnect ad fires the c() callback in showAd; nothing here
     * sets it back to false.
     */
    var connectShown: Boolean = false
    @JvmField var serverCallback: AdCallBack? = null
    var serverLoading: Boolean = false
    var mainCallback: AdCallBack? = null
    var mainLoading: Boolean = false
    @JvmField var resultCallback: AdCallBack? = null
    // The connection state before the last connect click (set by setConnected).
    private var wasConnected: Boolean = false

    @JvmStatic
    fun setConnected(connected: Boolean) {
        wasConnected = connected
    }

    // A connect click preloads the ad of its direction (the disconnect ad when it was connected)
    // and the result ad.
    @JvmStatic
    fun onConnectClick() {
        // For example, after setConnected(true) a click loads the DISCONNECT ad, and after
        // setConnected(false) it loads the CONNECT ad.
        preloadConnectionAds(wasConnected)
        preloadResultAd()
    }

    @JvmStatic
    fun onLocationClick() {
        preloadServerAd()
    }

    fun preloadMainAd() {
        if (mainDetails.isEmpty()) return
        if (mainAds.isNotEmpty()) return
        // mainLoading blocks a second main load while one is running; the load callback clears it
        // before reporting.
        if (mainLoading) return
        mainLoading = true
        AdLoader().loadNativeAd(LoadPos.MAIN, 0) {
            mainLoading = false
            mainCallback?.isSuccess(it)
        }
    }


    fun preloadResultAd() {
        if (resultDetails.isEmpty()) return
        if (resultAds.isNotEmpty()) return
        AdLoader().loadNativeAd(LoadPos.RESULT, 0) {
            resultCallback?.isSuccess(it)
        }
    }

    fun preloadServerAd() {
        if (serverDetails.isEmpty()) return
        if (serverAds.isNotEmpty()) return
        // SERVER, CONNECT and DISCONNECT load through loadFirstAd, while MAIN and RESULT use
        // loadNativeAd with 0.
        AdLoader().loadFirstAd(LoadPos.SERVER) {
            serverCallback?.isSuccess(it)
        }
    }

    fun preloadConnectionAds(isDisconnect: Boolean) {
        if (isDisconnect) {
            if (disconnectDetails.isEmpty()) return
            if (disconnectAds.isNotEmpty()) return
        } else {
            if (connectDetails.isEmpty()) return
            if (connectAds.isNotEmpty()) return
        }
        // Both directions report to connectCallback, since there is no separate disconnect
        // callback.
        AdLoader().loadFirstAd(if (isDisconnect) LoadPos.DISCONNECT else LoadPos.CONNECT) { isSuccess ->
            connectCallback?.isSuccess(isSuccess)
        }
    }

    @JvmStatic
    fun populateNativeAd(container: ViewGroup, nativeAd: b_2) {
        val inflater =
            container.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The view is inflated without a parent and attached only at the end. The adMedia,
        // adTitle, adHint, adAction and adIcon ids must exist in layout_native.
        val adView = inflater.inflate(R.layout.layout_native, null) as NativeAdView
        adView.mediaView = adView.findViewById<MediaView>(R.id.adMedia)
        adView.headlineView = adView.findViewById(R.id.adTitle)
        adView.bodyView = adView.findViewById(R.id.adHint)
        adView.callToActionView = adView.findViewById(R.id.adAction)
        adView.iconView = adView.findViewById(R.id.adIcon)
        (adView.headlineView as TextView).text = nativeAd.d()
        nativeAd.f()?.let {
            adView.mediaView?.setMediaContent(it)
        }
        // When the value is null, INVISIBLE hides the view but keeps its space, so the layout does
        // not shift.
        if (nativeAd.b() == null) {
            adView.bodyView?.visibility = View.INVISIBLE
        } else {
            (adView.bodyView as TextView).apply {
                visibility = View.VISIBLE
                text = nativeAd.b()
            }
        }
        if (nativeAd.c() == null) {
            adView.callToActionView?.visibility = View.INVISIBLE
        } else {
            (adView.callToActionView as Button).apply {
                visibility = View.VISIBLE
                text = nativeAd.c()
            }
        }
        if (nativeAd.e() == null) {
            adView.iconView?.visibility = View.INVISIBLE
        } else {
            (adView.iconView as ImageView).apply {
                visibility = View.VISIBLE
                // The value is cast to ly and its field b supplies the drawable; a null b leaves
                // the icon empty.
                setImageDrawable((nativeAd.e() as ly?)?.b)
            }
        }
        // setNativeAd is called after every asset view has been registered on adView.
        adView.setNativeAd(nativeAd)
        // Replaces whatever the container held before, so repeated calls show only the latest ad.
        container.removeAllViews()
        container.addView(adView)
    }

    @JvmStatic
    fun showAd(loadPos: LoadPos, activity: Activity) {
        // Any other position, including MAIN and RESULT, falls back to the server queue and
        // callback.
        val (ads, callback) = when (loadPos) {
            LoadPos.OPEN -> openAds to openCallback
            LoadPos.CONNECT -> connectAds to connectCallback
            LoadPos.DISCONNECT -> disconnectAds to connectCallback
            else -> serverAds to serverCallback
        }
        // With an empty queue nothing is shown and no callback is invoked.
        if (ads.isEmpty()) return
        // a() reports dismissal, b() reports a failure to show, and c() marks connectShown, but
        // only for the connect and disconnect positions.
        val fullScreenContentCallback = object : j_2() {
            override fun a() {
                callback?.onAdDismiss()
            }

            override fun b(adError: a_2) {
                callback?.onAdFailedToShow()
            }

            override fun c() {
                if (loadPos == LoadPos.CONNECT || loadPos == LoadPos.DISCONNECT) {
                    connectShown = true
                }
            }
        }
        val ad = ads[0]
        // The type string selects the cast and the show calls. An ad of any other type is not
        // shown, but it is still dequeued.
        if ("open" == ad.type) {
            (ad.ad as j4.a_2).apply {
                a(fullScreenContentCallback)
                b(activity)
            }
        } else if ("interstitial" == ad.type) {
            (ad.ad as q4.a_2).apply {
                b(fullScreenContentCallback)
                d(activity)
            }
        }
        // The ad is dequeued right after the show request, whatever the outcome.
        ads.removeAt(0)
    }

    @Keep
    interface AdCallBack{
        fun isSuccess(isSuccess: Boolean)
        fun onAdDismiss()
        fun onAdFailedToShow()
    }
}
