package app.sensor.ui

import sensor.SensorNames
import kotlinx.coroutines.CoroutineScope

class RefreshPageAction(val viewModel: HistoryState) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A sensor without a name gets a generated one before saving
        if (viewModel.sensorDataState.value.name.length == 0) {
            // copy keeps every other setting and replaces only the name.
            viewModel.sensorRepository.addNewData(viewModel.sensorId, viewModel.unitState.settings.value.copy(name = SensorNames.buildSensorName(viewModel.sensorId)))
        } else {
            viewModel.sensorRepository.addNewData(viewModel.sensorId, viewModel.unitState.settings.value)
        }
        // Alerts are zeroed once per load, and later refreshes skip this until loaded is set
        // again.
        if (viewModel.loaded) {
            viewModel.sensorRepository.updateAlerts(viewModel.sensorId, 0L, 0L, 0L, 0L)
            viewModel.loaded = false
        }
    }
}
