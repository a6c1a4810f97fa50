// Join placeholder (not app code): the calibration read-out with its − / + buttons, until the
// first commit's CalibrationControls (app/ui/compose/ComposeSupport.kt) is compiled. Drop at merge
// and point CalibrationItemContent at it.
@file:JvmName("Widgets")

package widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

@Composable
fun calibrationControls(temperature: Float, humidity: Float, temperatureOffset: Float, humidityOffset: Float, unit: String,
                        onTempUp: () -> Unit, onTempDown: () -> Unit, onHumUp: () -> Unit, onHumDown: () -> Unit) {
    Row {
        Text("%.1f%s (%+.1f)".format(temperature, unit, temperatureOffset))
        TextButton(onClick = onTempDown) { Text("−") }
        TextButton(onClick = onTempUp) { Text("+") }
    }
    Row {
        Text("%.1f%% (%+.1f)".format(humidity, humidityOffset))
        TextButton(onClick = onHumDown) { Text("−") }
        TextButton(onClick = onHumUp) { Text("+") }
    }
}
