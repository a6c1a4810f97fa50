package app.canvas

import android.graphics.Canvas
import androidx.compose.ui.graphics.AndroidCanvas

// Shared empty Android canvas.
val placeholderCanvas = Canvas()

/**
 * Returns the native Android canvas wrapped by this Compose canvas.
 */
fun androidx.compose.ui.graphics.Canvas.toCanvas(): Canvas = (this as AndroidCanvas).internalCanvas
