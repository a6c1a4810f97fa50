/*
 * Nests a broadcast receiver that refreshes an attached BlePermissions object whenever the
 * Bluetooth adapter changes state, then logs the refreshed state value.
 */
package com.altatra.app.repos.sys_settings.settings

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import app.logging.AppLogger

import app.permissions.BlePermissions

internal class TBlePermissionsImpl {
    class BleStateChangeReceiver : BroadcastReceiver() {
        /**
         * Set by the owner after construction; while it is null, broadcasts are only logged.
         */
        var permissions: BlePermissions? = null

        override fun onReceive(context: Context, intent: Intent) {
            // Any other action is ignored silently.
            if (intent.action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                permissions?.let {
                    it.refresh()
                    AppLogger.log("TFIxBle_StateChange", "BleStateChangeReceiver perms is NOT null, state = ${it.state.value}")
                } ?: run {
                    AppLogger.log("TFIxBle_StateChange", "BleStateChangeReceiver perms is null")
                }
            }
        }
    }
}
