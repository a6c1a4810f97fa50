/*
 * WorkManager worker whose doWork runs the sensorSyncCoroutine extension on the IO dispatcher,
 * while publish forwards BLE events to the app model. The constructor checks the application type
 * and reads TApp.instance before fetching the model.
 */
package com.altatra.app.tblesensor.sync

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import app.AppModelProvider

import app.ble.BleEvent

import app.ble.state.sensorSyncCoroutine

import app.model2.AppModel

import com.altatra.app.TApp
import com.altatra.app.tblesensor.TBleServiceApp

internal class TSensorSyncWorker(
        context: Context,
        params: WorkerParameters
) : CoroutineWorker(context, params) {
    private val appModel: AppModel?

    init {
        // Fails fast when the application does not host the BLE service
        context.applicationContext as TBleServiceApp
        TApp.instance
        appModel = AppModelProvider.provide()
    }

    override suspend fun doWork(): Result =
        withContext(Dispatchers.IO) {
            this@TSensorSyncWorker.sensorSyncCoroutine()
        }

    /**
     * Wraps the event in a one-element list; if no model was provided, the event is dropped.
     */
    fun publish(event: BleEvent) {
        appModel?.onEvents(listOf(event))
    }
}
