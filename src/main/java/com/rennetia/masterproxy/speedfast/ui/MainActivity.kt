/*
 * Runs the main screen of a proxy client. It builds its view binding by hand and wires the drawer
 * and app-bar buttons to shared listener classes. It keeps the last known Shadowsocks service
 * state in a companion field, which the service connection callbacks update. After a connect or
 * disconnect request, startTimer's countdown polls that state and the queued ad lists, posts the
 * home state, and shows the matching ad. Dismissing the connect ad opens ConnectionResultActivity.
 * The app-bar native ad slot is refilled from AdmobManager's main-ad queue. initData must run
 * before initViews, because initViews reads binding.
 */
package com.rennetia.masterproxy.speedfast.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.VpnService
import android.os.Bundle
import android.os.CountDownTimer
import android.os.RemoteException
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import callbacks.AppBarObserver
import app.ui.callbacks.ChangeUiCoroutine
import callbacks.HomeObserver
import app.ui.callbacks.HomeStateUpdater
import app.ui.callbacks.MainClickListener
import app.ui.callbacks.MainPermissionAndUpdateHandler
import app.ui.callbacks.SecondaryClickListener
import com.afollestad.materialdialogs.MaterialDialog
import com.rennetia.masterproxy.speedfast.R
import com.rennetia.masterproxy.speedfast.ad.AdmobManager
import com.rennetia.masterproxy.speedfast.ad.LoadPos
import com.rennetia.masterproxy.speedfast.base.BaseApp
import com.rennetia.masterproxy.speedfast.base.DisconnectVpnCoroutine
import com.rennetia.masterproxy.speedfast.base.LaunchAndCollectLambda
import com.rennetia.masterproxy.speedfast.base.RequestUpdateInfoCoroutine
import com.rennetia.masterproxy.speedfast.base.ScaledActivity
import com.rennetia.masterproxy.speedfast.base.launchAndCollect
import com.rennetia.masterproxy.speedfast.entity.HomeState
import com.rennetia.masterproxy.speedfast.event.LocationResultEvent
import com.github.shadowsocks.aidl.IShadowsocksService
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.github.shadowsocks.bg.BaseService
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import repository.ServerRepository
import u4.b_2
import viewbinding.AppBarMainBinding
import viewbinding.MainBinding
import viewmodel.MainViewModel

/**
 * Implements ShadowsocksConnection.Callback so that the service reports its state here. The
 * connection is made in onCreate and released in onDestroy.
 */
class MainActivity : ScaledActivity(), ShadowsocksConnection.Callback {
    companion object {
        /**
         * Last known service state, kept in the companion so it is shared across instances. It is
         * reset to Idle in onCreate and onServiceDisconnected, and the disconnect branch of
         * startTimer polls it.
         */
        var serviceState = BaseService.State.Idle
        var isFirstLaunch = true
        /**
         * Points at the most recently created MainActivity. It is set in onCreate.
         */
        @JvmField var instance: MainActivity? = null
        /**
         * Set to true when onServiceConnected first receives a state from the service.
         */
        @JvmField var firstStateCheck = false
        var isFirstConnect = true

        /**
         * Posts a HomeStateUpdater through runOnUiThread. It runs at once on the main thread and
         * is queued from any other thread. It has the same effect as setHomeState but is reachable
         * from the companion.
         */
        fun postHomeState(activity: MainActivity, state: HomeState) {
            activity.runOnUiThread(HomeStateUpdater(activity, state))
        }

        /**
         * Both branches open ConnectionResultActivity. The only difference is the boolean
         * connection_result extra, which comes from viewModel.isConnected(). Nothing opens while
         * the app is in the background.
         */
        fun openConnectionResult(activity: MainActivity) {
            val isSucceed: Boolean
            val intent: Intent
            if (activity.viewModel.isConnected()) {
                if(!BaseApp.isAppForeground) {
                    return
                }
                isSucceed = true
                intent = Intent(activity, ConnectionResultActivity::class.java)
            } else {
                if(!BaseApp.isAppForeground) {
                    return
                }
                isSucceed = false
                intent = Intent(activity, ConnectionResultActivity::class.java)
            }
            activity.startActivity(intent.putExtra("connection_result", isSucceed))
        }
    }
    val viewModel: MainViewModel by viewModels()
    /**
     * Bound in onCreate with this activity as its callback, and unbound in onDestroy.
     */
    private val shadowsocksConnection = ShadowsocksConnection(true)

