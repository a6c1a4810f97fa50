package app.thresholds

import android.content.Context
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * An alert dialog: title, text, the confirm button and, when [dismissText] is given, a dismiss
 * button. Closing it otherwise runs [onDismiss], or [onConfirm] when there is none.
 */
class AlertDialogModel(
    val title: String,
    val text: String,
    val confirmText: String,
    val onConfirm: () -> Unit,
    val dismissText: String? = null,
    val onDismiss: (() -> Unit)? = null,
) {
    /** The callers' form: [defaults] marks the arguments left at their defaults. */
    constructor(title: String, text: String, confirmText: String, onConfirm: () -> Unit, dismissText: String?,
        onDismiss: (() -> Unit)?, defaults: Int) : this(title, text, confirmText, onConfirm, dismissText, onDismiss)

    /**
     * Back or an outside tap runs onDismiss. Without one, this counts as a confirm.
     */
    @Composable
    fun Render(context: Context) {
        // The dismiss button exists only with dismissText. It runs the same action as dismissal,
        // and onDismiss still handles dismissal when there is no button.
        AlertDialog(
            onDismissRequest = onDismiss ?: onConfirm,
            confirmButton = { TextButton(onClick = onConfirm) { Text(confirmText) } },
            dismissButton = dismissText?.let { label -> { TextButton(onClick = onDismiss ?: onConfirm) { Text(label) } } },
            title = { Text(title) },
            text = { Text(text) },
        )
    }
}
