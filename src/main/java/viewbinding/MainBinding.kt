package viewbinding

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.drawerlayout.widget.DrawerLayout

class MainBinding(
    @JvmField val root: DrawerLayout,
    @JvmField val appBarMain: AppBarMainBinding,
    @JvmField val btnContactUs: AppCompatButton,
    @JvmField val btnPrivacyPolicy: AppCompatButton,
    @JvmField val btnRateUs: AppCompatButton,
    @JvmField val btnShare: AppCompatButton,
    @JvmField val drawerLayout: DrawerLayout,
    @JvmField val layoutIcon: LinearLayout,
)
