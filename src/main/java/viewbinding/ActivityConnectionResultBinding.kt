/*
 * Result screen views. ConnectTest reads title, imgConnection and tvConnection for the outcome and
 * server, and nativeParent receives the result native ad.
 */
package viewbinding

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

class ActivityConnectionResultBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val btnReturn: AppCompatImageView,
    @JvmField val imgConnection: AppCompatImageView,
    @JvmField val nativeParent: FrameLayout,
    @JvmField val title: AppCompatTextView,
    @JvmField val tvConnection: AppCompatTextView,
)
