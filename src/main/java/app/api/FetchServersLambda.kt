/*
 * Fetches the full AllServer listing, and as a suspend function type it can be passed straight to
 * executeHttp as its block.
 */
package app.api

import com.rennetia.masterproxy.speedfast.entity.AllServer
import com.rennetia.masterproxy.speedfast.network.ApiResponse

class FetchServersLambda(private val repository: ApiProvider) : suspend () -> ApiResponse<AllServer> {
    override suspend fun invoke(): ApiResponse<AllServer> {
        return ApiProvider.getApi(repository).fetchServers()
    }
}
