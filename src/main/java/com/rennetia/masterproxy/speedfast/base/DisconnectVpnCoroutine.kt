/*
 * Waits two seconds, then stops the VPN service only if the shared service state allows stopping.
 * The class wraps this as a suspend function type, so it can be passed as a coroutine block.
 */
package com.rennetia.masterproxy.speedfast.base

import com.rennetia.masterproxy.speedfast.ui.MainActivity
import com.github.shadowsocks.Core
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DisconnectVpnCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = disconnectVpn()
}

suspend fun disconnectVpn() {

    delay(2000)

    if (MainActivity.serviceState.canStop) {
        Core.stopService()
    }
}
