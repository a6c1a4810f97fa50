/*
 * Uploads app diagnostics to a remote endpoint in two kinds of request: a status snapshot of every
 * known sensor, and a batch of stored events. A FlushSignal handed to process or flushAll chooses
 * which upload runs by its kind. Its flag travels as the reason, and force skips the gating
 * checks. Work runs on a scope that lets one coroutine run at a time on the IO dispatcher, under a
 * SupervisorJob. The repository holds the shared state: the status record with uuid and token, the
 * timestamps that gate later uploads, and the event store that a successful event upload trims.
 */
package app.diagnostics2

import app.diagnostics.DiagnosticsMode
import app.diagnostics3.DiagnosticsRepository
import app.diagnostics3.getEvents
import app.diagnostics3.getSensorStats
import app.logging.AppLogger
import com.altatra.app.TApp
import io.ktor.http.HttpStatusCode
import org.json.JSONObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import sensor.Sensor

private const val TAG = "SensorApp_DiagnosticsCloud"

class DiagnosticsCloud(
    private val repo: DiagnosticsRepository
) {
    // The system property altatra.diag.url, when set, points the uploads elsewhere.
    private val endpointUrl = System.getProperty("altatra.diag.url") ?: "https://diag01.diagnostics.example/diag"
    private val timeoutMillis = 5_000L

    /**
     * limitedParallelism(1) makes coroutines launched here run one at a time. SupervisorJob keeps
     * a failing child from cancelling the scope or its other children.
     */
    val scope = CoroutineScope(Dispatchers.IO.limitedParallelism(1) + SupervisorJob())
    /**
     * With CONFLATED, a send never suspends, and a new signal replaces one not yet received, so
     * only the latest pending signal is kept.
     */
    val channel = Channel<FlushSignal>(Channel.CONFLATED)
    val flushChannel: ReceiveChannel<FlushSignal> get() = channel
    /** Without a signal for this long, the flush loop flushes the events. */
    val flushIntervalMs = 3_600_000L
    /**
     * Null until start runs, then holds the loop's job. It is never reset here, so a loop that has
     * ended is not relaunched.
     */
    private var worker: Job? = null

    /** Starts the flush loop once. */
    @Synchronized
    fun start() {
        // The null check under @Synchronized means repeated or concurrent start calls launch a
        // single DiagnosticsFlushLoop.
        if (worker == null) worker = scope.launch { DiagnosticsFlushLoop(this@DiagnosticsCloud) }
    }

    suspend fun flushAll(signal: FlushSignal) = process(signal)

    @Volatile
    private var platform = "android"

    /**
     * With kind Both and force false, status goes first and only if lastSensorUpload is 0, then
     * events only if shouldSyncStatus allows. A status upload that returns early on a non-OK
     * response does not stop the events upload.
     */
    suspend fun process(request: FlushSignal) {
        when (request.kind) {
            DiagnosticsMode.Events -> uploadEvents(request.flag, request.force)
            DiagnosticsMode.Status -> uploadStatusAll(request.flag, request.force)
            DiagnosticsMode.Both -> {
                uploadStatusAll(request.flag, request.force)
                uploadEvents(request.flag, request.force)
            }
        }
    }

    /**
     * True only when a status record exists and lastSensorUpload is 0. Once a status upload
     * succeeds and stores a nonzero time, unforced status uploads stop. A missing record gives
     * false.
     */
    suspend fun shouldUpload(): Boolean {
        val status = repo.loadStatus()
        if (status != null && status.lastSensorUpload == 0L) return true
        return false
    }

    suspend fun shouldSyncStatus(): Boolean {
        val now = System.currentTimeMillis()
        val lastTime: Long = repo.lastTimestamp
        // Example: with lastTimestamp 0, age is the whole current epoch time, so one pending event
        // is enough to sync.
        val age = now - lastTime
        val eventCount = repo.countEvents()

        // Older than seven days (in milliseconds) with pending events, or too many events
        val ageOk = age > 604_800_000L && eventCount > 0
        // Strictly more than 100, so 100 events two days after the last sync give false, while 101
        // give true at any age.
        val countOk = eventCount > 100
        return ageOk || countOk
    }

    suspend fun uploadStatusAll(reason: String?, force: Boolean) {

        // 1. Load Status
        val status = repo.loadStatus() ?: return
        if (!force && !shouldUpload()) return

        // 2. Load All Sensor Statuses
        val sensorStats = repo.statsDao.getSensorStats()
        val eventCount = repo.countEvents()
        val errorStats = repo.loadErrorStats()

        // Sensors are sorted by created, oldest first, and keyed by macAddress. If two sensors
        // share an address, the later, newer one wins.
        val sensorsMap = TApp.container.sensorRepository.sensorFlow.value
            .sortedWith { first, second -> compareValues(first.created, second.created) }
            .associate { sensor ->
            val sensorJson = JSONObject()
            sensorJson.put("macAddress", sensor.macAddress)
            sensorJson.put("created", sensor.created)
            sensorJson.put("sortOrder", 0)
            
            // Config
            val config = sensor.config
            val configJson = JSONObject()
            configJson.put("model", config.model)
            configJson.put("supportsHumidity", config.supportsHumidity)
            configJson.put("firmwareVersion", config.firmwareVersion)
            configJson.put("testMode", config.testMode)
            configJson.put("updateInterval", config.updateInterval)
            sensorJson.put("config", configJson)
            
            // Settings
            val settings = sensor.settings
            val settingsJson = JSONObject()
            settingsJson.put("name", settings.name)
            settingsJson.put("alertFrequency", settings.alertFrequency)
            
            val humidityJson = JSONObject()
            humidityJson.put("min", settings.humidityMin)
            humidityJson.put("max", settings.humidityMax)
            humidityJson.put("alert", settings.humidityAlert)
            humidityJson.put("calib", settings.humidityCalibration)
            settingsJson.put("humidity", humidityJson)
            
            val tempJson = JSONObject()
            tempJson.put("min", settings.tempMin)
            tempJson.put("max", settings.tempMax)
            tempJson.put("alert", settings.tempAlert)
            tempJson.put("calib", settings.tempCalibration)
            settingsJson.put("temp", tempJson)
            
            sensorJson.put("settings", settingsJson)
            
            // Managed State
            val state = sensor.managedState
            val stateJson = JSONObject()
            stateJson.put("setup", state.setup)
            stateJson.put("lastSync", state.lastSync)
            stateJson.put("forceSync", state.forceSync)
            stateJson.put("lowBattery", state.lowBattery)
            
            val alertJson = JSONObject()
            alertJson.put("highTemp", state.lastAlertHighTemp)
            alertJson.put("lowTemp", state.lastAlertLowTemp)
            alertJson.put("highHumidity", state.lastAlertHighHumidity)
            alertJson.put("lowHumidity", state.lastAlertLowHumidity)
            stateJson.put("lastAlert", alertJson)
            
            sensorJson.put("managedState", stateJson)
            
            // Last Status Update
            val statusUpdate = sensor.lastStatusUpdate
            // The lastStatusUpdate key is left out entirely when the sensor has none.
            if (statusUpdate != null) {
                 val statusJson = JSONObject()
                 statusJson.put("timestamp", statusUpdate.timestamp)
                 statusJson.put("manf", statusUpdate.manufacturer)
                 
                 val readingJson = JSONObject()
                 val reading = statusUpdate.reading
                 readingJson.put("value", reading.rawReading)
                 readingJson.put("tempC", reading.getTemperature())
                 // Celsius to Fahrenheit; for example, 25.0 becomes 25.0 * 1.8 + 32.0 = 77.0.
                 readingJson.put("tempF", reading.getTemperature() * 1.8 + 32.0)
                 readingJson.put("humidity", reading.getHumidity())
                 readingJson.put("isValid", reading.isValid())
                 
                 statusJson.put("reading", readingJson)
                 statusJson.put("battery", statusUpdate.battery)
                 statusJson.put("rssi", statusUpdate.rssi)
                 
                 sensorJson.put("lastStatusUpdate", statusJson)
            }
            
            sensor.macAddress to sensorJson
        }
        
        val sensorsJson = JSONObject()
        for ((k, v) in sensorsMap) {
            sensorsJson.put(k, v)
        }
        
        // 3. Prepare Issues Data
        val issuesJson = runCatching {
            // Only an exception falls back to the empty ok/issues object. A null anywhere in this
            // chain yields null, which is passed on as is.
            TApp.instance.sensorLatest()?.report?.value?.toJson()
        }.getOrElse {
            JSONObject()
                .put("ok", JSONObject())
                .put("issues", JSONObject())
        }
        
        // 4. Create Payload
        val payload = StatusPayload(status, errorStats, sensorStats, eventCount, sensorsJson, issuesJson)

        // 5. Upload
        val requestId = status.uuid
        // A missing token is sent as an empty string.
        val token = status.token ?: ""
        // The last argument is an error count, fixed at 0 for status uploads.
        val request = DiagCloudMessage(requestId, platform, "status", token, reason, 0)

        val response = request.send(endpointUrl, payload)
        // Any code other than 200 is logged, and lastSensorUpload stays unchanged, so the next
        // unforced call still qualifies. Exceptions from send are not caught here.
        if (response.statusCode != HttpStatusCode.OK.value) {
            AppLogger.w(TAG, "Status upload failed: code=${response.statusCode} body=${response.body}")
            return
        }
        val time = System.currentTimeMillis()
        // A nonzero sensorUpload makes shouldUpload return false from now on.
        repo.updateStatus(sensorUpload = time)
    }

    suspend fun uploadEvents(reason: String?, force: Boolean) {
        // This gate runs before anything is loaded, so an unforced call with few, recent events
        // does no reads.
        if (!force && !shouldSyncStatus()) return

        // 1. Load Events
        val status = repo.loadStatus() ?: return
        // Taken before the events are read. This is the bound later passed to deleteEventsBefore,
        // not the time of the upload.
        val cutoff = System.currentTimeMillis()
        val events = repo.eventDao.getEvents()
        val errorStats = repo.loadErrorStats()

        // Nothing is sent. Stamping lastTimestamp restarts the seven-day age that shouldSyncStatus
        // measures.
        if (events.isEmpty()) {
            val now = System.currentTimeMillis()
            repo.updateStatus(lastTimestamp = now)
            return
        }
        
        // Counts the events flagged isError, which the message carries in place of the 0 that
        // status uploads use.
        val errorCount = events.count { it.isError }

        // 2. Prepare Payload
        val payload = EventsPayload(status, errorStats, events)

        // 3. Upload
        val requestId = status.uuid
        val token = status.token ?: ""
        val request = DiagCloudMessage(requestId, platform, "events", token, reason, errorCount)
        
        val response = request.send(endpointUrl, payload)
        // On failure the events stay stored and lastTimestamp is unchanged, so the age and count
        // checks still apply on the next signal.
        if (response.statusCode != HttpStatusCode.OK.value) {
            AppLogger.w(TAG, "Event upload failed: code=${response.statusCode} body=${response.body}")
            return
        }
        val time = System.currentTimeMillis()
        // The sent events are deleted and the success time is stored as lastEventUpload.
        repo.deleteEventsBefore(cutoff)
        // The field written is lastTimestamp, the same value shouldSyncStatus measures age from,
        // so the seven-day window restarts here.
        repo.updateStatus(lastTimestamp = time)
    }
}
