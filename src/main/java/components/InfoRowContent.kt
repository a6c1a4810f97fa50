@file:JvmName("InfoRowContent")

package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A settings info row: [label] at the start, [value] at the end; with [onClick] the whole row is
 * a button. Colours are packed; an unspecified one (16) takes the text's default colour.
 */
@Composable
fun InfoRow(label: String, value: String, labelColor: Long, valueColor: Long, onClick: (() -> Unit)?) {
    // Only a row with onClick gets click handling and its ripple; without it the row is plain.
    val modifier = if (onClick != null) Modifier.fillMaxWidth().clickable(onClick = onClick) else Modifier.fillMaxWidth()
    Row(modifier.padding(vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the label all the width the value leaves, which pushes the value to the
        // end. Colour bits are read unsigned, as Color's raw constructor takes them.
        Text(label, Modifier.weight(1f), color = Color(labelColor.toULong()), style = MaterialTheme.typography.bodyLarge)
        Text(value, color = Color(valueColor.toULong()), style = MaterialTheme.typography.bodyMedium)
    }
}
