/*
 * Web screen views: the root, the return button and the WebView, as plain Java fields.
 */
package viewbinding

import android.webkit.WebView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

class ActivityWebviewBinding(@JvmField val root: ConstraintLayout, @JvmField val btnReturn: AppCompatImageView, @JvmField val web: WebView)
