package K9

import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.ColorRoles

/** The app's switch (settings rows, report form): on in the brand colour, off in grey. */
@Composable
fun AppSwitch(checked: Boolean, onCheckedChange: (Boolean) -> Unit) = Switch(
    checked, onCheckedChange,
    colors = SwitchDefaults.colors(
        checkedTrackColor = Color(ColorRoles.brandColor.toULong()),
        uncheckedTrackColor = Color(ColorRoles.normalColor.toULong()),
    ),
)
