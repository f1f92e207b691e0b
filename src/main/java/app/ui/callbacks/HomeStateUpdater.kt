/*
 * Applies one HomeState to MainActivity's connect panel when run: each handled state shows exactly
 * one of stateConnect, stateWaiting and stateConnected, sets the status icon and home button
 * enablement, and updates the shared MainActivity.isFirstConnect flag. The waiting animation is
 * started only in WAITING and stopped after NOCONNECT or CONNECTED.
 */
package app.ui.callbacks

import android.graphics.drawable.AnimationDrawable
import android.view.View
import com.rennetia.masterproxy.speedfast.R
import com.rennetia.masterproxy.speedfast.entity.HomeState
import com.rennetia.masterproxy.speedfast.ui.MainActivity

class HomeStateUpdater(
    private val activity: MainActivity,
    private val homeState: HomeState,
) : Runnable {

    override fun run() {
        val connectUi = activity.binding.appBarMain
        // Any HomeState other than these three returns at the else branch without touching the
        // views or the flag.
        when (homeState) {
            // Leaves tag and curServerPing as they were; only the WAITING and CONNECTED
            // branches set them.
            HomeState.NOCONNECT -> {
                MainActivity.isFirstConnect = true
                connectUi.imgStatus.setImageResource(R.mipmap.ic_connect)
                connectUi.btnHome.isEnabled = true
                connectUi.stateConnect.visibility = View.VISIBLE
                connectUi.stateWaiting.visibility = View.GONE
                connectUi.stateConnected.visibility = View.GONE
            }
            HomeState.WAITING -> {
                // isFirstConnect is false only during WAITING; both other handled states set it
                // back to true.
                MainActivity.isFirstConnect = false
                connectUi.tag.visibility = View.GONE
                connectUi.curServerPing.visibility = View.GONE
                connectUi.imgStatus.setImageResource(R.mipmap.ic_connecting)
                // The home button is disabled while waiting and re-enabled by either of the other
                // two handled states.
                connectUi.btnHome.isEnabled = false
                connectUi.stateConnect.visibility = View.GONE
                connectUi.stateWaiting.visibility = View.VISIBLE
                connectUi.stateConnected.visibility = View.GONE
                (connectUi.stateWaiting.background as AnimationDrawable).start()
                // Returns early so the stop() call below does not cancel the animation that was
                // just started.
                return
            }
            HomeState.CONNECTED -> {
                MainActivity.isFirstConnect = true
                connectUi.tag.visibility = View.VISIBLE
                connectUi.curServerPing.visibility = View.VISIBLE
                connectUi.imgStatus.setImageResource(R.mipmap.ic_connected)
                connectUi.btnHome.isEnabled = true
                connectUi.stateConnect.visibility = View.GONE
                connectUi.stateWaiting.visibility = View.GONE
                connectUi.stateConnected.visibility = View.VISIBLE
            }
            else -> return
        }
        // Leaving the waiting state stops the connecting animation
        (connectUi.stateWaiting.background as AnimationDrawable).stop()
    }
}
