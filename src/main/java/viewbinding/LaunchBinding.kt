/*
 * Built by hand in LaunchActivity.initData from the inflated root and its seekBar.
 */
package viewbinding

import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout

class LaunchBinding(val root: ConstraintLayout, val seekBar: SeekBar)
