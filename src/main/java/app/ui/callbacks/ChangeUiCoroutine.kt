/*
 * Lets a MainActivity refresh its home screen from a coroutine: it posts CONNECTED or NOCONNECT
 * depending on whether the view model reports a connection, then opens the connection result 400
 * ms later.
 */
package app.ui.callbacks

import com.rennetia.masterproxy.speedfast.entity.HomeState
import com.rennetia.masterproxy.speedfast.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ChangeUiCoroutine(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.changeUiCoroutine()
}

suspend fun MainActivity.changeUiCoroutine() {
    val state = if (viewModel.isConnected()) HomeState.CONNECTED else HomeState.NOCONNECT
    MainActivity.postHomeState(this, state)

    delay(400)
    MainActivity.openConnectionResult(this)
}
