package com.rennetia.masterproxy.speedfast.network

import androidx.annotation.Keep

// failed response
@Keep
data class ApiFailedResponse<T>(
    private val code: Int?,
    private val message: String?
) : ApiResponse<T>(null, code, message, null)
