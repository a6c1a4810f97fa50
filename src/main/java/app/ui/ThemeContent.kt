package app.ui

import androidx.compose.runtime.Composable
import home.AppNavHost

/**
 * The content that the app's theme root (ThemeHolder.ThemePreview) shows: the navigation host.
 */
object ThemeContent {
    @JvmField
    val content: @Composable () -> Unit = { AppNavHost() }
}
