/*
 * Main screen binding: the drawer root, the nested app bar binding and the drawer buttons. Only
 * drawerLayout is a @JvmField.
 */
package viewbinding

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.drawerlayout.widget.DrawerLayout

class MainBinding(
    val root: DrawerLayout,
    val appBarMain: AppBarMainBinding,
    val btnContactUs: AppCompatButton,
    val btnPrivacyPolicy: AppCompatButton,
    val btnRateUs: AppCompatButton,
    val btnShare: AppCompatButton,
    @JvmField val drawerLayout: DrawerLayout,
    val layoutIcon: LinearLayout,
)
