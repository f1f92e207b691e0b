/*
 * Fetches update information as an ApiResponse of UpdateResp, and can be passed directly as the
 * block for executeHttp.
 */
package app.api

import com.rennetia.masterproxy.speedfast.entity.UpdateResp
import com.rennetia.masterproxy.speedfast.network.ApiResponse

class FetchUpdateLambda(private val repository: ApiProvider) : suspend () -> ApiResponse<UpdateResp> {
    override suspend fun invoke(): ApiResponse<UpdateResp> {
        return ApiProvider.getApi(repository).fetchUpdate()
    }
}
