package com.altatra.app.receivers

import accessors.appModel
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.altatra.app.TApp

/**
 * Watchdog receiver.
 *
 * Triggered by:
 *  - com.altatra.app.RESTART_APP (alarm scheduled via [scheduleWatchdogAlarm])
 *  - android.app.action.SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED
 *  - android.bluetooth.adapter.action.STATE_CHANGED, airplane mode
 *  - boot, time changes, package replacement
 *
 * Time and time zone changes only reschedule the alarm, boot and package replacement
 * reschedule it and run the watchdog, all other triggers run the watchdog.
 * Intents arriving within [DEBOUNCE_MS] of the previous handled one are ignored.
 */
class TBleManagerWatchdogReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action ?: return
        val ctx = context.applicationContext

        // Elapsed realtime keeps counting through sleep and ignores wall-clock changes, so a
        // TIME_SET broadcast cannot shorten or stretch the debounce window.
        val now = SystemClock.elapsedRealtime()
        // The debounce is shared by every action, so a TIME_SET arriving within 3 seconds of a
        // Bluetooth change is dropped and the alarm is not rescheduled.
        if (now - lastActionTime < DEBOUNCE_MS) return
        lastActionTime = now

        when (action) {
            "com.altatra.app.RESTART_APP" -> restartBleService(ctx)
            "android.app.action.SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED" -> restartBleService(ctx)
            "android.bluetooth.adapter.action.STATE_CHANGED" -> restartBleService(ctx)
            "android.intent.action.AIRPLANE_MODE"            -> restartBleService(ctx)
            "android.intent.action.BOOT_COMPLETED"           -> {
                // Alarms do not survive a reboot, so the repeating alarm is set again before the
                // first tick runs.
                scheduleWatchdogAlarm(ctx); restartBleService(ctx)
            }
            "android.intent.action.MY_PACKAGE_REPLACED"      -> {
                // Re-registers the alarm after the app is updated, then runs a tick straight away.
                scheduleWatchdogAlarm(ctx); restartBleService(ctx)
            }
            "android.intent.action.TIME_SET",
            "android.intent.action.TIMEZONE_CHANGED"         -> scheduleWatchdogAlarm(ctx)
        }
    }

    companion object {
        private const val DEBOUNCE_MS = 3_000L
        /**
         * Lives in the companion, so it lasts only as long as the process; after a process restart
         * it is zero again and the first intent always passes.
         */
        var lastActionTime = 0L

        /**
         * Hands a watchdog tick to the app model.
         */
        fun restartBleService(context: Context) {
            // Always passes the application context, so callers may hand in any context.
            TApp.appModel().runWatchdog(context.applicationContext)
        }

        private const val WATCHDOG_REQUEST_CODE = 5
        private val WATCHDOG_INTERVAL_MS = 15L * 60L * 1000L  // 15 minutes

        /**
         * Schedules (or reschedules) the repeating watchdog alarm.
         * First fires about a minute from now, then roughly every 15 minutes.
         */
        fun scheduleWatchdogAlarm(context: Context) {
            val ctx = context.applicationContext
            val alarmManager = ctx.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            // The same request code, action and target mean repeat calls replace the existing
            // alarm instead of adding a second one.
            val pendingIntent = PendingIntent.getBroadcast(
                ctx, WATCHDOG_REQUEST_CODE,
                Intent(ctx, TBleManagerWatchdogReceiver::class.java)
                    .setAction("com.altatra.app.RESTART_APP"),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

            // RTC_WAKEUP is based on wall-clock time, which is why time and time zone changes
            // reschedule it; the first fire is now plus 60,000 ms, then roughly every 900,000 ms.
            alarmManager.setInexactRepeating(
                AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + 60_000L,
                WATCHDOG_INTERVAL_MS,
                pendingIntent
            )
        }
    }
}
