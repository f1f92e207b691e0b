package app.ui.callbacks

import android.animation.ValueAnimator
import com.rennetia.masterproxy.speedfast.ui.LaunchActivity

class ProgressAnimListener(
    private val activity: LaunchActivity,
    private val durationMs: Long,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // animatedValue must be an Int, so the animator has to be built with ofInt; a float
        // animator makes this cast throw.
        val progress = (valueAnimator.animatedValue as Int).also {
            activity.binding.seekBar.setProgress(it)
        }
        activity.onProgressUpdated()
        // The ad is shown only when the full 10 s animation reaches its end
        val isAdMax = 1000 == progress && durationMs == 10000L
        if (isAdMax) {
            activity.showAd()
        }
    }
}
