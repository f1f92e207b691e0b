package com.rennetia.masterproxy.speedfast.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.FetchUpdateLambda
import com.rennetia.masterproxy.speedfast.R
import com.rennetia.masterproxy.speedfast.entity.Detail
import com.github.shadowsocks.Core
import com.github.shadowsocks.database.ProfileManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import server.ServerComparator
import server.ServerRepository

class BaseVM : ViewModel() {
    val intLiveData = MutableLiveData<Int>()
    suspend fun pingAndInit(detail: Detail?) {
        // A null detail gives an empty list, so nothing is fetched and the failure toast is shown.
        val servers = detail?.nsemz ?: ArrayList()
        ServerRepository.servers = servers

        if (servers.isNotEmpty()) {
            // Fetching runs only when there are servers, and it is awaited so the list below is
            // read after it finishes.
            val deferred = GlobalScope.async(block = ServerRepository::fetchServers)
            deferred.await()
        }

        // The list may have been replaced meanwhile, so it is read again
        val secondFastest = ServerRepository.servers.takeIf { it.isNullOrEmpty().not() }?.let {
            if (it.size > 1) {
                // Sorts the repository list in place; the first element after sorting is the one
                // connected to.
                it.sortWith(ServerComparator())
            }
            it[0]
        }

        // LiveData.value must be set on the main thread.
        withContext(Dispatchers.Main) {
            if (secondFastest != null) {
                // Integer halving, so a ping of 301 posts 150.
                intLiveData.value = (secondFastest.ping / 2)
                ProfileManager.clear()
                val profile = ProfileManager.createProfile().apply {
                    name = BaseApp.requireApplication().getString(R.string.app_name)
                    host = secondFastest.uhen_e
                    remotePort = secondFastest.ug_ug
                    method = secondFastest.wecnz
                    password = secondFastest.xcx_dd
                }
                ProfileManager.updateProfile(profile)
                Core.switchProfile(profile.id)
                delay(1000)
                Core.startService()
            } else {
                showConnectFailedToast()
            }
        }
    }


    suspend fun requestUpdateInfo() = getRepository().let { repository ->
        repository.request(FetchUpdateLambda(repository))
    }
}
