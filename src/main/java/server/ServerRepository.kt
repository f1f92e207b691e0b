/*
 * Measures each server's TCP connect time in parallel and stores it in that DetailInfo's ping.
 * fetchServers starts one IO task per entry and returns only when all have finished.
 */
package server

import com.rennetia.masterproxy.speedfast.entity.DetailInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import java.net.InetSocketAddress
import java.net.Socket

object ServerRepository {
    private const val UNREACHABLE_PING = 9999

    var servers: MutableList<DetailInfo> = ArrayList()

    suspend fun fetchServers(scope: CoroutineScope) {
        // Iterates a copy, so a change to servers meanwhile does not disturb the loop. The
        // DetailInfo objects themselves are shared, so pings land in the originals.
        servers.toList().map { info ->
            scope.async(Dispatchers.IO) { info.ping = connectTime(info) }
        }.awaitAll()
    }

    private fun connectTime(info: DetailInfo): Int = try {
        Socket().use { socket ->
            val start = System.nanoTime()
            // Waits at most 2000 ms. A timeout, a refusal or an unknown host all reach the catch
            // and give 9999, and a connect of 35,400,000 ns records 35.
            socket.connect(InetSocketAddress(info.uhen_e, info.ug_ug), 2000)
            ((System.nanoTime() - start) / 1_000_000).toInt()
        }
    } catch (e: Exception) {
        UNREACHABLE_PING
    }
}
