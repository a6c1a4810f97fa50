@file:JvmName("SetupShims")

package app.compose

import androidx.compose.foundation.layout.BoxWithConstraintsScope

// Thin shims for the setup pages' compiled Java (value-class members).

@JvmName("hasBoundedWidth") fun hasBoundedWidth(scope: BoxWithConstraintsScope): Boolean = scope.constraints.hasBoundedWidth
/**
 * maxWidth is a Dp, so Java receives its float value, for example 360.0 for 360.dp.
 */
@JvmName("maxWidthDp") fun maxWidthDp(scope: BoxWithConstraintsScope): Float = scope.maxWidth.value
