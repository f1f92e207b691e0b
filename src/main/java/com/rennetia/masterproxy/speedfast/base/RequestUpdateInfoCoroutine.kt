/*
 * Suspend function object that delegates to vm.requestUpdateInfo, so it can be passed where a
 * request block is expected.
 */
package com.rennetia.masterproxy.speedfast.base

import com.rennetia.masterproxy.speedfast.entity.UpdateResp
import com.rennetia.masterproxy.speedfast.network.ApiResponse

class RequestUpdateInfoCoroutine(private val vm: BaseVM) : suspend () -> ApiResponse<UpdateResp> {
    override suspend fun invoke(): ApiResponse<UpdateResp> = vm.requestUpdateInfo()
}
