/*
 * Drives the VPN connection. connectVpn reads the selected cached server and requests server
 * details through the ApiProvider, sending each outcome to listener objects that receive this view
 * model. pingAndInit stores the returned list, awaits DetailServerRepository.fetchServers, sorts
 * the list and makes its first entry the only Shadowsocks profile before starting the service.
 * Results reach the UI through LiveData fields for ping, connect failure and update info. The
 * companion helpers show long toasts through the application context and do not read their vm
 * argument.
 */
package com.rennetia.masterproxy.speedfast.base

import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.ApiProvider
import app.api.FetchFasterServersForRegionLambda
import app.api.FetchFasterServersLambda
import app.api.FetchUpdateLambda
import com.github.shadowsocks.Core
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.database.ProfileManager
import com.rennetia.masterproxy.speedfast.R
import com.rennetia.masterproxy.speedfast.entity.Detail
import com.rennetia.masterproxy.speedfast.entity.UpdateResp
import com.rennetia.masterproxy.speedfast.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.ServerRepository
import server.ServerComparator
import server.ServerRepository as DetailServerRepository

open class BaseVM : ViewModel() {

    companion object {
        fun showConnectFailedToast(vm: BaseVM) {
            val connectFailedText = BaseApp.application.getString(R.string.text_connect_failed)
            Toast.makeText(BaseApp.application, connectFailedText, Toast.LENGTH_LONG).show()
        }
        fun showNationalPolicyToast(vm: BaseVM) {
            val nationalPolicyText = BaseApp.application.getString(R.string.text_national_policy)
            Toast.makeText(BaseApp.application, nationalPolicyText, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * This is created on the first getRepository call and reused for every request. The JvmName
     * keeps the generated getter from clashing with the getRepository function below.
     */
    @get:JvmName("lazyRepository")
    private val repository by lazy { ApiProvider() }

    val pingLiveData = MutableLiveData<Int>()
    val connectFailedLiveData = MutableLiveData<Boolean>()
    val updateLiveData = MutableLiveData<UpdateResp>()


    fun connectVpn(activity: ScaledActivity) {
        val cachedServers = ServerRepository.servers
        if (cachedServers.isNullOrEmpty()) {
            // No servers available: report the failure after a short delay
            GlobalScope.launch(Dispatchers.Main) {
                // Waits one second before reporting the failure; it runs on Main so that setting
                // .value below is permitted.
                delay(1000)
                showConnectFailedToast(this@BaseVM)
                connectFailedLiveData.value = true
            }
            return
        }

        GlobalScope.launch {
            // At least one server must have isSelect set; otherwise indexOfFirst returns -1 and
            // the lookup on the next line fails.
            val selectedIndex = ServerRepository.servers.indexOfFirst { it.isSelect }
            ServerRepository.selectedServer = ServerRepository.servers[selectedIndex]

            // The first entry requests the fastest servers, any other entry requests servers for its id
            if (selectedIndex == 0) {
                // launchAndCollect starts its own coroutine in the activity's lifecycleScope, so
                // the request is tied to the activity's lifecycle rather than to this GlobalScope
                // coroutine.
                activity.launchAndCollect(requestBlock = {
                    with (getRepository()) {
                        executeHttp(FetchFasterServersLambda(this))
                    }
                }) {
                    onSuccess = DetailLoadLambda(this@BaseVM)
                    onFailed = CodeResultLambda(this@BaseVM)
                    onError = ErrorHandlerLambda(this@BaseVM)
                }
            } else {
                val selectedServerTagId = ServerRepository.servers[selectedIndex].id
                activity.launchAndCollect(requestBlock = {
                    with (getRepository()) {
                        executeHttp(FetchFasterServersForRegionLambda(this, selectedServerTagId))
                    }
                }) {
                    onSuccess = DetailSubmitLambda(this@BaseVM)
                    onFailed = StatusResultLambda(this@BaseVM)
                    onError = ErrorDismissLambda(this@BaseVM)
                }
            }
        }
    }

    /**
     * Reads the state kept on MainActivity, so the answer is the same for every view model.
     */
    fun isConnected() =  BaseService.State.Connected == MainActivity.serviceState

    fun getRepository(): ApiProvider {
        return repository
    }

    suspend fun pingAndInit(detail: Detail?) {
        // A null detail or a missing list becomes an empty list, which still replaces the stored
        // servers.
        val servers = detail?.nsemz ?: ArrayList()
        DetailServerRepository.servers = servers

        if (servers.isNotEmpty()) {
            // Awaiting at once makes this function suspend until fetchServers finishes, even
            // though the work runs in GlobalScope.
            val deferred = GlobalScope.async(block = DetailServerRepository::fetchServers)
            deferred.await()
        }

        // The list may have been replaced meanwhile, so it is read again
        val fastest = DetailServerRepository.servers.takeIf { it.isNullOrEmpty().not() }?.let {
            // The sort happens in place, so the stored list itself is reordered. Index 0 after
            // sorting is taken as the fastest server, and a single-entry list is used as it is.
            if (it.size > 1) {
                it.sortWith(ServerComparator())
            }
            it[0]
        }

        withContext(Dispatchers.Main) {
            if (fastest != null) {
                // Posts half the stored ping using integer division, so a ping of 181 posts 90.
                pingLiveData.value = (fastest.ping / 2)
                // Clearing first leaves the new profile as the only one stored.
                ProfileManager.clear()
                val profile = ProfileManager.createProfile().apply {
                    name = BaseApp.requireApplication().getString(R.string.app_name)
                    host = fastest.uhen_e
                    remotePort = fastest.ug_ug
                    method = fastest.wecnz
                    password = fastest.xcx_dd
                }
                ProfileManager.updateProfile(profile)
                Core.switchProfile(profile.id)
                // The service starts one second after the new profile is switched in.
                delay(1000)
                Core.startService()
            } else {
                showConnectFailedToast(this@BaseVM)
            }
        }
    }


    /**
     * Returns the ApiResponse for the update request; updateLiveData is not set here.
     */
    suspend fun requestUpdateInfo() = getRepository().let { repository ->
        repository.executeHttp(FetchUpdateLambda(repository))
    }
}
