package com.rennetia.masterproxy.speedfast.network

import androidx.annotation.Keep

// Error response
@Keep
data class ApiErrorResponse<T>(
    val throwable: Throwable
) : ApiResponse<T>(null, null, null, throwable)
