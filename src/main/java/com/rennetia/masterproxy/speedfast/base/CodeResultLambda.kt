/*
 * Failure handler that shows the national policy toast and sets connectFailedLiveData to true. The
 * code and message it receives do not change what it does.
 */
package com.rennetia.masterproxy.speedfast.base

typealias StatusResultLambda = CodeResultLambda

// Called by ResponseCollector inside lifecycleScope, so on the main thread.
class CodeResultLambda(private val vm: BaseVM) : (Int?, String?) -> Unit {
    override fun invoke(code: Int?, message: String?) {
        BaseVM.showNationalPolicyToast(vm)
        vm.connectFailedLiveData.value = true
    }
}
