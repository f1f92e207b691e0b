/*
 * Location screen views: the root, the bar with its return button and title, and recyclerView. All
 * are @JvmField, so Java reads them directly.
 */
package viewbinding

import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

class ActivityLocationBinding(
    @JvmField val root: LinearLayout,
    @JvmField val btnReturn: AppCompatImageView,
    @JvmField val layoutBar: RelativeLayout,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val title: AppCompatTextView,
)
