/*
 * Routes each emitted ApiResponse to the matching callback of a ResultBuilder and then calls its
 * onComplete.
 */
package com.rennetia.masterproxy.speedfast.base

import com.rennetia.masterproxy.speedfast.network.ApiEmptyResponse
import com.rennetia.masterproxy.speedfast.network.ApiErrorResponse
import com.rennetia.masterproxy.speedfast.network.ApiFailedResponse
import com.rennetia.masterproxy.speedfast.network.ApiResponse
import com.rennetia.masterproxy.speedfast.network.ApiSuccessResponse
import com.rennetia.masterproxy.speedfast.network.ResultBuilder
import kotlinx.coroutines.flow.FlowCollector

class ResponseCollector<T>(private val listenerBuilder: ResultBuilder<T>.() -> Unit) :
    FlowCollector<ApiResponse<T>> {

    override suspend fun emit(value: ApiResponse<T>) {
        // A fresh builder is configured from the listener block for every value. With launchFlow,
        // exactly one value arrives.
        val resultBuilder = ResultBuilder<T>().apply(listenerBuilder)

        when (value) {
            is ApiSuccessResponse -> resultBuilder.onSuccess.invoke(value.response)
            is ApiEmptyResponse -> resultBuilder.onDataEmpty.invoke()
            is ApiFailedResponse -> resultBuilder.onFailed.invoke(value.freedom, value.legend)
            is ApiErrorResponse -> resultBuilder.onError.invoke(value.throwable)
        }

        // Runs after whichever of the four branches matched, but not if that branch's callback
        // throws.
        resultBuilder.onComplete.invoke()
    }
}
