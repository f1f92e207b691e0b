/*
 * App bar views of the main screen. AppBarObserver writes curServerPing and reveals tag, and
 * ConnectTest taps btnHome and reads stateConnect, stateConnected and stateWaiting for the
 * connection state.
 */
package viewbinding

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

class AppBarMainBinding(
    val root: ConstraintLayout,
    val btnHome: ConstraintLayout,
    val btnServers: AppCompatTextView,
    val btnSettings: AppCompatImageView,
    val curServerImg: AppCompatImageView,
    val curServerName: AppCompatTextView,
    val curServerPing: AppCompatTextView,
    val imgStatus: AppCompatImageView,
    val layoutCurServer: ConstraintLayout,
    val nativeParent: FrameLayout,
    val stateConnect: AppCompatTextView,
    val stateConnected: AppCompatImageView,
    val stateWaiting: AppCompatImageView,
    val tag: View,
    val title: AppCompatTextView,
)
