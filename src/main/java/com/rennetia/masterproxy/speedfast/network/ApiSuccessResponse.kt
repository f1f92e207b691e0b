package com.rennetia.masterproxy.speedfast.network

import androidx.annotation.Keep

// Successful response
@Keep
data class ApiSuccessResponse<T>(
    val response: T
) : ApiResponse<T>(response, null, null, null)
