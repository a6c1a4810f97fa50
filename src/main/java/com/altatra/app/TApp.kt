package com.altatra.app

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import app.model2.AppModel
import app.model2.initTAppModel
import app.sensor.SensorRepo
import app.settings.SystemSettingsViewModel
import app.settings3.SystemSettingsRepo
import com.altatra.app.tblesensor.TBleService
import com.altatra.app.tblesensor.TBleServiceApp
import com.google.firebase.FirebaseApp
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import repository.SensorInitResult

/**
 * The Application: the process-wide singleton that creates the app's parts and starts them.
 */
class TApp : Application(), Application.ActivityLifecycleCallbacks, TBleServiceApp {
    /** The sensor store (Room rows and reading archives) and its start. */
    val sensorRepository: SensorRepo get() = SensorRepo.instance
    /** The store's start, which the model's start-up runs after backup and recovery: its result. */
    val sensorInit = CompletableDeferred<SensorInitResult>()
    /** The app model (BLE events, sync results, start-up). */
    val appModel: AppModel by lazy { AppModel(this) }
    /** The Android settings the app needs (SystemSettingsRepo polls them); the required page and diagnostics read it. */
    internal val systemSettings by lazy { SystemSettingsViewModel(SystemSettingsRepo(this, appModel.coroutineScope)) }

    /** The system settings model whose report the diagnostics status upload carries. */
    internal fun sensorLatest(): SystemSettingsViewModel = systemSettings

    override fun onCreate() {
        super.onCreate()
        // instance is set first, so container works for anything the later steps start.
        instance = this
        FirebaseApp.initializeApp(this)
        registerActivityLifecycleCallbacks(this)
        // The store gets its context before the service is bound and before the model's start-up
        // runs.
        sensorRepository.appContext = this
        // the app model, bound to the BLE service; its start-up runs once the service is connected
        bindService(Intent(this, TBleService::class.java), appModel, BIND_AUTO_CREATE)
        appModel.coroutineScope.launch {
            // If the service never connects, initTAppModel never runs.
            appModel.serviceConnected.await()
            initTAppModel(appModel)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        /**
         * This is lateinit: reading instance or container before onCreate throws.
         */
        @JvmStatic
        lateinit var instance: TApp

        /** The app's parts, as the screens reach them (TApp.container.sensorRepository). */
        @JvmStatic
        val container: TApp get() = instance
    }
}
