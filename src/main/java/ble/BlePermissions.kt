package ble

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import app.bluetooth.BluetoothState
import home.bluetoothState as readBluetoothState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Bluetooth's state for the system settings: read on demand and followed through the adapter's broadcasts. */
class BlePermissions(val kind: Int) {
    /**
     * This is set by initialize. Calling currentState before initialize throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    /**
     * The state stays NotSupported until initialize reads the real one.
     */
    private val state = MutableStateFlow(BluetoothState.NotSupported)
    val bluetoothState: StateFlow<BluetoothState> = state

    fun initialize(context: Context) {
        this.context = context
        state.value = currentState()
        // A not-exported receiver still gets the system's adapter broadcasts. Each call of
        // initialize registers one more receiver.
        ContextCompat.registerReceiver(context, object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) {
                // The state is read again rather than taken from the intent's extras, so the flow
                // always holds what readBluetoothState reports.
                state.value = currentState()
            }
        }, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    fun currentState(): BluetoothState = readBluetoothState(context)
}
