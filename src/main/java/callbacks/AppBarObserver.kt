/*
 * Shows each reported value on the app bar, so 42 becomes "42 ms". The ping text and tag are made
 * visible, and nothing here hides them again.
 */
package callbacks

import android.view.View
import androidx.lifecycle.Observer
import viewbinding.AppBarMainBinding

class AppBarObserver(private val binding: AppBarMainBinding) : Observer<Int> {
    override fun onChanged(value: Int) {
        binding.curServerPing.text = "$value ms"
        binding.curServerPing.visibility = View.VISIBLE
        binding.tag.visibility = View.VISIBLE
    }
}
