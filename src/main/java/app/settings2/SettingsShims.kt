@file:JvmName("SettingsShims")

package app.settings2

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

// Shims of the settings rows for Compose members that Java cannot call with their defaults.

/** Icon with the default modifier and tint (the content colour), as the rows' trailing icons. */
@Composable
@JvmName("icon")
fun icon(image: ImageVector, description: String?) = Icon(image, description)
