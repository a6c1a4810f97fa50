package app.settings3

import app.bluetooth.BluetoothState
import org.json.JSONObject
import settingsmodel.BatteryState
import settingsmodel.DescriptorWriteError
import settingsmodel.NotificationState

/** The Android settings the app needs, as SystemSettingsRepo last read them. */
data class SettingsState(
    val bluetooth: BluetoothState,
    val notifications: NotificationState,
    val battery: BatteryState,
    val pause: DescriptorWriteError,
) {
    /** Each setting with whether it is as the app needs it; the order of the required page. */
    fun checks(): List<Triple<String, String, Boolean>> = listOf(
        Triple("bluetooth", bluetooth.name, bluetooth == BluetoothState.Ok),
        Triple("notifications", if (notifications.notificationsEnabled) "on" else "off", notifications.notificationsEnabled),
        Triple("channel_temperature", channel(notifications.temperature), notifications.temperature != false),
        Triple("channel_humidity", channel(notifications.humidity), notifications.humidity != false),
        Triple("channel_message", channel(notifications.message), notifications.message != false),
        Triple("channel_data", channel(notifications.data), notifications.data != false),
        Triple("battery", battery.name, battery == BatteryState.UNRESTRICTED),
        Triple("pause", pause.name, pause != DescriptorWriteError.ENABLED),
    )

    /** True when some setting needs a fix. */
    val hasIssues: Boolean get() = checks().any { !it.third }

    /** The diagnostics report: the settings that are fine under "ok", the others under "issues". */
    fun toJson(): JSONObject {
        val ok = JSONObject()
        val issues = JSONObject()
        // Each check lands in exactly one of the two objects under its name, with its value text
        // rather than the flag.
        for ((name, value, fine) in checks()) (if (fine) ok else issues).put(name, value)
        // With every setting fine, "issues" is an empty object.
        return JSONObject().put("ok", ok).put("issues", issues)
    }

    /**
     * null means the channel does not exist; checks counts that as fine, since only false fails.
     */
    private fun channel(on: Boolean?) = when (on) { null -> "none"; true -> "on"; false -> "off" }
}
