/*
 * Fetches server Detail through fetchDetail with the fixed "SU" code, without narrowing the
 * request to a region.
 */
package app.api

import com.rennetia.masterproxy.speedfast.entity.Detail
import com.rennetia.masterproxy.speedfast.network.ApiResponse

class FetchFasterServersLambda(private val repository: ApiProvider) : suspend () -> ApiResponse<Detail> {
    override suspend fun invoke(): ApiResponse<Detail> {
        return ApiProvider.getApi(repository).fetchDetail("SU")
    }
}
