/*
 * Fetches server Detail for the given region, passing the fixed "SU" code alongside it to
 * fetchDetailByOrigin, and is usable as an executeHttp block.
 */
package app.api

import com.rennetia.masterproxy.speedfast.entity.Detail
import com.rennetia.masterproxy.speedfast.network.ApiResponse

class FetchFasterServersForRegionLambda(private val repository: ApiProvider, val region: String) : suspend () -> ApiResponse<Detail> {
    override suspend fun invoke(): ApiResponse<Detail> {
        return ApiProvider.getApi(repository).fetchDetailByOrigin("SU", region)
    }
}
