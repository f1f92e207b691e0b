/*
 * Error handler that shows the connect failed toast and sets connectFailedLiveData to true. The
 * Throwable it receives is not read.
 */
package com.rennetia.masterproxy.speedfast.base

typealias ErrorDismissLambda = ErrorHandlerLambda

// Called by ResponseCollector inside lifecycleScope, so on the main thread.
class ErrorHandlerLambda(private val vm: BaseVM) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        BaseVM.showConnectFailedToast(vm)
        vm.connectFailedLiveData.value = true
    }
}
