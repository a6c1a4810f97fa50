package app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The content that the app's theme root (ThemeHolder.ThemePreview) shows.
 */
object ThemeContent {
    @JvmField
    val content: @Composable () -> Unit = { Text("home") }
}
