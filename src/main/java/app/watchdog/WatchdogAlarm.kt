package app.watchdog

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.altatra.app.receivers.TBleScanWatchBroadcastReceiver

/** One SCAN_TICK broadcast to TBleScanWatchBroadcastReceiver, [delayMs] from now; replaces a pending one. */
class WatchdogAlarm(private val context: Context, private val delayMs: Long) {
    /**
     * Calling this again replaces the alarm still pending. The same receiver, action and request
     * code give the same PendingIntent, and FLAG_UPDATE_CURRENT keeps that one.
     */
    fun schedule() {
        val intent = Intent(context, TBleScanWatchBroadcastReceiver::class.java).setAction("com.altatra.app.SCAN_TICK")
        val pendingIntent = PendingIntent.getBroadcast(
            context, REQUEST_CODE, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Elapsed realtime ignores wall-clock changes. The alarm may fire while the device is
        // idle, and the delay counts from this call.
        alarmManager.setAndAllowWhileIdle(
            AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delayMs, pendingIntent,
        )
    }

    companion object {
        private const val REQUEST_CODE = 6
    }
}
