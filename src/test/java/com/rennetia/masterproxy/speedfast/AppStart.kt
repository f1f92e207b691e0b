/*
 * Runs the whole start-up under Robolectric and saves a PNG of the splash and of the home screen
 * at 360 by 640 dp. The launcher is looked up through the package manager, so the test follows the
 * manifest. It then waits for the splash to finish and for MainActivity's first state check before
 * each capture.
 */
package com.rennetia.masterproxy.speedfast

import com.rennetia.masterproxy.speedfast.ui.LaunchActivity
import com.rennetia.masterproxy.speedfast.ui.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The README's start command: the app under Robolectric from its launcher to the home screen, a PNG per screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
class AppStart {
    @Test
    fun run() {
        Harness.reset()
        println("API server stand-in at " + Harness.server().baseUrl())
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // asSubclass throws ClassCastException when the launcher is not a LaunchActivity, failing
        // early.
        val splash = Harness.start(Class.forName(launcher.component!!.className).asSubclass(LaunchActivity::class.java), launcher)
        Harness.step(300)
        println("splash: " + Harness.png(splash, "1-splash"))
        // LaunchActivity.proceed calls finish, so isFinishing marks the move to MainActivity.
        Harness.waitFor("the home screen") { splash.isFinishing }
        val home = Harness.next(splash, MainActivity::class.java)
        Harness.waitFor("the first service state") { MainActivity.firstStateCheck }
        Harness.step(1000)
        println("home: " + Harness.png(home, "2-home"))
    }
}
