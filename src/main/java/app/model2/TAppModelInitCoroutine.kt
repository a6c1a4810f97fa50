/*
 * Brings the app model up in one suspending pass. It applies the logging preference, starts the
 * forecast refresh and the long-running collectors, rebuilds four notification channels, and
 * installs the diagnostics logger. It then reconciles the stored version and setup preferences,
 * and finally starts BLE scanning once the service is bound. Calls awaited inline (initAndSync,
 * initJob.join, serviceConnected.await) hold back every later step. Work passed to
 * coroutineScope.launch runs alongside the rest, so this function never waits for it.
 */
package app.model2

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.media.AudioAttributes
import android.net.Uri
import app.bluetooth.BleState
import app.diagnostics.DiagnosticsMode
import app.diagnostics.DiagnosticsUtils
import app.logging.AppLogger
import app.presets.ResponseCodes
import com.google.android.gms.internal.measurement.AppFunctions
import com.altatra.app.R
import com.altatra.app.TApp
import com.altatra.app.repos.notifications.MyFirebaseMessagingService
import kotlinx.coroutines.launch
import java.io.File

/**
 * Startup sequence for the app model: reads prefs, loads response codes, starts observers,
 * rebuilds notification channels, and completes model.ready last so anything waiting on it sees
 * a fully initialised model.
 */
