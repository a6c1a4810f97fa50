/*
 * Android service that owns a BleManager and gives it to bound clients through a MonitorBinder.
 * onCreate builds a coroutine scope on the IO dispatcher and creates the manager on it, so onBind
 * depends on onCreate having run first, which the Android lifecycle ensures. onDestroy releases
 * the manager's permissions before it cancels the scope.
 */
package com.altatra.app.tblesensor

import android.app.Service
import android.content.Intent
import android.os.IBinder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

import app.ble.BleManager
import app.ble.MonitorBinder


import app.logging.AppLogger

internal class TBleService : Service() {
    private lateinit var serviceScope: CoroutineScope
    private lateinit var sensorMonitor: BleManager


    override fun onBind(intent: Intent?): IBinder? {
        AppLogger.log("TFIxBle_TFBleService", "TFBleService: onBind: Process ID: ${android.os.Process.myPid()}")
        return MonitorBinder(sensorMonitor)
    }

    override fun onCreate() {
        AppLogger.log("TFIxBle_TFBleService", "TFBleService: onCreate: Process ID: ${android.os.Process.myPid()}")
        super.onCreate()
        // A SupervisorJob keeps one failed child coroutine from cancelling the others.
        serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        sensorMonitor = BleManager(applicationContext, serviceScope)
    }

    override fun onDestroy() {
        AppLogger.log("TFIxBle_TFBleService", "TFBleService: onDestroy: Process ID: ${android.os.Process.myPid()}")
        sensorMonitor.permissions.release()
        serviceScope.cancel()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        AppLogger.log("TFIxBle_TFBleService", "TFBleService: onStartCommand: Process ID: ${android.os.Process.myPid()}")
        // Asks the system to recreate the service after the process is killed.
        return START_STICKY
    }
}
