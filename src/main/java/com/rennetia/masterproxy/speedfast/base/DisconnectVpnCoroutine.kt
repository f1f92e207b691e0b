package com.rennetia.masterproxy.speedfast.base

import com.rennetia.masterproxy.speedfast.ui.MainActivity
import com.github.shadowsocks.Core
import kotlinx.coroutines.delay

suspend fun disconnectVpn() {

    // canStop is checked only after the two-second wait.
    delay(2000)

    if (MainActivity.serviceState.canStop) {
        Core.stopService()
    }
}
