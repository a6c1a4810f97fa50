@file:JvmName("g")

package V3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/** The progress overlay (report generation): a spinner and [lines], over the page until it leaves composition. */
@Composable
fun c(lines: List<String>) = Dialog({}, DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)) {
    Surface {
        Column(Modifier.padding(24.dp), Arrangement.spacedBy(12.dp), Alignment.CenterHorizontally) {
            CircularProgressIndicator()
            lines.forEach { Text(it) }
        }
    }
}
