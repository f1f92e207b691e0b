/*
 * Sets only onSuccess on the builder, posting the UpdateResp to vm.updateLiveData. postValue is
 * safe to call from any thread.
 */
package com.rennetia.masterproxy.speedfast.base

import com.rennetia.masterproxy.speedfast.entity.UpdateResp
import com.rennetia.masterproxy.speedfast.network.ResultBuilder

class LaunchAndCollectLambda(private val vm: BaseVM) : (ResultBuilder<UpdateResp>) -> Unit {
    override fun invoke(builder: ResultBuilder<UpdateResp>) {
        builder.onSuccess = { vm.updateLiveData.postValue(it) }
    }
}