    // asks the system for VPN permission; the result is whether it was granted
    @JvmField val vpnPermissionLauncher = registerForActivityResult(object : ActivityResultContract<Void?, Boolean>() {
        override fun createIntent(context: Context, input: Void?): Intent {
            return VpnService.prepare(this@MainActivity)
        }

        // Only RESULT_OK counts as granted. A cancelled dialog gives false, which
        // MainPermissionAndUpdateHandler receives.
        override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
            return resultCode == Activity.RESULT_OK
        }
    }, MainPermissionAndUpdateHandler(this, 1) as ActivityResultCallback<Boolean>)
    /**
     * Holds at most one countdown: startTimer cancels any previous one first, and cancelTimer
     * clears this field.
     */
    private var countDownTimer: CountDownTimer? = null
    lateinit var binding: MainBinding

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        // The screen starts in NOCONNECT. Later state changes come from the timer, the event
        // handler and the listener classes.
        setHomeState(HomeState.NOCONNECT)
        binding.appBarMain.let {
            // The numeric argument tells the shared listener class which action to run for each
            // view.
            it.btnSettings.setOnClickListener(MainClickListener(this, 0))
            it.btnHome.setOnClickListener(MainClickListener(this, 1))
            it.btnServers.setOnClickListener(SecondaryClickListener(this, 0))
            it.layoutCurServer.setOnClickListener(MainClickListener(this, 2))
        }

        binding.let {
            it.btnContactUs.setOnClickListener(SecondaryClickListener(this, 1))
            it.btnRateUs.setOnClickListener(MainClickListener(this, 3))
            it.btnShare.setOnClickListener(SecondaryClickListener(this, 2))
            it.btnPrivacyPolicy.setOnClickListener(MainClickListener(this, 4))
        }
        // Update info goes to the same handler class as the VPN permission result; argument 0 is
        // used here and 1 for the permission launcher.
        viewModel.pingLiveData.observe(this, AppBarObserver(binding.appBarMain))
        viewModel.connectFailedLiveData.observe(this, HomeObserver(this))
        viewModel.updateLiveData.observe(this, MainPermissionAndUpdateHandler(this, 0))
        // The connect callback reacts only to dismissal: once the connect ad closes, the result
        // screen opens.
        AdmobManager.connectCallback = object : AdmobManager.AdCallBack {
            override fun onAdDismiss() {
                openConnectionResult(this@MainActivity)
            }

            override fun onAdFailedToShow() {
            }

            override fun isSuccess(isSuccess: Boolean) {
            }
        }
        AdmobManager.mainCallback = object : AdmobManager.AdCallBack {
            override fun onAdDismiss() {
            }

            override fun onAdFailedToShow() {
            }

            // Whatever isSuccess reports, the native slot is filled only if it is still empty, so
            // an ad already shown is not replaced here.
            override fun isSuccess(isSuccess: Boolean) {
                if(binding.appBarMain.nativeParent.childCount == 0) {
                    showNativeAd()
                }
            }
        }
    }

    override fun initData() {
        // Inflates activity_main with no parent and binds each view by id. It throws as soon as a
        // required view is missing, so binding is never assigned with gaps.
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        val appBarView = ViewBindings.findChildViewById<View>(view, R.id.app_bar_main) ?: throw missingView(view, R.id.app_bar_main)
        val btnHome = ViewBindings.findChildViewById<ConstraintLayout>(appBarView, R.id.btnHome) ?: throw missingView(appBarView, R.id.btnHome)
        val btnServers = ViewBindings.findChildViewById<AppCompatTextView>(appBarView, R.id.btnServers) ?: throw missingView(appBarView, R.id.btnServers)
        val btnSettings = ViewBindings.findChildViewById<AppCompatImageView>(appBarView, R.id.btnSettings) ?: throw missingView(appBarView, R.id.btnSettings)
        val curServerImg = ViewBindings.findChildViewById<AppCompatImageView>(appBarView, R.id.curServerImg) ?: throw missingView(appBarView, R.id.curServerImg)
        val curServerName = ViewBindings.findChildViewById<AppCompatTextView>(appBarView, R.id.curServerName) ?: throw missingView(appBarView, R.id.curServerName)
        val curServerPing = ViewBindings.findChildViewById<AppCompatTextView>(appBarView, R.id.curServerPing) ?: throw missingView(appBarView, R.id.curServerPing)
        val imgStatus = ViewBindings.findChildViewById<AppCompatImageView>(appBarView, R.id.imgStatus) ?: throw missingView(appBarView, R.id.imgStatus)
        val layoutCurServer = ViewBindings.findChildViewById<ConstraintLayout>(appBarView, R.id.layoutCurServer) ?: throw missingView(appBarView, R.id.layoutCurServer)
        val nativeParent = ViewBindings.findChildViewById<FrameLayout>(appBarView, R.id.nativeParent) ?: throw missingView(appBarView, R.id.nativeParent)
        val stateConnect = ViewBindings.findChildViewById<AppCompatTextView>(appBarView, R.id.stateConnect) ?: throw missingView(appBarView, R.id.stateConnect)
        val stateConnected = ViewBindings.findChildViewById<AppCompatImageView>(appBarView, R.id.stateConnected) ?: throw missingView(appBarView, R.id.stateConnected)
        val stateWaiting = ViewBindings.findChildViewById<AppCompatImageView>(appBarView, R.id.stateWaiting) ?: throw missingView(appBarView, R.id.stateWaiting)
        val tag = ViewBindings.findChildViewById<View>(appBarView, R.id.tag) ?: throw missingView(appBarView, R.id.tag)
        val title = ViewBindings.findChildViewById<AppCompatTextView>(appBarView, R.id.title) ?: throw missingView(appBarView, R.id.title)
        // The app-bar binding holds views from the included app_bar_main layout. Its root must be
        // a ConstraintLayout, or the cast throws.
        val appBarMain = AppBarMainBinding(appBarView as ConstraintLayout, btnHome, btnServers, btnSettings,
            curServerImg, curServerName, curServerPing, imgStatus, layoutCurServer, nativeParent, stateConnect,
            stateConnected, stateWaiting, tag, title)
        val btnContactUs = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.btnContactUs) ?: throw missingView(view, R.id.btnContactUs)
        val btnPrivacyPolicy = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.btnPrivacyPolicy) ?: throw missingView(view, R.id.btnPrivacyPolicy)
        val btnRateUs = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.btnRateUs) ?: throw missingView(view, R.id.btnRateUs)
        val btnShare = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.btnShare) ?: throw missingView(view, R.id.btnShare)
        // The layout root is a DrawerLayout. It is passed both as the binding root and as its
        // drawerLayout field.
        val drawerLayout = view as DrawerLayout
        val layoutIcon = ViewBindings.findChildViewById<LinearLayout>(view, R.id.layoutIcon) ?: throw missingView(view, R.id.layoutIcon)
        binding = MainBinding(drawerLayout, appBarMain, btnContactUs, btnPrivacyPolicy, btnRateUs, btnShare,
            drawerLayout, layoutIcon)
        // The content view is set only after binding is complete. initViews depends on binding
        // being assigned here.
        setContentView(drawerLayout)
    }

    // error for a view that the inflated layout lacks
    private fun missingView(parent: View, id: Int): NullPointerException {
        // getResourceName turns the numeric id into its full resource name for the message.
        return NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))
    }
    /**
     * Native ad currently shown in the app-bar slot. Its a() is called before it is replaced and
     * in onDestroy.
     */
    var nativeAd: b_2? = null

    /**
     * Takes the oldest queued main ad, calls a() on the ad it replaces, fills nativeParent, and
     * removes the ad from the queue. With an empty queue the slot stays as it is. Either way
     * another main ad is preloaded for the next call.
     */
    fun showNativeAd() {
        if(AdmobManager.mainAds.isNotEmpty()) {
            nativeAd?.a()
            nativeAd = AdmobManager.mainAds[0].ad as b_2
            AdmobManager.populateNativeAd(binding.appBarMain.nativeParent, nativeAd!!)
            AdmobManager.mainAds.removeAt(0)
        }
        AdmobManager.preloadMainAd()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instance = this
        // Registers this activity for onEvent until onDestroy unregisters it.
        EventBus.getDefault().register(this)
        // Resets the shared state so a value left by an earlier instance is not read before the
        // service reports.
        serviceState = BaseService.State.Idle
        shadowsocksConnection.connect(this, this)
        launchAndCollect(RequestUpdateInfoCoroutine(viewModel), LaunchAndCollectLambda(viewModel))
    }

    override fun onDestroy() {
        // Cancels the countdown first, so no later tick or onFinish works on a destroyed activity.
        cancelTimer()
        nativeAd?.a()
        shadowsocksConnection.disconnect(this)
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LocationResultEvent?) {
        // A null event or one without isChangeServer is ignored.
        if (event?.isChangeServer == true) {
            // The first selected server wins, because the selectIndex == -1 check ignores later
            // selected entries. return@forEachIndexed only moves on to the next element.
            var selectIndex = -1
            ServerRepository.servers.forEachIndexed { index, server ->
                if (selectIndex == -1 && server.isSelect) {
                    selectIndex = index
                    return@forEachIndexed
                }
            }
            binding.appBarMain.curServerImg.setImageResource(ServerRepository.servers[selectIndex].serverIMG)
            binding.appBarMain.curServerName.text = ServerRepository.servers[selectIndex].city
            // Changing server while connected drops the connection. The UI shows WAITING, the
            // disconnect runs on GlobalScope (not tied to this activity's lifecycle), and a 7000
            // ms disconnect countdown starts.
            if (viewModel.isConnected()) {
                setHomeState(HomeState.WAITING)
                GlobalScope.launch(block = DisconnectVpnCoroutine())
                startTimer(false)
            }
            // Tag and ping are hidden after every server change, whether or not a connection was
            // dropped.
            binding.appBarMain.tag.visibility = View.GONE
            binding.appBarMain.curServerPing.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        AdmobManager.preloadConnectionAds(viewModel.isConnected())
        // An empty slot is filled at once. An occupied slot is refreshed only after a long enough
        // stop or when openLoading is set.
        if(binding.appBarMain.nativeParent.childCount == 0) {
            showNativeAd()
        } else {
            // A resume right after the connect ad clears the flag and keeps the current native ad.
            // This early return also skips resetting lastStopTime.
            if(AdmobManager.connectShown) {
                AdmobManager.connectShown = false
                return
            }
            // Example: stopped at 10000 ms and resumed at 12500 ms gives 2500, not over 3000, so
            // the ad stays unless openLoading is set. Resumed at 14000 ms gives 4000, and the ad
            // is refreshed.
            if(System.currentTimeMillis() - lastStopTime > 3000 || AdmobManager.openLoading) {
                AdmobManager.openLoading = false
                showNativeAd()
            }
        }
        // Reset so that the next comparison uses only a stop recorded after this resume.
        lastStopTime = 0L
    }

    override fun onServiceConnected(service: IShadowsocksService) {
        firstStateCheck = true
        // service.state is an ordinal into BaseService.State.values(). A RemoteException from the
        // binder falls back to Idle.
        serviceState = try {
            BaseService.State.values()[service.state]
        } catch (e: RemoteException) {
            BaseService.State.Idle
        }
    }

    override fun onServiceDisconnected() {
        // A lost binding counts as Idle, which the disconnect branch of startTimer treats as
        // disconnected.
        serviceState = BaseService.State.Idle
    }

    override fun stateChanged(state: BaseService.State, profileName: String?, msg: String?) {
        // Every state change the service reports is stored here, and startTimer's disconnect
        // branch polls it.
        serviceState = state
    }

    private fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    fun setHomeState(state: HomeState) {
        runOnUiThread(HomeStateUpdater(this, state))
    }

    fun showUpdateDialog(title: String?, message: String?, isForced: Boolean) {
        MaterialDialog(this).show {
            title(text = title ?: "")
            message(text = message ?: "")
            // noAutoDismiss keeps the dialog open after a button press. The update button
            // dismisses it only when the update is not forced, so a forced dialog stays up after
            // opening the store.
            noAutoDismiss()
            positiveButton(R.string.text_btn_update) {
                if (!isForced) {
                    it.dismiss()
                }
                try {
                    // setPackage limits the view intent to the store app. If that app is missing,
                    // startActivity throws and a toast is shown instead.
                    val uri: Uri = Uri.parse("market://details?id=com.rennetia.masterproxy.speedfast")
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    intent.setPackage("com.android.vending")
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                } catch (anfe: Exception) {
                    Toast.makeText(BaseApp.requireApplication(),"No GooglePlay Store", Toast.LENGTH_LONG).show()
                }
            }
            // A forced update gets no cancel button and ignores touches outside the dialog.
            if (!isForced) {
                negativeButton(R.string.text_btn_cancel) {
                    it.dismiss()
                }
            }

            if (isForced) {
                cancelOnTouchOutside(false)
            }
        }
    }

    fun startTimer(isConnect: Boolean) {
        cancelTimer()
        // Connect runs 8000 ms and disconnect 7000 ms, ticking every 200 ms, which gives up to 40
        // or 35 checks.
        val futureCount = if(isConnect) {
            8000L
        } else {
            7000L
        }
        countDownTimer = object : CountDownTimer(futureCount, 200) {
            override fun onTick(millisUntilFinished: Long) {
                // A tick acts only while the app is in the foreground and the activity is RESUMED.
                // Any other tick does nothing, and the countdown keeps running.
                if(BaseApp.isAppForeground) {
                    if(lifecycle.currentState != Lifecycle.State.RESUMED) {
                        return
                    }
                    // shouldReturn stays true unless the ad queue for this direction holds an ad.
                    // Without a loaded ad, every tick returns here and the countdown runs on to
                    // onFinish.
                    var shouldReturn = true
                    if(isConnect) {
                        if(AdmobManager.connectAds.isNotEmpty()) {
                            shouldReturn = false
                        }

                    } else {
                        if(AdmobManager.disconnectAds.isNotEmpty()) {
                            shouldReturn = false
                        }
                    }
                    if (shouldReturn) {
                        return
                    }
                    if(isConnect) {
                        // Once connected, the timer is cancelled before the coroutine starts, so
                        // later ticks cannot show a second ad. The state is posted, 600 ms pass,
                        // and the ad is skipped if the app went to the background meanwhile.
                        if (viewModel.isConnected()) {
                            cancelTimer()
                            lifecycleScope.launch {
                                postHomeState(this@MainActivity, HomeState.CONNECTED)
                                delay(600)
                                if(BaseApp.isAppForeground) {
                                    AdmobManager.showAd(LoadPos.CONNECT, this@MainActivity)
                                }
                            }
                        }
                    } else {
                        // the disconnect ad waits until the service is neither connected nor connecting
                        if (BaseService.State.Connected != serviceState && BaseService.State.Connecting != serviceState) {
                            // Same order as the connect branch: cancel, post NOCONNECT, wait 600
                            // ms, then show the disconnect ad if still in the foreground.
                            cancelTimer()
                            lifecycleScope.launch {
                                postHomeState(this@MainActivity, HomeState.NOCONNECT)
                                delay(600)
                                if(BaseApp.isAppForeground) {
                                    AdmobManager.showAd(LoadPos.DISCONNECT, this@MainActivity)
                                }
                            }
                        }
                    }

                }
            }
            override fun onFinish() {
                // Reached when the full duration passes without a tick cancelling the timer,
                // whether from no queued ad, the app being in the background, or the target state
                // never arriving.
                cancelTimer()
                lifecycleScope.launch(block = ChangeUiCoroutine(this@MainActivity))
            }
        }.start()
    }

    /**
     * Wall-clock time of the last onStop. A value of 0 means no stop has been recorded since the
     * last resume.
     */
    var lastStopTime = 0L
    override fun onStart() {
        super.onStart()
        // The service's bandwidth timeout is 500 ms while the activity is started and 0 while it
        // is stopped.
        shadowsocksConnection.setBandwidthTimeout(500L)
    }

    override fun onStop() {
        shadowsocksConnection.setBandwidthTimeout(0L)
        // onResume reads this to measure how long the activity was stopped.
        lastStopTime = System.currentTimeMillis()
        super.onStop()
    }

}
