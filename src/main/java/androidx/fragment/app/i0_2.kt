package androidx.fragment.app

import android.webkit.WebView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

// The web view screen's binding: r root, s btnReturn, t web.
class i0_2(@JvmField val r: ConstraintLayout, @JvmField val s: AppCompatImageView, @JvmField val t: WebView)
