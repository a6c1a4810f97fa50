package app.settings

import android.content.Context
import android.content.SharedPreferences
import com.altatra.app.TApp
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The app's preferences: each setter writes its key and the live [state] that screens and the app
 * model read.
 */
class SettingsRepository(app: TApp) {
    @JvmField
    val prefs: SharedPreferences = app.getSharedPreferences("settings", Context.MODE_PRIVATE)

    /**
     * Without a stored key the defaults apply: Celsius, backup on launch, warning shown (2),
     * logging on, byte logging off.
     */
    @JvmField
    val state = MutableStateFlow(
        SettingsState(
            celsius = prefs.getBoolean("ISCELSIUS", true),
            backupOnLaunch = prefs.getBoolean("BACKUP_ON_LAUNCH", true),
            showDiagnose = prefs.getBoolean("SHOW_DIAGNOSE", false),
            warningMode = prefs.getInt("WARNING_MODE", 2),
            appVersionCode = prefs.getInt("APP_VERSION_CODE", 0),
            setupState = prefs.getInt("SETUP_STATE", 0),
            logging = prefs.getInt("TLG_ENABLED", 1),
            byteLogging = prefs.getInt("TSLG_ENABLED", 0),
            resetPending = prefs.getBoolean("RESET_PENDING", false),
        )
    )

    fun setBackupOnLaunch(enabled: Boolean) {
        // apply writes to disk in the background; state changes at once, so readers see the new
        // value before it is stored.
        prefs.edit().putBoolean("BACKUP_ON_LAUNCH", enabled).apply()
        state.value = state.value.copy(backupOnLaunch = enabled)
    }

    /** 1 hides the warning about required Android settings, 2 shows it. */
    fun setWarningMode(mode: Int) {
        prefs.edit().putInt("WARNING_MODE", mode).apply()
        state.value = state.value.copy(warningMode = mode)
    }

    fun setSetupState(setupState: Int) {
        prefs.edit().putInt("SETUP_STATE", setupState).apply()
        state.value = state.value.copy(setupState = setupState)
    }

    fun setResetPending(pending: Boolean) {
        prefs.edit().putBoolean("RESET_PENDING", pending).apply()
        state.value = state.value.copy(resetPending = pending)
    }

    fun setTlgEnabled(enabled: Boolean) {
        // Stored as 1 or 0, the form SettingsState keeps.
        val value = if (enabled) 1 else 0
        prefs.edit().putInt("TLG_ENABLED", value).apply()
        state.value = state.value.copy(logging = value)
    }

    fun setTslgEnabled(enabled: Boolean) {
        val value = if (enabled) 1 else 0
        prefs.edit().putInt("TSLG_ENABLED", value).apply()
        state.value = state.value.copy(byteLogging = value)
    }
}

/** logging and byteLogging are 1 when that logger is on. */
data class SettingsState(
    @JvmField val celsius: Boolean,
    @JvmField val backupOnLaunch: Boolean,
    @JvmField val showDiagnose: Boolean,
    @JvmField val warningMode: Int,
    @JvmField val appVersionCode: Int,
    @JvmField val setupState: Int,
    @JvmField val logging: Int,
    @JvmField val byteLogging: Int,
    @JvmField val resetPending: Boolean = false,
) {
    /**
     * Example: mask 254 keeps every field of s except celsius. resetPending always comes from s.
     */
    companion object {
        /** copy$default as the Java callers use it: a set bit of [mask] keeps that field of [s]. */
        @JvmStatic
        fun copy(
            s: SettingsState, celsius: Boolean, backupOnLaunch: Boolean, showDiagnose: Boolean,
            warningMode: Int, appVersionCode: Int, setupState: Int, logging: Int, byteLogging: Int, mask: Int,
        ) = SettingsState(
            if (mask and 1 != 0) s.celsius else celsius,
            if (mask and 2 != 0) s.backupOnLaunch else backupOnLaunch,
            if (mask and 4 != 0) s.showDiagnose else showDiagnose,
            if (mask and 8 != 0) s.warningMode else warningMode,
            if (mask and 16 != 0) s.appVersionCode else appVersionCode,
            if (mask and 32 != 0) s.setupState else setupState,
            if (mask and 64 != 0) s.logging else logging,
            if (mask and 128 != 0) s.byteLogging else byteLogging,
            s.resetPending,
        )
    }
}
