/*
 * Handles a Detail by launching vm.pingAndInit on Dispatchers.IO in GlobalScope. It returns at
 * once, and the work is not tied to any screen's lifecycle.
 */
package com.rennetia.masterproxy.speedfast.base

import com.rennetia.masterproxy.speedfast.entity.Detail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

typealias DetailSubmitLambda = DetailLoadLambda

class DetailLoadLambda(private val vm: BaseVM) : (Detail) -> Unit {
    override fun invoke(detail: Detail) {
        GlobalScope.launch(Dispatchers.IO) { vm.pingAndInit(detail) }
    }
}
