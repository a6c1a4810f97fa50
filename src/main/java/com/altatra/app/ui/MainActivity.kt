package com.altatra.app.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import app.theme.ThemeHolder

/**
 * The launcher activity: sets the app's Compose content, the theme root and what it holds.
 */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContent makes this composition the whole UI. A recreated activity composes it again.
        setContent { ThemeHolder.ThemePreview(0, currentComposer) }
    }
}
