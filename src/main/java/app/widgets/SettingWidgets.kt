package app.widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Controls of the app settings rows. */
object SettingWidgets {
    /** The °C/°F choice: [onChange] gets true for °C, false for °F. */
    @JvmStatic
    @Composable
    fun unitSelector(celsius: Boolean, onChange: (Boolean) -> Unit) = Row {
        // Exactly one button is selected, since the second one takes !celsius. Tapping the
        // selected one calls onChange again with the same value.
        SingleChoiceSegmentedButtonRow {
            // itemShape(index, count) rounds only the outer corners: 0 of 2 is the left end and 1
            // of 2 the right end.
            SegmentedButton(celsius, { onChange(true) }, SegmentedButtonDefaults.itemShape(0, 2)) { Text("°C") }
            SegmentedButton(!celsius, { onChange(false) }, SegmentedButtonDefaults.itemShape(1, 2)) { Text("°F") }
        }
    }
}
