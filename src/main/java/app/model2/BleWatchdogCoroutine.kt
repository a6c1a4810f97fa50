/*
 * Runs one watchdog pass by calling `handleWatchdog` on the given manager.
 */
package app.model2

import app.ble.BleManager
import kotlinx.coroutines.CoroutineScope

class BleWatchdogCoroutine(private val bleManager: BleManager) {
    suspend operator fun invoke(scope: CoroutineScope) {
        bleManager.handleWatchdog()
    }
}
