package app.ui.callbacks

import android.graphics.drawable.AnimationDrawable
import android.view.View
import com.rennetia.masterproxy.speedfast.R
import com.rennetia.masterproxy.speedfast.entity.HomeState
import com.rennetia.masterproxy.speedfast.ui.MainActivity

/**
 * Applies one HomeState to the connect views; it touches views, so run it on the main thread.
 */
class HomeStateUpdater(
    private val activity: MainActivity,
    private val homeState: HomeState,
) : Runnable {

    override fun run() {
        val connectUi = activity.binding.appBarMain
        when (homeState) {
            // Leaves connectedView and connectedText as they were; only the WAITING and CONNECTED
            // branches set them.
            HomeState.NOCONNECT -> {
                MainActivity.isFirstConnect = true
                connectUi.connectImage.setImageResource(R.mipmap.ic_connect)
                connectUi.connectLayout.isEnabled = true
                connectUi.connectHint.visibility = View.VISIBLE
                connectUi.connectingImage.visibility = View.GONE
                connectUi.connectedImage.visibility = View.GONE
            }
            HomeState.WAITING -> {
                // isFirstConnect is false only while waiting; both other handled states set it
                // back to true.
                MainActivity.isFirstConnect = false
                connectUi.connectedView.visibility = View.GONE
                connectUi.connectedText.visibility = View.GONE
                connectUi.connectImage.setImageResource(R.mipmap.ic_connecting)
                connectUi.connectLayout.isEnabled = false
                connectUi.connectHint.visibility = View.GONE
                connectUi.connectingImage.visibility = View.VISIBLE
                connectUi.connectedImage.visibility = View.GONE
                (connectUi.connectingImage.background as AnimationDrawable).start()
                // Returns before the stop below, which would otherwise halt the animation just
                // started.
                return
            }
            HomeState.CONNECTED -> {
                MainActivity.isFirstConnect = true
                connectUi.connectedView.visibility = View.VISIBLE
                connectUi.connectedText.visibility = View.VISIBLE
                connectUi.connectImage.setImageResource(R.mipmap.ic_connected)
                connectUi.connectLayout.isEnabled = true
                connectUi.connectHint.visibility = View.GONE
                connectUi.connectingImage.visibility = View.GONE
                connectUi.connectedImage.visibility = View.VISIBLE
            }
            else -> return
        }
        // Leaving the waiting state stops the connecting animation
        (connectUi.connectingImage.background as AnimationDrawable).stop()
    }
}
