package app.api

import com.rennetia.masterproxy.speedfast.entity.Ip
import com.rennetia.masterproxy.speedfast.network.ApiResponse

class FetchIpInfoLambda(private val repository: ApiProvider) : suspend () -> ApiResponse<Ip> {
    override suspend fun invoke(): ApiResponse<Ip> {
        // Answers the caller's address as the server sees it.
        return ApiProvider.getApi(repository).fetchIp()
    }
}
