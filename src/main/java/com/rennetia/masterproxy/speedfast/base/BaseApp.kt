/*
 * The Application keeps itself in its companion for code that has no Context. It also counts
 * started activities to tell whether the app is in the foreground, counting only start and stop.
 * The other lifecycle callbacks do nothing.
 */
package com.rennetia.masterproxy.speedfast.base

import android.app.Activity
import android.app.Application
import android.os.Bundle

class BaseApp : Application(), Application.ActivityLifecycleCallbacks {
    companion object {
        /**
         * Set in onCreate; reading application or requireApplication before then throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var app: Application
        val application: Application get() = app
        @JvmStatic fun requireApplication(): Application = app
        var isAppForeground = false
    }

    /**
     * A started, B started, A stopped leaves 1, so the app stays in the foreground.
     */
    private var startedActivities = 0

    override fun onCreate() {
        super.onCreate()
        app = this
        registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivities++
        isAppForeground = true
    }

    override fun onActivityStopped(activity: Activity) {
        // False only once the count reaches zero, when the last started activity stops.
        startedActivities--
        isAppForeground = startedActivities > 0
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
