/*
 * Switches MainActivity to HomeState.NOCONNECT whenever true arrives; a false value changes
 * nothing.
 */
package callbacks

import androidx.lifecycle.Observer
import com.rennetia.masterproxy.speedfast.entity.HomeState
import com.rennetia.masterproxy.speedfast.ui.MainActivity

class HomeObserver(private val activity: MainActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) activity.setHomeState(HomeState.NOCONNECT)
    }
}
