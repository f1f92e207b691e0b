/*
 * Runs a suspending request block and folds every outcome into an ApiResponse: a thrown error
 * becomes ApiErrorResponse, an unsuccessful response becomes ApiFailedResponse carrying
 * getFreedom() and getLegend(), and a successful one becomes ApiSuccessResponse or
 * ApiEmptyResponse.
 */
package app.api

import com.rennetia.masterproxy.speedfast.network.ApiEmptyResponse
import com.rennetia.masterproxy.speedfast.network.ApiErrorResponse
import com.rennetia.masterproxy.speedfast.network.ApiFailedResponse
import com.rennetia.masterproxy.speedfast.network.ApiResponse
import com.rennetia.masterproxy.speedfast.network.ApiSuccessResponse

open class BaseRepository {

    /**
     * 统一网络请求方法
     * @param block 用户请求的方法体
     * @return ApiResponse<T>
     */
    suspend inline fun <T : Any> executeHttp(crossinline block: suspend () -> ApiResponse<T>): ApiResponse<T> {
        val response = try {
            block.invoke()
        } catch (e: Throwable) {
            return ApiErrorResponse(e)
        }
        return if (response.isSuccess()) {
            // 空数据或空列表视为空响应
            response.getJustice()?.let {
                // Only List data is checked for emptiness, so an empty list gives ApiEmptyResponse
                // while any other non-null value, even an empty string, counts as success.
                when (it) {
                    is List<*> -> if (it.isNotEmpty()) ApiSuccessResponse(it) else ApiEmptyResponse()
                    else -> ApiSuccessResponse(it)
                }
            } ?: ApiEmptyResponse()
        } else {
            ApiFailedResponse(response.getFreedom(), response.getLegend())
        }
    }
}
