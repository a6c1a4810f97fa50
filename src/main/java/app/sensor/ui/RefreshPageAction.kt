/*
 * Saves the view model's sensor settings through the repository, swapping in a copy named from the
 * sensor id when the name is empty; the cast throws if the state holds another type.
 */
package app.sensor.ui

import sensor.SensorNames
import sensor.SensorSettings
import kotlinx.coroutines.CoroutineScope

class RefreshPageAction(val viewModel: SensorViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A sensor without a name gets a generated one before saving
        val settings = viewModel.sensorSettingsState.value as SensorSettings
        if (settings.name.length == 0) {
            viewModel.sensorRepository.updateSettings(viewModel.sensorId, SensorSettings.copy(settings, SensorNames.buildSensorName(viewModel.sensorId), 0f, 0f, false, 0f, 0f, 0f, false, 0f, 1022))
        } else {
            viewModel.sensorRepository.updateSettings(viewModel.sensorId, settings)
        }
        // Zeroed alerts are written only on the first call after loaded is set, because clearing
        // the flag skips this block later.
        if (viewModel.loaded) {
            viewModel.sensorRepository.updateAlerts(viewModel.sensorId, 0L, 0L, 0L, 0L)
            viewModel.loaded = false
        }
    }
}
