@file:JvmName("ThresholdActions")

package app.screens

import android.content.Context
import android.view.View
import android.widget.NumberPicker
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.core.DispatchingLambda
import app.core.MultiLambda
import app.thresholds.Threshold

/**
 * The threshold rows of the alert settings (settings page and the setup's alerts step): wheel
 * pickers for the lower and upper limit, whose ends read "OFF", and the notify switch.
 */

/** A picker moved: the pair is resolved (above stays over below) and both wheels follow. */
fun applyPickerChange(threshold: Threshold, minPicker: NumberPicker, maxPicker: NumberPicker,
                      onChange: Function2<Any?, Any?, Any?>, isMin: Boolean) {
    // The wheels' values are indices into belowValues and aboveValues; both are read before either
    // wheel moves.
    val below = threshold.belowValues[minPicker.value]
    val above = threshold.aboveValues[maxPicker.value]
    // isMin names the wheel that moved.
    val (bi, ai) = threshold.resolveIndices(below, above, isMin)
    minPicker.value = bi
    maxPicker.value = ai
    // onChange gets the limit values, not the indices, and only after both wheels show the
    // resolved pair.
    onChange.invoke(threshold.belowValues[bi], threshold.aboveValues[ai])
}

/** The notify switch. */
@Composable
fun toggleSetting(checked: Boolean, onChange: Function1<Any?, Any?>) {
    Switch(checked = checked, onCheckedChange = { onChange.invoke(it) })
}

/**
 * One threshold: its title, the current limits and the notify switch; a tap on the row calls
 * onExpand, and while expanded the two wheels show under it. onChange takes (below, above,
 * notify), null for what stays.
 */
@Composable
fun drawSensorRow(title: Int, threshold: Threshold, expanded: Boolean, onChange: Function3<Any?, Any?, Any?, Any?>,
                  onExpand: () -> Unit, icon: (@Composable () -> Unit)? = null) {
    // The picker callback is fixed once by the AndroidView factory; reading onChange through this
    // state makes it call the latest one.
    val change by rememberUpdatedState(onChange)
    Column(Modifier.fillMaxWidth()) {
        Row(
            Modifier.fillMaxWidth().clickable(onClick = onExpand).padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            icon?.invoke()
            Text(stringResource(title), Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
            Text(
                "${threshold.stateHolder.invoke(threshold.below)} – ${threshold.stateHolder.invoke(threshold.above)}",
                style = MaterialTheme.typography.bodyMedium,
            )
            toggleSetting(threshold.notify, DispatchingLambda(22, onChange))
        }
        if (expanded) {
            // A new unit gives new value lists, so the wheels are built again.
            key(threshold.javaClass) {
                // The wheels open at the indices of the stored limits, resolved as if the lower
                // wheel had moved.
                val selected = threshold.resolveIndices(threshold.below, threshold.above, true)
                val onPicked: (Any?, Any?) -> Any? = { below, above -> change.invoke(below, above, null) }
                // The factory runs only when the view is first made under this key, so a later
                // threshold of the same class does not reset the wheels.
                AndroidView(
                    factory = { context: Context -> MultiLambda(threshold, selected, onPicked, 9).invoke(context) as View },
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}
