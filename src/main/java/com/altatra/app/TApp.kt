package com.altatra.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.model2.AppModel
import app.sensor.SensorRepo
import com.altatra.app.tblesensor.TBleServiceApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The Application: the process-wide singleton that creates the app's parts and starts them.
 */
class TApp : Application(), Application.ActivityLifecycleCallbacks, TBleServiceApp {
    /** The sensor store (Room rows and reading archives) and its start. */
    val sensorRepository: SensorRepo get() = SensorRepo.instance
    lateinit var sensorInit: Job
    /** The app model (BLE events, sync results, start-up); issue 7 starts it. */
    val appModel: AppModel by lazy { AppModel(this) }

    override fun onCreate() {
        super.onCreate()
        instance = this
        registerActivityLifecycleCallbacks(this)
        sensorRepository.appContext = this
        sensorInit = CoroutineScope(Dispatchers.IO).launch { sensorRepository.initialize() }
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

        /** The app's parts, as the screens reach them (TApp.container.sensorRepository). */
        @JvmStatic
        val container: TApp get() = instance
    }
}
