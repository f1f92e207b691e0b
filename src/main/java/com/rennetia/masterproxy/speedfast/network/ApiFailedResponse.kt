package com.rennetia.masterproxy.speedfast.network

import androidx.annotation.Keep

// failed response
@Keep
data class ApiFailedResponse<T>(
    override val freedom: Int?,
    override val legend: String?
) : ApiResponse<T>(freedom = freedom, legend = legend)
