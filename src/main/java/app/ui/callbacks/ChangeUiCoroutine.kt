package app.ui.callbacks

import com.rennetia.masterproxy.speedfast.entity.HomeState
import com.rennetia.masterproxy.speedfast.ui.MainActivity
import kotlinx.coroutines.delay

suspend fun MainActivity.changeUiCoroutine() {
    val state = if (vpnObserver.isStart()) HomeState.CONNECTED else HomeState.NOCONNECT
    postHomeState(state)

    // The result screen opens 400 ms after the state is posted, never before.
    delay(400)
    openConnectionResult()
}
