package app.ble

import android.content.Context
import app.ble.setup.BleSetupRunner
import app.ble.state.TSensor
import app.logging.AppLogger
import app.setup.search.SetupSearchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * One setup session: the search runs on the BLE manager's scanner in the view model's [scope],
 * and [sensor] is the sensor being connected, so that a cancel can disconnect it.
 */
class TBleSetupImpl(val context: Context, val scope: CoroutineScope, private val bleManager: BleManager) {
    val scanner: BleManager get() = bleManager
    val scanConfig = ScanConfig()
    @JvmField var sensor: TSensor? = null
    @JvmField var job: Job? = null

    /** Starts the setup job of a new setup id; the stored sensors are the ones the search names. */
    fun startSetup(viewModel: SetupSearchViewModel, maxSeconds: Int): UUID {
        val setupId = UUID.randomUUID()
        viewModel.setupId = setupId
        AppLogger.info("TFIxBle_TBleSetupImpl", "TBleSetupImpl: startSetup $setupId")
        job = scope.launch { BleSetupRunner(setupId, this@TBleSetupImpl, bleManager.monitoredSensors, maxSeconds, viewModel).run() }
        return setupId
    }
}
