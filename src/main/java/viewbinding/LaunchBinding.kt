package viewbinding

import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout

class LaunchBinding(@JvmField val root: ConstraintLayout, @JvmField val seekBar: SeekBar)
