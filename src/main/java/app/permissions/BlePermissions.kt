package app.permissions

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanResult
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.ble.BleManager
import app.ble.ScanResultsCollector
import app.bluetooth.BleState
import app.scan.BleScanner
import ble.ScanResultCallback
import com.altatra.app.repos.sys_settings.settings.TBlePermissionsImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.time.Instant
import java.util.concurrent.ConcurrentHashMap

/**
 * Holds the BLE state (adapter on, scan permission) and the scanner of one BleManager; adapter
 * changes reach [refresh] through the registered BleStateChangeReceiver.
 */
class BlePermissions(private val context: Context, private val manager: BleManager) {
    /**
     * The state is read once at construction. Afterwards only refresh updates it.
     */
    private val mutableState = MutableStateFlow(currentState())
    val state: StateFlow<BleState> = mutableState

    /** The latest scan result per device address. */
    @JvmField
    val scanCache: MutableMap<String, ScanResult> = ConcurrentHashMap()

    val scanner = BleScanner(context, ScanResultCallback(this))

    /**
     * Registered when the object is constructed. release must unregister it exactly once, because
     * a second unregister throws.
     */
    private val receiver = TBlePermissionsImpl.BleStateChangeReceiver().also {
        it.permissions = this
        ContextCompat.registerReceiver(context, it, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    private fun currentState(): BleState {
        // From Android 12 (S), scanning needs BLUETOOTH_SCAN; earlier versions need fine location.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) Manifest.permission.BLUETOOTH_SCAN else Manifest.permission.ACCESS_FINE_LOCATION
        // A missing permission takes precedence over the adapter state.
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) return BleState.NO_PERMISSION
        val adapter = context.getSystemService(BluetoothManager::class.java)?.adapter
        // A device with no adapter counts as DISABLED.
        return if (adapter != null && adapter.isEnabled) BleState.ENABLED else BleState.DISABLED
    }

    /** Reads the state again; the scanner restarts when BLE became usable and stops when it did not. */
    fun refresh() {
        val old = mutableState.value
        val new = currentState()
        mutableState.value = new
        // onBleEnabled fires only on a change into ENABLED. stopScanner runs on every non-ENABLED
        // refresh, even repeated ones.
        if (new == BleState.ENABLED && old != BleState.ENABLED) manager.onBleEnabled()
        if (new != BleState.ENABLED) manager.stopScanner()
    }

    fun release() {
        manager.stopScanner()
        context.unregisterReceiver(receiver)
    }

    companion object {
        /** One batch of results from the scan callback: collected in the manager's scope. */
        @JvmStatic
        fun handleResults(permissions: BlePermissions, results: List<ScanResult>) {
            val manager = permissions.manager
            // Seconds since the epoch, not milliseconds.
            manager.lastResultTime = Instant.now().epochSecond
            // Results without a device address are not cached, but they still go to the collector.
            results.forEach { r -> r.device?.address?.let { permissions.scanCache[it] = r } }
            manager.scope.launch { ScanResultsCollector(manager, results).collectScanResults() }
        }
    }
}
