/*
 * Sets the view model's history action to Deleting, deletes the sensor through the repository,
 * then clears the action again.
 */
package app.sensor.ui

import kotlinx.coroutines.CoroutineScope

class DeleteHistoryAction(
    val viewModel: SensorViewModel,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.historyActionFlow.value = HistoryAction.Deleting
        viewModel.sensorRepository.deleteSensor(viewModel.sensorId)
        viewModel.historyActionFlow.value = null
    }
}
