package app.db

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import app.bluetooth.BleState
import com.altatra.app.TApp
import kotlinx.coroutines.flow.MutableStateFlow

/** The app model's state that is not a preference: whether Bluetooth is on. */
class DeviceStateHolder(app: TApp) {
    val stateHolder = BleStateHolder(app)
}

/** Follows the adapter's on/off broadcasts. */
class BleStateHolder(private val context: Context) : BroadcastReceiver() {
    /**
     * The state starts from the adapter's current state, and broadcasts only update it afterwards.
     */
    val bleState = MutableStateFlow(current())

    init {
        // Not exported, so only system broadcasts reach it. Nothing here unregisters the receiver.
        ContextCompat.registerReceiver(
            context, this, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED), ContextCompat.RECEIVER_NOT_EXPORTED,
        )
    }

    private fun current(): BleState {
        // A missing Bluetooth service or adapter counts as DISABLED.
        val adapter = context.getSystemService(BluetoothManager::class.java)?.adapter
        return if (adapter != null && adapter.isEnabled) BleState.ENABLED else BleState.DISABLED
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The adapter is read again rather than the intent's extras, so transitional states map to
        // whatever isEnabled reports.
        bleState.value = current()
    }
}
