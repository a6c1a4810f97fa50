package settingsmodel

import android.app.NotificationManager
import android.content.Context
import ble.BlePermissions

// The system settings' health as SystemSettingsRepo reports it.

enum class BatteryState { RESTRICTED, UNRESTRICTED, OPTIMIZED }

/** The pause-app-if-unused (hibernation) status. */
enum class DescriptorWriteError { ENABLED, DISABLED, NOT_AVAILABLE, UNKNOWN }

/** Notifications on or off for the app, and each channel's state (null: the channel is not made). */
data class NotificationState(
    val notificationsEnabled: Boolean,
    val temperature: Boolean?,
    val humidity: Boolean?,
    val message: Boolean?,
    val data: Boolean?,
)

/** The context the notification checks use. */
class NotificationSettings(val context: Context, val kind: Int) {
    /**
     * getNotificationChannel gives null for an id never created. IMPORTANCE_NONE marks a channel
     * the user turned off.
     */
    companion object {
        /** On when the channel's importance lets it show, null when there is no such channel. */
        @JvmStatic
        fun channelState(manager: NotificationManager, id: String): Boolean? =
            manager.getNotificationChannel(id)?.let { it.importance != NotificationManager.IMPORTANCE_NONE }
    }
}

/** The one Bluetooth state store the repos share. */
object BlePermissionsHolder {
    /**
     * null until some code sets it, so every reader has to handle null.
     */
    @JvmStatic var instance: BlePermissions? = null
}
