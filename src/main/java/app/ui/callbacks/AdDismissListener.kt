/*
 * Closes the LocationActivity once an ad is dismissed: after a 300 ms delay on the activity's
 * lifecycle scope it finishes with no exit transition, while the success and show-failure
 * callbacks do nothing.
 */
package app.ui.callbacks

import androidx.lifecycle.lifecycleScope
import com.rennetia.masterproxy.speedfast.ad.AdmobManager
import com.rennetia.masterproxy.speedfast.ui.LocationActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AdDismissListener(
    private val activity: LocationActivity,
) : AdmobManager.AdCallBack {

    override fun onAdDismiss() {
        activity.lifecycleScope.launch {
            delay(300)
            activity.finish()
            activity.overridePendingTransition(0, 0)
        }
    }

    override fun isSuccess(success: Boolean) {
    }

    override fun onAdFailedToShow() {
    }
}
