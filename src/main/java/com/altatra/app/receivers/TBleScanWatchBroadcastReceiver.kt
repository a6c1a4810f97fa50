package com.altatra.app.receivers

import accessors.appModel
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.altatra.app.TApp

/**
 * Broadcast receiver used as a periodic scan-watchdog alarm target.
 * Each scan tick is handed to the app model's watchdog.
 */
class TBleScanWatchBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Any action other than SCAN_TICK is ignored without effect.
        when (intent.action) {
            "com.altatra.app.SCAN_TICK" -> {
                // Unlike the manager watchdog, this passes the receiver's context as given and
                // applies no debounce.
                TApp.appModel().runWatchdog(context)
            }
        }
    }
}
