package viewbinding

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

class AppBarMainBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val btnHome: ConstraintLayout,
    @JvmField val btnServers: AppCompatTextView,
    @JvmField val btnSettings: AppCompatImageView,
    @JvmField val curServerImg: AppCompatImageView,
    @JvmField val curServerName: AppCompatTextView,
    @JvmField val curServerPing: AppCompatTextView,
    @JvmField val imgStatus: AppCompatImageView,
    @JvmField val layoutCurServer: ConstraintLayout,
    @JvmField val nativeParent: FrameLayout,
    @JvmField val stateConnect: AppCompatTextView,
    @JvmField val stateConnected: AppCompatImageView,
    @JvmField val stateWaiting: AppCompatImageView,
    @JvmField val tag: View,
    @JvmField val title: AppCompatTextView,
)
