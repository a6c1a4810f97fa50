package app.core

import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import app.ble.NewDataEvent
import app.ble.NewReadingEvent
import app.diagnostics.DiagnosticsRepoImpl
import app.fcm.token.NotificationInfo
import app.fcm.token.TAlerts
import app.logging.AppLogger
import app.sensor.SensorRepo
import com.altatra.app.R
import com.altatra.app.TApp
import sensor.Sensor
import sensor.SensorDataSync
import sensor.SensorReading
import sensor.SensorStatus

private const val TAG = "TFIxApp_ConfigLookups"

/** Stores live readings and raises the temperature/humidity alert notifications. */
class ReadingHandler {

    /** A reading of a stored sensor: status saved, then alerts past the limits notified. */
    suspend fun onNewReading(app: TApp, repo: SensorRepo, event: NewReadingEvent) {
        // Readings from an unknown MAC address are logged and dropped without being stored.
        val sensor = repo.sensorFlow.value.firstOrNull { it.macAddress == event.macAddress }
        if (sensor == null) {
            AppLogger.logger.warn(TAG, "onNewReading: unknown sensor ${event.macAddress}")
            return
        }
        val update = event.statusUpdate
        val status = SensorStatus(update.timestamp, update.rrc, SensorReading(update.reading.value), update.battery, update.rssi)
        // The status is stored before the validity check, so an invalid reading still updates
        // time, battery and rssi.
        repo.updateStatus(sensor.macAddress, status)
        if (!status.reading.isValid()) return

        val alerts = alertsFor(sensor, status.reading, status.timestamp)
        val due = dueAlerts(alerts, sensor)
        // If no kind is due, nothing is stored and no notification is posted.
        if (due.none { it }) return
        val time = alerts.timestampSeconds
        // Each due kind gets this reading's time as its last alert, and the other kinds get null.
        repo.updateAlerts(
            sensor.macAddress,
            if (due[0]) time else null,
            if (due[1]) time else null,
            if (due[2]) time else null,
            if (due[3]) time else null
        )
        // Notifications are posted only after the alert times have been saved.
        notificationsFor(app, sensor, alerts, due).forEach { post(app, it) }
    }

    /** A synced history batch: its readings appended to the sensor's archive. */
    suspend fun onNewData(app: TApp, repo: SensorRepo, diagnostics: DiagnosticsRepoImpl, event: NewDataEvent) {
        val data = event.data
        // Every item must be an app.ble.SensorReading. Any other type throws here, before the try
        // below.
        val readings = ArrayList(data.readings.map { SensorReading((it as app.ble.SensorReading).value) })
        try {
            repo.addNewData(event.macAddress, SensorDataSync(data.timeOfFirstReading, readings))
        } catch (e: Exception) {
            diagnostics.logException("onNewData", e)
            AppLogger.logger.error(TAG, "onNewData failed for ${event.macAddress}", e)
        }
    }

    companion object {
        @JvmField
        val instance = ReadingHandler()

        const val CHANNEL_TEMPERATURE = "com.altatra.app.channel.temperature"
        const val CHANNEL_HUMIDITY = "com.altatra.app.channel.humidity"

        /** The limits that apply to this reading; a kind whose alert is off is masked out. */
        @JvmStatic
        fun alertsFor(sensor: Sensor, reading: SensorReading, time: Long): TAlerts {
            val settings = sensor.settings
            var mask = 0
            // 0x0F masks the temperature limits and 0xF0 the humidity limits. Humidity is also
            // masked for a sensor without humidity support.
            if (!settings.tempAlert) mask = mask or 0x0F
            if (!settings.humidityAlert || !sensor.config.supportsHumidity) mask = mask or 0xF0
            return TAlerts(
                settings.tempMax.toDouble(), settings.tempMin.toDouble(),
                settings.humidityMax.toDouble(), settings.humidityMin.toDouble(),
                reading.temperature + settings.tempCalibration, reading.humidity + settings.humidityCalibration, time, mask
            )
        }

        /**
         * High temp, low temp, high humidity, low humidity: past its limit, alert on, and the
         * last alert of that kind at least alertFrequency minutes old.
         */
        @JvmStatic
        fun dueAlerts(alerts: TAlerts, sensor: Sensor): BooleanArray {
            val state = sensor.managedState
            // alertFrequency is in minutes, so 15 gives a gap of 900 seconds. With the last alert
            // at 1000 and now at 1800, the alert is not due. A frequency of 0 allows an alert on
            // every reading.
            val gap = sensor.settings.alertFrequency * 60L
            // The comparisons against the limits are strict: a value equal to its limit never
            // alerts.
            fun due(past: Boolean, on: Boolean, last: Long) = past && on && alerts.timestampSeconds - last >= gap
            return booleanArrayOf(
                due(alerts.calibratedTemp > alerts.highTempLimit, alerts.highTempShouldAlert, state.lastAlertHighTemp),
                due(alerts.calibratedTemp < alerts.lowTempLimit, alerts.lowTempShouldAlert, state.lastAlertLowTemp),
                due(alerts.calibratedHumidity > alerts.highHumidityLimit, alerts.highHumidityShouldAlert, state.lastAlertHighHumidity),
                due(alerts.calibratedHumidity < alerts.lowHumidityLimit, alerts.lowHumidityShouldAlert, state.lastAlertLowHumidity)
            )
        }

        @JvmStatic
        fun notificationsFor(app: TApp, sensor: Sensor, alerts: TAlerts, due: BooleanArray): List<NotificationInfo> {
            val texts = listOf(
                app.getString(R.string.alert_temp_high, alerts.calibratedTemp, alerts.highTempLimit),
                app.getString(R.string.alert_temp_low, alerts.calibratedTemp, alerts.lowTempLimit),
                app.getString(R.string.alert_humidity_high, alerts.calibratedHumidity, alerts.highHumidityLimit),
                app.getString(R.string.alert_humidity_low, alerts.calibratedHumidity, alerts.lowHumidityLimit)
            )
            // All four texts are formatted, then only the due ones are kept. Indices 0 and 1 are
            // temperature, which sets isTemperature.
            return texts.indices.filter { due[it] }.map { i ->
                NotificationInfo(sensor.macAddress, sensor.settings.name, i < 2).also { it.message = texts[i] }
            }
        }

        /** One notification per sensor and kind (temperature or humidity); a newer one replaces it. */
        @JvmStatic
        fun post(app: TApp, info: NotificationInfo) {
            val channel = if (info.isTemperature) CHANNEL_TEMPERATURE else CHANNEL_HUMIDITY
            val notification = NotificationCompat.Builder(app, channel)
                .setSmallIcon(android.R.drawable.stat_sys_warning)
                .setContentTitle(info.title)
                .setContentText(info.message)
                .setAutoCancel(true)
                .build()
            AppLogger.logger.info(TAG, "alert: $info")
            // The MAC tag and id 1 for temperature or 2 for humidity give one notification per
            // sensor and kind. Without a NotificationManager, nothing is shown.
            app.getSystemService(NotificationManager::class.java)?.notify(info.macAddress, if (info.isTemperature) 1 else 2, notification)
        }
    }
}
