package com.altatra.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.altatra.app.tblesensor.TBleServiceApp

/**
 * The Application: the process-wide singleton that creates the app's parts and starts them.
 */
class TApp : Application(), Application.ActivityLifecycleCallbacks, TBleServiceApp {

    override fun onCreate() {
        super.onCreate()
        instance = this
        registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        @JvmStatic
        lateinit var instance: TApp
    }
}