suspend fun initTAppModel(model: AppModel) {
    val app = model.app

    // A failure while reading prefs or setting the logger only logs a warning, and startup goes
    // on. Logging is enabled only when the stored value is exactly 1; any other value, such as 0
    // or 2, turns it off.
    try {
        val config = model.prefs.state.value
        AppLogger.logger.enabled = config.logging == 1
    } catch (e: Throwable) {
        AppLogger.logger.warn("TFIxApp_TAppModel", "Failed to set TLG.enabled", e)
    }

    model.googleApi.refreshForecast()


    AppLogger.logger.debug(
        "TFIxApp_TAppModel",
        "TAppModel: START OBSERVING: Lifecycle events that trigger Force Sync & Alert Requests",
    )

    val scope = model.coroutineScope

    // delayedStart and observeLifecycle each get their own coroutine, so neither holds up the
    // steps below.
    scope.launch {
        model.delayedStart()
    }

    scope.launch { model.observeLifecycle() }

    // Unlike the launches above, this call is awaited here, so channel setup and everything after
    // it wait until it returns.
    model.initAndSync()

    // SETUP NOTIFICATION CHANNELS
    val alertUri =
        Uri.parse("android.resource://${app.packageName}/${R.raw.alert}")
    // The temperature, humidity and message channels all share this sound and these attributes;
    // the background channel sets no sound.
    val audioAttr =
            AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
    // The !! throws if no NotificationManager is returned, which ends initialisation before ready
    // is completed.
    val notificationManager = app.getSystemService(NotificationManager::class.java)!!
    // Channels are deleted and recreated so that changed settings take effect
    notificationManager.deleteNotificationChannel("com.altatra.app.channel.temperature")
    notificationManager.deleteNotificationChannel("com.altatra.app.channel.humidity")
    notificationManager.deleteNotificationChannel("com.altatra.app.channel.data")
    notificationManager.deleteNotificationChannel("com.altatra.app.channel.message")
            val temperatureChannel =
            NotificationChannel(
                "com.altatra.app.channel.temperature",
                    app.getString(R.string.channel_temperature_name),
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = app.getString(R.string.channel_temperature_description)
                setShowBadge(false)
                // The pattern is 0 ms delay, then 250 ms vibrate, 250 ms pause and 250 ms vibrate,
                // the same as the annotated message channel pattern.
                vibrationPattern = longArrayOf(0L, 250L, 250L, 250L)
                setSound(alertUri, audioAttr)
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            }
            val humidityChannel =
            NotificationChannel(
                "com.altatra.app.channel.humidity",
                    app.getString(R.string.channel_humidity_name),
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = app.getString(R.string.channel_humidity_description)
                setShowBadge(false)
                vibrationPattern = longArrayOf(0L, 250L, 250L, 250L)
                setSound(alertUri, audioAttr)
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            }
            // The message channel is built without the apply block, so unlike the other three it
            // gets no description.
            val messageChannelName: CharSequence = app.getString(R.string.channel_message_namez)
            val messageChannel = NotificationChannel(
                "com.altatra.app.channel.message",
                messageChannelName,
                NotificationManager.IMPORTANCE_HIGH
            )
            messageChannel.setShowBadge( /* showBadge= */false)
            messageChannel.vibrationPattern = longArrayOf(
                0,    // Delay
                250,  // Vibrate
                250,  // Pause
                250   // Vibrate
            )
            messageChannel.setSound(alertUri, audioAttr)
            messageChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

            val backgroundChannel =
            NotificationChannel(
                "com.altatra.app.channel.data",
                app.getString(R.string.channel_data_name),
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                // This description is a literal rather than a string resource, so it is not
                // localised.
                description = "Background data notifications"
                setShowBadge(false)
                enableVibration(false)
                vibrationPattern = null
                setSound( /* sound= */null,  /* audioAttributes= */null)
                enableLights(false)
                setBypassDnd(false)
                // With no sound, vibration or lights and a secret lock-screen visibility, posts on
                // this channel stay quiet and hidden on the lock screen.
                lockscreenVisibility = Notification.VISIBILITY_SECRET
            }

    notificationManager.createNotificationChannel(backgroundChannel)
    notificationManager.createNotificationChannel(temperatureChannel)
    notificationManager.createNotificationChannel(humidityChannel)
    notificationManager.createNotificationChannel(messageChannel)


    // The first commit's dataSync.recordEvents(app = app, model.appVersion.get(), 2) stood here; nothing in
    // the tree says what it records: it is kept in TAppModelInitCoroutineStart.kt.txt.
    val diagnostics = model.eventLogger
    // The diagnostics database is open before the logger is installed, errorCount is read and
    // the uploads are started.
    diagnostics.initJob.join()
    DiagnosticsUtils.logger = diagnostics
    // A null stats row counts as zero errors.
    model.errorCount = diagnostics.dao.loadErrorStats()?.errorCount ?: 0L

    diagnostics.cloud.start()

    val sensorRepo = model.dataSync
    // The context is set here, before the event and sensor collectors are launched further down.
    sensorRepo.appContext = app

    // recordDiagnostics is true on a first run and is also set by a version change. For example, a
    // stored code of 41 with a current code of 42 writes 42 and sets the flag.
    var recordDiagnostics = model.isFirstRun()

    if (model.prefs.state.value.appVersionCode != model.appVersion.code) {
        AppLogger.logger.debug(
            "TFIxApp_TAppModel",
            "TAppModel: OLD VERSION CODE: ${model.prefs.state.value.appVersionCode} NEW: ${model.appVersion.code}"
        )
        val settings = model.prefs
        val newVersionCode = model.appVersion.code
        // Both the SharedPreferences file and the in-memory state are updated, so later reads of
        // state.value in this function see the new code. apply() writes to disk asynchronously.
        val editor = settings.prefs.edit()
        editor.putInt("APP_VERSION_CODE", newVersionCode)
        editor.apply()
        settings.state.value = settings.state.value.copy(appVersionCode = newVersionCode)
        recordDiagnostics = true
    }

    // A pending reset flag is cleared on every start that reaches this point.
    if (model.prefs.state.value.resetPending) {
        model.prefs.setResetPending(false)
    }

    // If sensors are already stored while setupState is still 0, setup moves to 2. For example,
    // one stored sensor with state 0 becomes 2, while a state of 1 is left as it is.
    if (model.dataSync.sensorFlow.value.isNotEmpty() &&
        model.prefs.state.value.setupState == 0
    ) {
        model.prefs.setSetupState(2)
    }

    AppLogger.logger.debug(
        "TFIxApp_TAppModel",
        "TAppModel: START OBSERVING: Firebase"
    )

    // The messaging service keeps this listener in a static field, so it holds a reference to the
    // model from then on.
    MyFirebaseMessagingService.listener = TokenListener(model)

    AppLogger.logger.debug("TFIxApp_TAppModel",
        "TAppModel: START OBSERVING: BleAdapter CHANGES"
    )

    // runModelStart, collectEvents and collectSensors each run in their own coroutine, started in
    // this order but not waited on.
    model.coroutineScope.launch { model.runModelStart() }

    AppLogger.logger.debug("TFIxApp_TAppModel",
        "TAppModel: START OBSERVING:  Ble Readings & Uploads"

    )

    model.coroutineScope.launch { model.collectEvents() }

    AppLogger.logger.debug("TFIxApp_TAppModel",
        "TAppModel: START OBSERVING:  Changes to Stored Sensors"

    )
    model.coroutineScope.launch { model.collectSensors() }

    AppLogger.logger.debug("TFIxApp_TAppModel",
        "TAppModel: INIT BLE MGR: Restart Scanner, Start Observing (BleAdapter Changes, New BLE Readings, Changes to Stored Sensors)"
    )

    // The BLE manager comes with the bound service
    model.serviceConnected.await()
    // Either branch adds exactly one, so the completion log always prints 1.
    var initSteps = 0
    // A missing BLE manager is logged as an error, but initialisation goes on and ready still
    // completes.
    model.bleManager?.also { bleManager ->
        initSteps++
        // Scanning only starts while the Bluetooth adapter is enabled
        if (model.deviceState.stateHolder.bleState.value == BleState.ENABLED) {
            bleManager.startScanner()
        }
    } ?: run {
        initSteps++
        AppLogger.logger.error(
            "TFIxApp_TAppModel",
            "TAppModel: INIT BLE MGR: bleMonitor SHOULD NEVER BE NULL HERE"
        )
    }

    // The application instance registers itself for activity lifecycle callbacks, and this happens
    // only after the service has connected.
    TApp.instance.registerActivityLifecycleCallbacks(TApp.instance)

    // The report is sent only on a first run or after a version change.
    if (recordDiagnostics) {
        AppFunctions.reportWithDefaults(model.eventLogger, DiagnosticsMode.Both, 2)
    }

    AppLogger.logger.debug("TFIxApp_TAppModel", "** INIT COMPLETE\n=========${initSteps}++=============================")
    // This completes only after every step above has run, so a throw earlier leaves waiters on
    // ready suspended.
    model.ready.complete(Unit)
    return
}
