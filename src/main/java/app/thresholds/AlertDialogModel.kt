package app.thresholds

import android.content.Context
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * An alert dialog: title, message and up to two buttons, each a text and its action. The last
 * argument is the compiled callers' defaults mask; the values they pass are used as given.
 */
class AlertDialogModel(
    val title: String,
    val message: String,
    val button1: String?,
    val button1Tapped: (() -> Unit)?,
    val button2: String?,
    val button2Tapped: (() -> Unit)?,
    @Suppress("UNUSED_PARAMETER") defaults: Int,
) {
    /** Shows the dialog; a tap outside it runs the second button's action, else the first's. */
    @Composable
    fun Render(@Suppress("UNUSED_PARAMETER") context: Context) {
        AlertDialog(
            onDismissRequest = { (button2Tapped ?: button1Tapped)?.invoke() },
            confirmButton = { if (button1 != null) TextButton({ button1Tapped?.invoke() }) { Text(button1) } },
            dismissButton = if (button2 == null) null else { { TextButton({ button2Tapped?.invoke() }) { Text(button2) } } },
            title = { Text(title) },
            text = { Text(message) },
        )
    }
}
