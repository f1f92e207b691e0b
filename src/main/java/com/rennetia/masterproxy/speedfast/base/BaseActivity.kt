/*
 * Runs a suspend API request as a one-shot flow in the activity's lifecycle scope and gives the
 * single emitted ApiResponse to a ResponseCollector built from the caller's listener block.
 */
package com.rennetia.masterproxy.speedfast.base

import androidx.lifecycle.lifecycleScope
import com.rennetia.masterproxy.speedfast.network.ApiResponse
import com.rennetia.masterproxy.speedfast.network.ResultBuilder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

fun <T> ScaledActivity.launchAndCollect(
    requestBlock: suspend () -> ApiResponse<T>,
    listenerBuilder: ResultBuilder<T>.() -> Unit
) {
    lifecycleScope.launch {
        launchFlow(requestBlock).collect(ResponseCollector(listenerBuilder))
    }
}

fun <T> launchFlow(
    requestBlock: suspend () -> ApiResponse<T>,
    startCallback: (() -> Unit)? = null,
    completeCallback: (() -> Unit)? = null
): Flow<ApiResponse<T>> =
    flow {
        // The flow emits exactly one value, the request result. If the request throws, nothing is
        // emitted and the exception ends the flow, though onCompletion still runs.
        emit(requestBlock.invoke())
    }.onStart {
        startCallback?.invoke()
    }.onCompletion {
        completeCallback?.invoke()
    }
